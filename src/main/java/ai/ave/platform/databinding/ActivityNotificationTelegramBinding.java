/*
 * Binds the Telegram notification screen into typed fields: the push-ID row, the toolbar, the
 * scroll container, a switch and two text views. inflate inflates
 * R.layout.activity_notification_telegram and passes the view to bind. bind resolves each ID in
 * turn and builds the binding only after all six are found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationTelegramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPushId;

  /**
   * Nested binding over the included toolbar view, created in bind once that view is found.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final Switch swPushTg;

  @NonNull
  public final TextView tvAddPushId;

  @NonNull
  public final TextView tvBindProcess;

  public ActivityNotificationTelegramBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPushId, @NonNull LayoutToolbarBinding llToolbar,
      @NonNull NestedScrollView nsRoot, @NonNull Switch swPushTg, @NonNull TextView tvAddPushId,
      @NonNull TextView tvBindProcess) {
    this.rootView = rootView;
    this.llPushId = llPushId;
    this.llToolbar = llToolbar;
    this.nsRoot = nsRoot;
    this.swPushTg = swPushTg;
    this.tvAddPushId = tvAddPushId;
    this.tvBindProcess = tvBindProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes stay unapplied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the view is added manually, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_notification_telegram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationTelegramBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break leaves it pointing at the missing view.
    int id;
    // A break from any failed lookup skips the constructor and lands on the throw below.
    missingId: {
      id = R.id.ll_push_id;
      LinearLayout llPushId = ViewBindings.findChildViewById(rootView, id);
      if (llPushId == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.ns_root;
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.sw_push_tg;
      Switch swPushTg = ViewBindings.findChildViewById(rootView, id);
      if (swPushTg == null) {
        break missingId;
      }

      id = R.id.tv_add_push_id;
      TextView tvAddPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPushId == null) {
        break missingId;
      }

      id = R.id.tv_bind_process;
      TextView tvBindProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvBindProcess == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityNotificationTelegramBinding((LinearLayout) rootView, llPushId,
          binding_llToolbar, nsRoot, swPushTg, tvAddPushId, tvBindProcess);
    }
    // Converts the missing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
