/*
 * Exposes the dialog_wallet_success layout as its root LinearLayout plus five typed children: a
 * Button, a CheckBox, a nested LinearLayout and two TextViews. Creation runs from inflate to bind
 * to the constructor. bind can also be called on its own for a view that already exists. It never
 * builds a partial binding and throws instead when any of the five ids has no matching view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the following layout:
 * @see R.layout#dialog_wallet_success
 */
public final class DialogWalletSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCustomNetwork;

  @NonNull
  public final CheckBox cbCheckImportWalletAddress;

  /**
   * A nested LinearLayout distinct from rootView; bind finds it by id rather than using the root.
   */
  @NonNull
  public final LinearLayout llCheckImportWalletAddress;

  @NonNull
  public final TextView tvImportWalletAddress;

  @NonNull
  public final TextView tvTip;

  /**
   * Plain field assignment; null arguments are not rejected here, because the checks are done in
   * bind.
   */
  public DialogWalletSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomNetwork, @NonNull CheckBox cbCheckImportWalletAddress,
      @NonNull LinearLayout llCheckImportWalletAddress, @NonNull TextView tvImportWalletAddress,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCustomNetwork = btnCustomNetwork;
    this.cbCheckImportWalletAddress = cbCheckImportWalletAddress;
    this.llCheckImportWalletAddress = llCheckImportWalletAddress;
    this.tvImportWalletAddress = tvImportWalletAddress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching, when requested, is a separate addView
    // call, so the returned view is the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogWalletSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups stop at the first null, so one error is reported even if several views are absent;
      // a missing btn_custom_network hides any later gaps.
      id = R.id.btn_custom_network;
      Button btnCustomNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomNetwork == null) {
        break missingId;
      }

      id = R.id.cb_check_import_wallet_address;
      CheckBox cbCheckImportWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckImportWalletAddress == null) {
        break missingId;
      }

      id = R.id.ll_check_import_wallet_address;
      LinearLayout llCheckImportWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCheckImportWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_import_wallet_address;
      TextView tvImportWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvImportWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogWalletSuccessBinding((LinearLayout) rootView, btnCustomNetwork,
          cbCheckImportWalletAddress, llCheckImportWalletAddress, tvImportWalletAddress, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
