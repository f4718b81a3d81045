/*
 * Maps the dialog_whale_tracking_address_list layout onto a root LinearLayout and five typed child
 * fields, including a ListView and two buttons. bind performs five id lookups in order and builds
 * the binding only when all succeed. The inflate methods just create the view tree first and reuse
 * bind, so every creation path applies the same checks.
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

/**
 * View binding for the following layout:
 * @see R.layout#dialog_whale_tracking_address_list
 */
public final class DialogWhaleTrackingAddressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivClose;

  /**
   * A ListView resolved by id; this class attaches no adapter or listener to it.
   */
  @NonNull
  public final ListView lvAddressList;

  @NonNull
  public final TextView tvAddAddress;

  /**
   * Assigns references only; bind is what makes sure they are non-null.
   */
  public DialogWhaleTrackingAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDefault, @NonNull Button btnDelete, @NonNull ImageView ivClose,
      @NonNull ListView lvAddressList, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnDelete = btnDelete;
    this.ivClose = ivClose;
    this.lvAddressList = lvAddressList;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhaleTrackingAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhaleTrackingAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_whale_tracking_address_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhaleTrackingAddressListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // First of five lookups; if both btn_delete and tv_add_address are absent, the thrown
      // message names btn_delete because the block exits at the first null.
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

      id = R.id.lv_address_list;
      ListView lvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (lvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new DialogWhaleTrackingAddressListBinding((LinearLayout) rootView, btnDefault,
          btnDelete, ivClose, lvAddressList, tvAddAddress);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
