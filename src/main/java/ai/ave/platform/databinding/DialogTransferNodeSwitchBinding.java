/*
 * Binds the dialog_transfer_node_switch layout. It has a LinearLayout root with an inner
 * LinearLayout, a close ImageView, two RelativeLayouts, a RecyclerView and a platform Switch. The
 * inflate overloads hand the tree to bind, which finds each child by id in field order. bind
 * either returns a binding with all fields set or throws naming the first id it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTransferNodeSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id aaa. The field name does not follow that id, so searching for one
   * will not turn up the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivNodeSwitchClose;

  @NonNull
  public final RelativeLayout rlNodeDetail;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvNodeSwitchingDialogList;

  /**
   * This is the platform android.widget.Switch, and the layout element with id sw_auto_switch must
   * be that type for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final Switch swAutoSwitch;

  public DialogTransferNodeSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivNodeSwitchClose, @NonNull RelativeLayout rlNodeDetail,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvNodeSwitchingDialogList,
      @NonNull Switch swAutoSwitch) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivNodeSwitchClose = ivNodeSwitchClose;
    this.rlNodeDetail = rlNodeDetail;
    this.rlTitle = rlTitle;
    this.rvNodeSwitchingDialogList = rvNodeSwitchingDialogList;
    this.swAutoSwitch = swAutoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferNodeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferNodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_transfer_node_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferNodeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the first null leaves the block with id naming the
    // missing view. For example, if rl_title is absent, the lookups after it are skipped and the
    // message names rl_title.
    missingId: {
      id = R.id.aaa;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_node_switch_close;
      ImageView ivNodeSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeSwitchClose == null) {
        break missingId;
      }

      id = R.id.rl_node_detail;
      RelativeLayout rlNodeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlNodeDetail == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_node_switching_dialog_list;
      RecyclerView rvNodeSwitchingDialogList = ViewBindings.findChildViewById(rootView, id);
      if (rvNodeSwitchingDialogList == null) {
        break missingId;
      }

      id = R.id.sw_auto_switch;
      Switch swAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTransferNodeSwitchBinding((LinearLayout) rootView, contentLayout,
          ivNodeSwitchClose, rlNodeDetail, rlTitle, rvNodeSwitchingDialogList, swAutoSwitch);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
