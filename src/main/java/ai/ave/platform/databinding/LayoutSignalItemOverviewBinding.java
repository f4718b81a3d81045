/*
 * Binds the views of the layout_signal_item_overview layout to typed fields: a RelativeLayout root
 * holding a meter progress view, three LinearLayout rows and six TextViews. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and hands
 * them all to the constructor, and it can also be called on a tree inflated elsewhere. Callers
 * then read the final fields instead of searching by id again.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveMeterProgressView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignalItemOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so the layout's outer element must
   * be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AveMeterProgressView ivProgress;

  @NonNull
  public final LinearLayout llTokenFollow;

  @NonNull
  public final LinearLayout llTokenTransfer;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final TextView tvOverviewInfo;

  @NonNull
  public final TextView tvOverviewTip;

  @NonNull
  public final TextView tvTokenFollowLabel;

  @NonNull
  public final TextView tvTokenFollowNum;

  @NonNull
  public final TextView tvTokenTransferLabel;

  @NonNull
  public final TextView tvTokenTransferNum;

  /**
   * Stores the references without checking them; bind is the path that proves each one non-null
   * first.
   */
  public LayoutSignalItemOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AveMeterProgressView ivProgress, @NonNull LinearLayout llTokenFollow,
      @NonNull LinearLayout llTokenTransfer, @NonNull LinearLayout llTwitter,
      @NonNull TextView tvOverviewInfo, @NonNull TextView tvOverviewTip,
      @NonNull TextView tvTokenFollowLabel, @NonNull TextView tvTokenFollowNum,
      @NonNull TextView tvTokenTransferLabel, @NonNull TextView tvTokenTransferNum) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llTokenFollow = llTokenFollow;
    this.llTokenTransfer = llTokenTransfer;
    this.llTwitter = llTwitter;
    this.tvOverviewInfo = tvOverviewInfo;
    this.tvOverviewTip = tvOverviewTip;
    this.tvTokenFollowLabel = tvTokenFollowLabel;
    this.tvTokenFollowNum = tvTokenFollowNum;
    this.tvTokenTransferLabel = tvTokenTransferLabel;
    this.tvTokenTransferNum = tvTokenTransferNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params are dropped until something adds it
   * to a container.
   */
  @NonNull
  public static LayoutSignalItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added afterwards only on request.
   * parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static LayoutSignalItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signal_item_overview, parent, false);
    // Adding by hand keeps root pointing at the layout's own top view, which bind needs, rather
    // than at the parent that an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalItemOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the view that failed. If
    // both iv_progress and tv_overview_tip are absent, only iv_progress is reported.
    missingId: {
      id = R.id.iv_progress;
      AveMeterProgressView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_token_follow;
      LinearLayout llTokenFollow = ViewBindings.findChildViewById(rootView, id);
      if (llTokenFollow == null) {
        break missingId;
      }

      id = R.id.ll_token_transfer;
      LinearLayout llTokenTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenTransfer == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.tv_overview_info;
      TextView tvOverviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewInfo == null) {
        break missingId;
      }

      id = R.id.tv_overview_tip;
      TextView tvOverviewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTip == null) {
        break missingId;
      }

      id = R.id.tv_token_follow_label;
      TextView tvTokenFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenFollowLabel == null) {
        break missingId;
      }

      id = R.id.tv_token_follow_num;
      TextView tvTokenFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_token_transfer_label;
      TextView tvTokenTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTransferLabel == null) {
        break missingId;
      }

      id = R.id.tv_token_transfer_num;
      TextView tvTokenTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTransferNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even after all
      // ten children were found.
      return new LayoutSignalItemOverviewBinding((RelativeLayout) rootView, ivProgress,
          llTokenFollow, llTokenTransfer, llTwitter, tvOverviewInfo, tvOverviewTip,
          tvTokenFollowLabel, tvTokenFollowNum, tvTokenTransferLabel, tvTokenTransferNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
