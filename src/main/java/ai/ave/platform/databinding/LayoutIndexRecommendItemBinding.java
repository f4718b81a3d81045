/*
 * Inflates layout_index_recommend_item and holds typed references to its FrameLayout root, one
 * ImageView and four TextViews. Both inflate overloads lead to bind, which looks up each required
 * child by id in a fixed order. It then either builds the holder or throws an exception naming the
 * first id it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIndexRecommendItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendInfo;

  @NonNull
  public final TextView tvRecommendTitle;

  public LayoutIndexRecommendItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvFlag, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendInfo, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvFlag = tvFlag;
    this.tvRecommend = tvRecommend;
    this.tvRecommendInfo = tvRecommendInfo;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view. Adding happens only below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_index_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexRecommendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path, so only the first missing id in lookup
    // order is reported; e.g. if tv_flag and tv_recommend are both absent, tv_flag is named.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_info;
      TextView tvRecommendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendInfo == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new LayoutIndexRecommendItemBinding((FrameLayout) rootView, ivDelete, tvFlag,
          tvRecommend, tvRecommendInfo, tvRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
