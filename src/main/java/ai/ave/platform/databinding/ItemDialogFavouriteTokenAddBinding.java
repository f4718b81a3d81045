/*
 * Binds the item_dialog_favourite_token_add layout, a LinearLayout root with a group status icon
 * and a group name TextView. The inflate overloads build the tree and call bind, which finds the
 * icon and then the name. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemDialogFavouriteTokenAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView groupStatusIcon;

  @NonNull
  public final TextView groupName;

  /**
   * Stores both views unchecked; bind is the path that confirms they were found.
   */
  public ItemDialogFavouriteTokenAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupStatusIcon, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupStatusIcon = groupStatusIcon;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogFavouriteTokenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogFavouriteTokenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_dialog_favourite_token_add, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogFavouriteTokenAddBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_group_status;
      ImageView groupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemDialogFavouriteTokenAddBinding((LinearLayout) rootView, groupStatusIcon,
          groupName);
    }
    // With both views missing, only iv_group_status is named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
