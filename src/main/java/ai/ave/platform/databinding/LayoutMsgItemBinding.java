/*
 * Gives typed access to the name label and the unread-value label of a RelativeLayout item
 * inflated from R.layout.layout_msg_item. Both inflate overloads end in bind, which finds the two
 * TextViews once and throws if either is absent, so a binding returned by bind holds non-null
 * views.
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

public final class LayoutMsgItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvEyeName;

  @NonNull
  public final TextView tvEyeUnreadValue;

  public LayoutMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEyeName,
      @NonNull TextView tvEyeUnreadValue) {
    this.rootView = rootView;
    this.tvEyeName = tvEyeName;
    this.tvEyeUnreadValue = tvEyeUnreadValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives parent but attach set to false, so the layout parameters match the parent;
    // attaching is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.layout_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_eye_name;
      TextView tvEyeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeName == null) {
        break missingId;
      }

      id = R.id.tv_eye_unread_value;
      TextView tvEyeUnreadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeUnreadValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive a RelativeLayout tree such as the
      // root of this layout.
      return new LayoutMsgItemBinding((RelativeLayout) rootView, tvEyeName, tvEyeUnreadValue);
    }
    // id is whichever lookup failed before the break, for example R.id.tv_eye_unread_value when
    // only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
