/*
 * Inflates the item_transfer_node_switching_list_item layout and holds its RelativeLayout root
 * with six child views found by id. The inflate overloads create the view tree and hand it to
 * bind; bind can also wrap a root that was inflated elsewhere. bind checks each id in turn and
 * only builds the binding once all six are found; otherwise it throws a NullPointerException
 * carrying the resource name of the first id it could not find.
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

public final class ItemTransferNodeSwitchingListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView nodeChecked;

  @NonNull
  public final RelativeLayout rlCheckedViewContainer;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNodeSpeed;

  @NonNull
  public final TextView tvNodeUrl;

  /**
   * bottomLine is the last parameter although it is the first field declared; arguments are
   * matched by position, so callers must follow this parameter order, as bind does, not the field
   * order.
   */
  public ItemTransferNodeSwitchingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nodeChecked, @NonNull RelativeLayout rlCheckedViewContainer,
      @NonNull TextView tvNodeName, @NonNull TextView tvNodeSpeed, @NonNull TextView tvNodeUrl,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nodeChecked = nodeChecked;
    this.rlCheckedViewContainer = rlCheckedViewContainer;
    this.tvNodeName = tvNodeName;
    this.tvNodeSpeed = tvNodeSpeed;
    this.tvNodeUrl = tvNodeUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferNodeSwitchingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferNodeSwitchingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the attachToParent flag below
    // alone decides whether it is added to parent.
    View root = inflater.inflate(R.layout.item_transfer_node_switching_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferNodeSwitchingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field nodeChecked is filled from the id iv_node_checked, so renaming either one does
      // not rename the other.
      id = R.id.iv_node_checked;
      ImageView nodeChecked = ViewBindings.findChildViewById(rootView, id);
      if (nodeChecked == null) {
        break missingId;
      }

      id = R.id.rl_checked_view_container;
      RelativeLayout rlCheckedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckedViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_node_speed;
      TextView tvNodeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_node_url;
      TextView tvNodeUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeUrl == null) {
        break missingId;
      }

      // bottomLine is typed as a plain View, so any widget carrying vv_bottom_line passes this
      // check; it is looked up last, so it is reported only when every earlier id was found.
      id = R.id.vv_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; this is the same object
      // getRoot returns.
      return new ItemTransferNodeSwitchingListItemBinding((RelativeLayout) rootView, nodeChecked,
          rlCheckedViewContainer, tvNodeName, tvNodeSpeed, tvNodeUrl, bottomLine);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
