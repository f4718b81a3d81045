/*
 * Binds a push ID row whose root is a SwipeMenuLayout. Inflate produces the row and passes it to
 * bind. Bind resolves the copy icon and four text views by ID, failing on the first absent one,
 * and only then builds the binding. getRoot returns the swipe layout type itself, so callers get
 * it without a cast.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class LayoutNotificationPushIdBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so bind's cast requires the row's root to be that class or throws
   * ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView pushIdCopyIcon;

  /**
   * Found by ID within the same root as the other views.
   */
  @NonNull
  public final TextView deletePushIdText;

  @NonNull
  public final TextView pushIdText;

  @NonNull
  public final TextView pushIdStatusText;

  @NonNull
  public final TextView pushIdValueText;

  public LayoutNotificationPushIdBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView pushIdCopyIcon, @NonNull TextView deletePushIdText,
      @NonNull TextView pushIdText, @NonNull TextView pushIdStatusText,
      @NonNull TextView pushIdValueText) {
    this.rootView = rootView;
    this.pushIdCopyIcon = pushIdCopyIcon;
    this.deletePushIdText = deletePushIdText;
    this.pushIdText = pushIdText;
    this.pushIdStatusText = pushIdStatusText;
    this.pushIdValueText = pushIdValueText;
  }

  /**
   * Overrides with the narrower SwipeMenuLayout return type, which Java permits for covariant
   * returns.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationPushIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationPushIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; addView below attaches and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_push_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationPushIdBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path knows which ID failed.
    int id;
    // Any null lookup breaks out past the return, so the constructor only ever gets non-null
    // views.
    missingId: {
      id = R.id.iv_push_id_copy;
      ImageView pushIdCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIdCopyIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete_push_id;
      TextView deletePushIdText = ViewBindings.findChildViewById(rootView, id);
      if (deletePushIdText == null) {
        break missingId;
      }

      id = R.id.tv_push_id;
      TextView pushIdText = ViewBindings.findChildViewById(rootView, id);
      if (pushIdText == null) {
        break missingId;
      }

      id = R.id.tv_push_id_status;
      TextView pushIdStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pushIdStatusText == null) {
        break missingId;
      }

      id = R.id.tv_push_id_value;
      TextView pushIdValueText = ViewBindings.findChildViewById(rootView, id);
      if (pushIdValueText == null) {
        break missingId;
      }

      return new LayoutNotificationPushIdBinding((SwipeMenuLayout) rootView, pushIdCopyIcon,
          deletePushIdText, pushIdText, pushIdStatusText, pushIdValueText);
    }
    // Example: if tv_push_id_status is missing, id holds R.id.tv_push_id_status after the break,
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
