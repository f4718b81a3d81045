/*
 * Gives typed references to the views of layout_home_hot_use: an ImageView and three TextViews
 * under a RelativeLayout root. Both inflate overloads end in bind, which can also wrap a view that
 * is already inflated. bind checks iv_recent_icon, tv_coin_flag, tv_hot_down and tv_hot_up in that
 * order and builds the holder only when all four are present. Otherwise it throws, naming the
 * first one missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeHotUseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecentIcon;

  @NonNull
  public final TextView tvCoinFlag;

  @NonNull
  public final TextView tvHotDown;

  @NonNull
  public final TextView tvHotUp;

  public LayoutHomeHotUseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecentIcon, @NonNull TextView tvCoinFlag, @NonNull TextView tvHotDown,
      @NonNull TextView tvHotUp) {
    this.rootView = rootView;
    this.ivRecentIcon = ivRecentIcon;
    this.tvCoinFlag = tvCoinFlag;
    this.tvHotDown = tvHotDown;
    this.tvHotUp = tvHotUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotUseBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches the view and gives the inflater no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView below, so the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_home_hot_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotUseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it set to the ID that was not
    // found. For example, if tv_coin_flag is present but tv_hot_down is not, the message names
    // tv_hot_down and tv_hot_up is never searched.
    missingId: {
      id = R.id.iv_recent_icon;
      ImageView ivRecentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_flag;
      TextView tvCoinFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFlag == null) {
        break missingId;
      }

      id = R.id.tv_hot_down;
      TextView tvHotDown = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDown == null) {
        break missingId;
      }

      id = R.id.tv_hot_up;
      TextView tvHotUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, even when all four children
      // were found.
      return new LayoutHomeHotUseBinding((RelativeLayout) rootView, ivRecentIcon, tvCoinFlag,
          tvHotDown, tvHotUp);
    }
    // The exception is unchecked and carries the full resource name of the missing view, resolved
    // through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
