/*
 * Binds the item_dapp_share_chat_list layout, a RelativeLayout root with a chat group icon and two
 * TextViews. Either inflate overload creates the tree and hands it to bind. bind finds the icon,
 * then the name, then the person view by id, and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemDappShareChatListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chatGroupIcon;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final TextView chatGroupPerson;

  /**
   * Fields are final and assigned only here, so a binding keeps pointing at the views it was built
   * with.
   */
  public ItemDappShareChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatGroupIcon, @NonNull TextView chatGroupName,
      @NonNull TextView chatGroupPerson) {
    this.rootView = rootView;
    this.chatGroupIcon = chatGroupIcon;
    this.chatGroupName = chatGroupName;
    this.chatGroupPerson = chatGroupPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappShareChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDappShareChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_dapp_share_chat_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDappShareChatListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_chat_group_icon;
      ImageView chatGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_name;
      TextView chatGroupName = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupName == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_person;
      TextView chatGroupPerson = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupPerson == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ItemDappShareChatListBinding((RelativeLayout) rootView, chatGroupIcon,
          chatGroupName, chatGroupPerson);
    }
    // Example: when tv_chat_group_name is absent, the person lookup never runs and only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
