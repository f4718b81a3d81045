/*
 * Wraps the wallet recent item layout: a LinearLayout root with a type icon ImageView, a nested
 * LinearLayout llDetail, and title, time and sub-info TextViews. inflate creates the view tree and
 * hands it to bind. bind finds each child by id and returns the holder only when all five are
 * present, throwing otherwise.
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

public final class LayoutWalletRecentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public LayoutWalletRecentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull LinearLayout llDetail, @NonNull TextView tvSubInfo,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.llDetail = llDetail;
    this.tvSubInfo = tvSubInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is required; it is also passed here so that the root
    // picks up layout params that match it.
    View root = inflater.inflate(R.layout.layout_wallet_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletRecentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, detail, sub info, time, title, and id always holds the one being searched,
    // so the exception after the block names the first absent view and skips the rest.
    missingId: {
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes rootView is the layout's root; any other view type fails
      // with ClassCastException.
      return new LayoutWalletRecentItemBinding((LinearLayout) rootView, ivTypeIcon, llDetail,
          tvSubInfo, tvTime, tvTitle);
    }
    // The resource name comes from the root's Resources, so the message reads as package:id/name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
