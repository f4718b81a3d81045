/*
 * Wraps a layout_eye_contract view tree as a LinearLayout root with one ImageView and five
 * TextViews. inflate builds the tree and passes its root to bind, which may also be called
 * directly. bind fetches the six children in constructor-argument order and, on the first absent
 * one, throws with that ID's resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEyeContractBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollowCoin;

  @NonNull
  public final TextView lookDetail;

  @NonNull
  public final TextView tvFollowName;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * Takes tvFollowName before lookDetail, the order bind finds them in, not the order the fields
   * are declared.
   */
  public LayoutEyeContractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFollowCoin, @NonNull TextView tvFollowName,
      @NonNull TextView lookDetail, @NonNull TextView tvTypeContent, @NonNull TextView tvTypeName,
      @NonNull TextView tvTypeTime) {
    this.rootView = rootView;
    this.ivFollowCoin = ivFollowCoin;
    this.lookDetail = lookDetail;
    this.tvFollowName = tvFollowName;
    this.tvTypeContent = tvTypeContent;
    this.tvTypeName = tvTypeName;
    this.tvTypeTime = tvTypeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEyeContractBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEyeContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.layout_eye_contract, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEyeContractBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_follow_coin;
      ImageView ivFollowCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowCoin == null) {
        break missingId;
      }

      id = R.id.tv_follow_name;
      TextView tvFollowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowName == null) {
        break missingId;
      }

      // The view under tv_look_detail is stored in the lookDetail field.
      id = R.id.tv_look_detail;
      TextView lookDetail = ViewBindings.findChildViewById(rootView, id);
      if (lookDetail == null) {
        break missingId;
      }

      // tv_type_content, tv_type_name and tv_type_time are also used by LayoutEyeAddressBinding.
      // Each lookup searches only this root's tree, so the shared IDs resolve to this layout's own
      // views.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // children were found.
      return new LayoutEyeContractBinding((LinearLayout) rootView, ivFollowCoin, tvFollowName,
          lookDetail, tvTypeContent, tvTypeName, tvTypeTime);
    }
    // If iv_follow_coin is found but tv_follow_name is not, id holds R.id.tv_follow_name, and the
    // message names package:id/tv_follow_name; the remaining four IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
