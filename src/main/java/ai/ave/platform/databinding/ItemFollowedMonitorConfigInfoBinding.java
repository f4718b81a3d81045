/*
 * Gives typed access to the views of the item_followed_monitor_config_info layout: a LinearLayout
 * root containing a SwipeMenuLayout, two FrameLayouts, four ImageViews, a jump-area LinearLayout
 * and three TextViews. inflate builds the tree and passes its root to bind, which resolves the
 * eleven children by id in a fixed order. It returns a fully populated binding, or throws a
 * NullPointerException naming the first child it could not find. The root is never looked up; it
 * is the view passed to bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemFollowedMonitorConfigInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flPlayOrPause;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final LinearLayout llJumpArea;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDeleteMonitor;

  @NonNull
  public final TextView tvMonitorConfigDesc;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Every reference is stored as given; only bind checks that each view exists in the inflated
   * tree.
   */
  public ItemFollowedMonitorConfigInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flEdit, @NonNull FrameLayout flPlayOrPause, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivWalletAvatar,
      @NonNull ImageView ivWalletChain, @NonNull LinearLayout llJumpArea,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDeleteMonitor,
      @NonNull TextView tvMonitorConfigDesc, @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.flEdit = flEdit;
    this.flPlayOrPause = flPlayOrPause;
    this.ivEdit = ivEdit;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivWalletAvatar = ivWalletAvatar;
    this.ivWalletChain = ivWalletChain;
    this.llJumpArea = llJumpArea;
    this.swipeLayout = swipeLayout;
    this.tvDeleteMonitor = tvDeleteMonitor;
    this.tvMonitorConfigDesc = tvMonitorConfigDesc;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowedMonitorConfigInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowedMonitorConfigInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the addView below runs only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_followed_monitor_config_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowedMonitorConfigInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view; a missing
    // fl_play_or_pause leaves id at R.id.fl_play_or_pause.
    missingId: {
      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.fl_play_or_pause;
      FrameLayout flPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (flPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_wallet_avatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_jump_area;
      LinearLayout llJumpArea = ViewBindings.findChildViewById(rootView, id);
      if (llJumpArea == null) {
        break missingId;
      }

      // swipeLayout is found by id under the root like the other children, not taken from the
      // root, which is a LinearLayout. A view of another type under this id would throw
      // ClassCastException at the assignment.
      id = R.id.swipe_layout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_monitor;
      TextView tvDeleteMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMonitor == null) {
        break missingId;
      }

      id = R.id.tv_monitor_config_desc;
      TextView tvMonitorConfigDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorConfigDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. All eleven children have
      // passed their null checks before the binding is built.
      return new ItemFollowedMonitorConfigInfoBinding((LinearLayout) rootView, flEdit,
          flPlayOrPause, ivEdit, ivPlayOrPause, ivWalletAvatar, ivWalletChain, llJumpArea,
          swipeLayout, tvDeleteMonitor, tvMonitorConfigDesc, tvWalletAddress);
    }
    // getResourceName gives the package:id/name form of the failed id, which makes the exception
    // message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
