/*
 * Binds the views of the dialog_wallet_detail_add_whale_tracking_address_for_kline layout into one
 * holder whose public final fields give callers direct references to the views. Callers either use
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already hold. bind looks up the ten required children by ID in a fixed order and builds the
 * holder only when all of them are present. Otherwise it throws, naming the first absent view.
 * Nothing is ever reassigned, so a binding stays tied to the one view tree it was built from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletDetailAddWhaleTrackingAddressForKlineBinding implements ViewBinding {
  /**
   * This is the layout's top view, typed as LinearLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView monitorChainIcon;

  @NonNull
  public final LinearLayout walletChainLayout;

  @NonNull
  public final LinearLayout walletNameLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView walletChainLabel;

  /**
   * The constructor performs no lookups of its own; bind is the path that guarantees each argument
   * really came from rootView's tree.
   */
  public DialogWalletDetailAddWhaleTrackingAddressForKlineBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText addressEdit, @NonNull EditText nameEdit,
      @NonNull ImageView closeIcon, @NonNull ImageView monitorChainIcon,
      @NonNull LinearLayout walletChainLayout, @NonNull LinearLayout walletNameLayout,
      @NonNull TextView addressLabel, @NonNull TextView dialogTitle,
      @NonNull TextView walletChainLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.addressEdit = addressEdit;
    this.nameEdit = nameEdit;
    this.closeIcon = closeIcon;
    this.monitorChainIcon = monitorChainIcon;
    this.walletChainLayout = walletChainLayout;
    this.walletNameLayout = walletNameLayout;
    this.addressLabel = addressLabel;
    this.dialogTitle = dialogTitle;
    this.walletChainLabel = walletChainLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressForKlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root have no container to resolve
    // against, so the root gets no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressForKlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while the parent still supplies layout params; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_wallet_detail_add_whale_tracking_address_for_kline, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletDetailAddWhaleTrackingAddressForKlineBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; for example, if edt_address is absent, id
    // is still R.id.edt_address when the block is left, and that is the name reported.
    int id;
    // Any break skips the constructor and falls through to the exception below, so the return
    // inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById yields null when no matching view exists under rootView, and that null
      // triggers the break.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ic_dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_monitor_chain;
      ImageView monitorChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitorChainIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain;
      LinearLayout walletChainLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletChainLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_name;
      LinearLayout walletNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain;
      TextView walletChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletChainLabel == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new DialogWalletDetailAddWhaleTrackingAddressForKlineBinding((LinearLayout) rootView,
          confirmButton, addressEdit, nameEdit, closeIcon, monitorChainIcon, walletChainLayout,
          walletNameLayout, addressLabel, dialogTitle, walletChainLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps every NonNull field non-null in any binding that is
    // handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
