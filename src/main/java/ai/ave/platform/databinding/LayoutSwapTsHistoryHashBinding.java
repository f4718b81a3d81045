package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file {@code layout/layout_swap_ts_history_hash.xml}.
 * <p>
 * It is used to access the views in the layout file.
 * <p>
 * The views in this class are accessed via the {@link #hashIndex} and {@link #transactionRecordHash} fields.
 */
public final class LayoutSwapTsHistoryHashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hashIndex;

  @NonNull
  public final TextView transactionRecordHash;

  /**
   * Both views are TextViews, so swapping the two arguments compiles but binds the index to the
   * hash view and the hash to the index view.
   */
  public LayoutSwapTsHistoryHashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hashIndex, @NonNull TextView transactionRecordHash) {
    this.rootView = rootView;
    this.hashIndex = hashIndex;
    this.transactionRecordHash = transactionRecordHash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapTsHistoryHashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapTsHistoryHashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Passing attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_swap_ts_history_hash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapTsHistoryHashBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // tv_hash_index is checked first, so if both ids are missing, it is the one named in the
    // exception.
    missingId: {
      id = R.id.tv_hash_index;
      TextView hashIndex = ViewBindings.findChildViewById(rootView, id);
      if (hashIndex == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_hash;
      TextView transactionRecordHash = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordHash == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root of the XML is a LinearLayout.
      return new LayoutSwapTsHistoryHashBinding((LinearLayout) rootView, hashIndex,
          transactionRecordHash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
