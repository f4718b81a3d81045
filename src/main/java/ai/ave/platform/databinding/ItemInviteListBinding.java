/*
 * Binds the item_invite_list layout, exposing its RelativeLayout root and three TextViews bound
 * from tv_time, tv_user_address and tv_user_score. bind resolves them in that order and builds the
 * binding only when all three are found. The first absent ID is reported in a
 * NullPointerException.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInviteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names omit the tv_ prefix: time comes from tv_time, userAddress from tv_user_address and
   * userScore from tv_user_score.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userScore;

  public ItemInviteListBinding(@NonNull RelativeLayout rootView, @NonNull TextView time,
      @NonNull TextView userAddress, @NonNull TextView userScore) {
    this.rootView = rootView;
    this.time = time;
    this.userAddress = userAddress;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root, which bind casts to RelativeLayout. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteListBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID that failed. For example, a missing tv_user_score leaves
    // that ID here for the message.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemInviteListBinding((RelativeLayout) rootView, time, userAddress, userScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
