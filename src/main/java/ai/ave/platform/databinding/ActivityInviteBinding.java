/*
 * Binds the invite list, the count views, and the code and link views of the activity_invite
 * layout to typed final fields. inflate builds the layout and hands its root to bind, and bind can
 * also be called on a root that already exists. bind finds five required children by id and throws
 * NullPointerException naming the first one it cannot find; the root must be a LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind sets it from the view it was given, not from
   * a lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final TextView friendsCount;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteLink;

  @NonNull
  public final TextView scoreCount;

  public ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView inviteList,
      @NonNull TextView friendsCount, @NonNull TextView inviteCode, @NonNull TextView inviteLink,
      @NonNull TextView scoreCount) {
    this.rootView = rootView;
    this.inviteList = inviteList;
    this.friendsCount = friendsCount;
    this.inviteCode = inviteCode;
    this.inviteLink = inviteLink;
    this.scoreCount = scoreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still set to
    // that view's id.
    missingId: {
      // The list view has id rv_invite_list but is stored as inviteList, and the text ids drop
      // their tv_ prefix the same way, so a renamed id in the layout means changing only these id
      // lines.
      id = R.id.rv_invite_list;
      RecyclerView inviteList = ViewBindings.findChildViewById(rootView, id);
      if (inviteList == null) {
        break missingId;
      }

      id = R.id.tv_friends_count;
      TextView friendsCount = ViewBindings.findChildViewById(rootView, id);
      if (friendsCount == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_link;
      TextView inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView scoreCount = ViewBindings.findChildViewById(rootView, id);
      if (scoreCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, inviteList, friendsCount,
          inviteCode, inviteLink, scoreCount);
    }
    // The resource name gives a readable id of the form package:id/tv_invite_code in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
