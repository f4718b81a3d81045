/*
 * Inflates dialog_dapp_authorize_transfer and binds seven required views (a button, an image and
 * five text views) under a LinearLayout root. Both inflate overloads lead into bind. bind checks
 * ids in a fixed order and reports only the first missing one; views after it are never looked up.
 * When bind returns, every field refers to a view inside the same inflated tree.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDappAuthorizeTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivSwapLogo;

  @NonNull
  public final TextView tvAuthorizeAddress;

  @NonNull
  public final TextView tvAuthorizeCount;

  @NonNull
  public final TextView tvPaymentAddress;

  @NonNull
  public final TextView tvSwapContent;

  @NonNull
  public final TextView tvSwapTitle;

  /**
   * Five parameters are TextViews, in alphabetical order from tvAuthorizeAddress to tvSwapTitle. A
   * caller that swaps two of them still compiles and ends up writing text into the wrong view.
   */
  public DialogDappAuthorizeTransferBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull ImageView ivSwapLogo, @NonNull TextView tvAuthorizeAddress,
      @NonNull TextView tvAuthorizeCount, @NonNull TextView tvPaymentAddress,
      @NonNull TextView tvSwapContent, @NonNull TextView tvSwapTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.ivSwapLogo = ivSwapLogo;
    this.tvAuthorizeAddress = tvAuthorizeAddress;
    this.tvAuthorizeCount = tvAuthorizeCount;
    this.tvPaymentAddress = tvPaymentAddress;
    this.tvSwapContent = tvSwapContent;
    this.tvSwapTitle = tvSwapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDappAuthorizeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is detached, and the root gets no
    // LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappAuthorizeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the new root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_dapp_authorize_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappAuthorizeTransferBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Example: if iv_swap_logo and tv_swap_title are both missing, the break after the second
    // lookup happens first and the message names iv_swap_logo alone.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_swap_logo;
      ImageView ivSwapLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapLogo == null) {
        break missingId;
      }

      id = R.id.tv_authorize_address;
      TextView tvAuthorizeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeAddress == null) {
        break missingId;
      }

      id = R.id.tv_authorize_count;
      TextView tvAuthorizeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeCount == null) {
        break missingId;
      }

      id = R.id.tv_payment_address;
      TextView tvPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAddress == null) {
        break missingId;
      }

      id = R.id.tv_swap_content;
      TextView tvSwapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapContent == null) {
        break missingId;
      }

      id = R.id.tv_swap_title;
      TextView tvSwapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTitle == null) {
        break missingId;
      }

      // The lookups ran in the same alphabetical order as the constructor parameters, so the
      // argument list below can be checked against the id sequence above.
      return new DialogDappAuthorizeTransferBinding((LinearLayout) rootView, btnConfirm, ivSwapLogo,
          tvAuthorizeAddress, tvAuthorizeCount, tvPaymentAddress, tvSwapContent, tvSwapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
