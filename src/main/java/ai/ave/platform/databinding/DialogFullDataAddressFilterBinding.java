/*
 * Inflates the dialog_full_data_address_filter layout, or wraps a view tree that is already
 * inflated, and exposes its root LinearLayout, the EditText, the ImageView and the two TextViews
 * as final fields. Both inflate overloads end in bind, which looks up each required child by ID
 * and throws if any is absent. Every instance that bind returns therefore holds non-null
 * references, and they never change after the constructor sets them.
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

public final class DialogFullDataAddressFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtFullDataAddress;

  @NonNull
  public final ImageView ivFullDataAddressClear;

  @NonNull
  public final TextView tvFullDataAddressCancel;

  @NonNull
  public final TextView tvFullDataAddressConfirm;

  /**
   * Stores the references without checking them, so direct callers must supply non-null views of
   * the right types themselves.
   */
  public DialogFullDataAddressFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFullDataAddress, @NonNull ImageView ivFullDataAddressClear,
      @NonNull TextView tvFullDataAddressCancel, @NonNull TextView tvFullDataAddressConfirm) {
    this.rootView = rootView;
    this.edtFullDataAddress = edtFullDataAddress;
    this.ivFullDataAddressClear = ivFullDataAddressClear;
    this.tvFullDataAddressCancel = tvFullDataAddressCancel;
    this.tvFullDataAddressConfirm = tvFullDataAddressConfirm;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullDataAddressFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullDataAddressFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater only uses parent to
    // build layout params for the root, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.dialog_full_data_address_filter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullDataAddressFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first one that fails is reported.
      id = R.id.edt_full_data_address;
      EditText edtFullDataAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFullDataAddress == null) {
        break missingId;
      }

      id = R.id.iv_full_data_address_clear;
      ImageView ivFullDataAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFullDataAddressClear == null) {
        break missingId;
      }

      id = R.id.tv_full_data_address_cancel;
      TextView tvFullDataAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDataAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_full_data_address_confirm;
      TextView tvFullDataAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDataAddressConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogFullDataAddressFilterBinding((LinearLayout) rootView, edtFullDataAddress,
          ivFullDataAddressClear, tvFullDataAddressCancel, tvFullDataAddressConfirm);
    }
    // Example: if the EditText and ImageView are found but the cancel TextView is not, id still
    // holds R.id.tv_full_data_address_cancel here, so that resource's full name goes into the
    // message and the confirm lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
