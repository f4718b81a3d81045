/*
 * Wraps a layout_eye_address view tree as a LinearLayout root with an ImageView, a RelativeLayout
 * and six TextViews. inflate creates the tree and passes its root to bind, and bind can also be
 * called on an existing root. bind looks up the eight children in constructor-argument order and
 * throws on the first missing ID, naming it by its resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEyeAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final TextView coinDetail;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTime;

  @NonNull
  public final TextView tvTypeVip;

  /**
   * The arguments follow bind's lookup order, which differs from the field order, so a direct
   * caller must match this sequence.
   */
  public LayoutEyeAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull RelativeLayout bottomContent,
      @NonNull TextView tvAddressName, @NonNull TextView coinDetail,
      @NonNull TextView tvTypeContent, @NonNull TextView tvTypeName, @NonNull TextView tvTypeTime,
      @NonNull TextView tvTypeVip) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.coinDetail = coinDetail;
    this.ivRightIcon = ivRightIcon;
    this.tvAddressName = tvAddressName;
    this.tvTypeContent = tvTypeContent;
    this.tvTypeName = tvTypeName;
    this.tvTypeTime = tvTypeTime;
    this.tvTypeVip = tvTypeVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEyeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEyeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_eye_address, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEyeAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The RelativeLayout under rv_bottom_content is stored in the bottomContent field.
      id = R.id.rv_bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      // tv_address_name is also looked up in LayoutDicoveryNewsBinding, but each search stays
      // inside the given root's own tree, so the two layouts do not clash.
      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      // The view under tv_coin_detail goes to the coinDetail field.
      id = R.id.tv_coin_detail;
      TextView coinDetail = ViewBindings.findChildViewById(rootView, id);
      if (coinDetail == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      TextView tvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_type_vip;
      TextView tvTypeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutEyeAddressBinding((LinearLayout) rootView, ivRightIcon, bottomContent,
          tvAddressName, coinDetail, tvTypeContent, tvTypeName, tvTypeTime, tvTypeVip);
    }
    // If all views up to tv_type_time are found and tv_type_vip is not, id holds R.id.tv_type_vip,
    // and the message ends with package:id/tv_type_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
