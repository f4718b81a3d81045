/*
 * Wraps the views of the dialog_wallet_address layout: two buttons, an ImageView, a ListView and a
 * TextView under a LinearLayout root. inflate hands its result to bind. bind throws a
 * NullPointerException naming the first of the five required views it cannot find. On success the
 * views are held in final fields for the instance's lifetime.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvWalletAddress;

  @NonNull
  public final TextView tvAddAddress;

  public DialogWalletAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefault,
      @NonNull Button btnDelete, @NonNull ImageView ivClose, @NonNull ListView lvWalletAddress,
      @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnDelete = btnDelete;
    this.ivClose = ivClose;
    this.lvWalletAddress = lvWalletAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, btn_default first, so a layout missing both btn_delete and
    // tv_add_address reports btn_delete.
    missingId: {
      id = R.id.btn_default;
      Button btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_wallet_address;
      ListView lvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWalletAddressBinding((LinearLayout) rootView, btnDefault, btnDelete, ivClose,
          lvWalletAddress, tvAddAddress);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
