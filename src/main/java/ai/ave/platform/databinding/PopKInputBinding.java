/*
 * Provides typed fields for the pop_k_input layout: a LinearLayout root holding an EditText, an
 * ImageView and two TextViews. Callers inflate it fresh or bind an existing tree. bind resolves
 * the four children by id in a fixed order and either builds the immutable holder or throws with
 * the name of the first id it could not find, so a holder never carries a null view.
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

public final class PopKInputBinding implements ViewBinding {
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
   * The two TextView parameters are next to each other, so swapping the cancel and confirm
   * arguments compiles but binds each field to the other view.
   */
  public PopKInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFullDataAddress,
      @NonNull ImageView ivFullDataAddressClear, @NonNull TextView tvFullDataAddressCancel,
      @NonNull TextView tvFullDataAddressConfirm) {
    this.rootView = rootView;
    this.edtFullDataAddress = edtFullDataAddress;
    this.ivFullDataAddressClear = ivFullDataAddressClear;
    this.tvFullDataAddressCancel = tvFullDataAddressCancel;
    this.tvFullDataAddressConfirm = tvFullDataAddressConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed as LinearLayout instead of plain
    // View.
    return rootView;
  }

  @NonNull
  public static PopKInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params at this point. Attaching is a
    // separate step below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_k_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup leaves the block early with id set, so the constructor runs only after all
    // four children resolved.
    missingId: {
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

      // The cast to LinearLayout throws ClassCastException if the root came from a layout with a
      // different top-level type.
      return new PopKInputBinding((LinearLayout) rootView, edtFullDataAddress,
          ivFullDataAddressClear, tvFullDataAddressCancel, tvFullDataAddressConfirm);
    }
    // id is left at the step that failed. For example, with the EditText and the ImageView present
    // but both TextViews absent, the message names tv_full_data_address_cancel because it is
    // checked before tv_full_data_address_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
