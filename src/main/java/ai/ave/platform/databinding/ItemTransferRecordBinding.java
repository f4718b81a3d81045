/*
 * Inflates the item_transfer_record layout and binds its LinearLayout root together with two child
 * TextViews. inflate creates the tree and calls bind, which looks up tv_transaction_address and
 * then tv_transaction_time. A missing id ends in a NullPointerException that names it.
 */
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

public final class ItemTransferRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTransactionAddress;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Both view arguments are TextViews, so passing them in the wrong order compiles but swaps which
   * field refers to which view.
   */
  public ItemTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransactionAddress, @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.tvTransactionAddress = tvTransactionAddress;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; attachment is handled by the
    // flag below.
    View root = inflater.inflate(R.layout.item_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both ids are missing only tv_transaction_address is reported.
      id = R.id.tv_transaction_address;
      TextView tvTransactionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAddress == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemTransferRecordBinding((LinearLayout) rootView, tvTransactionAddress,
          tvTransactionTime);
    }
    // id still holds the id whose lookup returned null, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
