/*
 * Binds the pop_ts_remark layout, a LinearLayout root with a text input, a clear icon, an inner
 * LinearLayout and two text views. inflate builds the tree and calls bind, which looks up the five
 * children in a fixed order. bind returns a binding only when all five are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopTsRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addTrackLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView confirmText;

  /**
   * The field names do not follow the ids: nameInput, clearButton, cancelText and confirmText come
   * from the wallet_name_modification_dlg ids, and addTrackLayout comes from ll_add_track.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * Parameters follow bind's lookup order, not field order. cancelText and confirmText are both
   * TextView, so passing them swapped still compiles but swaps the two widgets.
   */
  public PopTsRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull ImageView clearButton, @NonNull LinearLayout addTrackLayout,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.addTrackLayout = addTrackLayout;
    this.cancelText = cancelText;
    this.clearButton = clearButton;
    this.confirmText = confirmText;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTsRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTsRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_ts_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTsRemarkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.edt_wallet_name_modification_dlg_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_wallet_name_modification_dlg_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ll_add_track;
      LinearLayout addTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTrackLayout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_modification_dlg_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_modification_dlg_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here, after the children are known to exist.
      return new PopTsRemarkBinding((LinearLayout) rootView, nameInput, clearButton, addTrackLayout,
          cancelText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
