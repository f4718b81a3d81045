/*
 * Binds the notification-settings screen into typed fields: the toolbar, two status texts, two
 * clickable rows and six switches. inflate inflates R.layout.activity_notification_manage and
 * passes the result to bind, which is also public for a view that is already inflated. bind walks
 * the required IDs in order and constructs the binding only after all of them resolve. The first
 * missing view ends the walk with a NullPointerException carrying its resource name. The resulting
 * object just holds the found references and exposes the root through getRoot.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested toolbar binding created by bind from the included toolbar view, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final TextView pushEmailStatus;

  @NonNull
  public final TextView pushTelegramStatus;

  @NonNull
  public final RelativeLayout rlPushApp;

  @NonNull
  public final RelativeLayout rlPushEmail;

  @NonNull
  public final Switch swPushApp;

  @NonNull
  public final Switch swPushFeed;

  @NonNull
  public final Switch swPushMarket;

  @NonNull
  public final Switch swPushPrice;

  @NonNull
  public final Switch swPushSignal;

  @NonNull
  public final Switch swWalletMonitor;

  /**
   * Takes the references exactly as bind found them and performs no validation of its own.
   */
  public ActivityNotificationManageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding llToolbar, @NonNull TextView pushEmailStatus,
      @NonNull TextView pushTelegramStatus, @NonNull RelativeLayout rlPushApp,
      @NonNull RelativeLayout rlPushEmail, @NonNull Switch swPushApp, @NonNull Switch swPushFeed,
      @NonNull Switch swPushMarket, @NonNull Switch swPushPrice, @NonNull Switch swPushSignal,
      @NonNull Switch swWalletMonitor) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.pushEmailStatus = pushEmailStatus;
    this.pushTelegramStatus = pushTelegramStatus;
    this.rlPushApp = rlPushApp;
    this.rlPushEmail = rlPushEmail;
    this.swPushApp = swPushApp;
    this.swPushFeed = swPushFeed;
    this.swPushMarket = swPushMarket;
    this.swPushPrice = swPushPrice;
    this.swPushSignal = swPushSignal;
    this.swWalletMonitor = swWalletMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means layout params are not resolved from the root's XML until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever the flag; parent is only used to build layout params. The
    // manual addView then attaches when asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_notification_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationManageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails this still names the view that was
    // absent.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and reaches the
    // exception.
    missingId: {
      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar child is looked up as a plain View and then bound, so its own fields become
      // reachable through llToolbar.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.push_email_status;
      TextView pushEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushEmailStatus == null) {
        break missingId;
      }

      id = R.id.push_telegram_status;
      TextView pushTelegramStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushTelegramStatus == null) {
        break missingId;
      }

      id = R.id.rl_push_app;
      RelativeLayout rlPushApp = ViewBindings.findChildViewById(rootView, id);
      if (rlPushApp == null) {
        break missingId;
      }

      id = R.id.rl_push_email;
      RelativeLayout rlPushEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlPushEmail == null) {
        break missingId;
      }

      id = R.id.sw_push_app;
      Switch swPushApp = ViewBindings.findChildViewById(rootView, id);
      if (swPushApp == null) {
        break missingId;
      }

      id = R.id.sw_push_feed;
      Switch swPushFeed = ViewBindings.findChildViewById(rootView, id);
      if (swPushFeed == null) {
        break missingId;
      }

      id = R.id.sw_push_market;
      Switch swPushMarket = ViewBindings.findChildViewById(rootView, id);
      if (swPushMarket == null) {
        break missingId;
      }

      id = R.id.sw_push_price;
      Switch swPushPrice = ViewBindings.findChildViewById(rootView, id);
      if (swPushPrice == null) {
        break missingId;
      }

      id = R.id.sw_push_signal;
      Switch swPushSignal = ViewBindings.findChildViewById(rootView, id);
      if (swPushSignal == null) {
        break missingId;
      }

      id = R.id.sw_wallet_monitor;
      Switch swWalletMonitor = ViewBindings.findChildViewById(rootView, id);
      if (swWalletMonitor == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityNotificationManageBinding((LinearLayout) rootView, binding_llToolbar,
          pushEmailStatus, pushTelegramStatus, rlPushApp, rlPushEmail, swPushApp, swPushFeed,
          swPushMarket, swPushPrice, swPushSignal, swWalletMonitor);
    }
    // getResourceName gives the full "package:type/entry" form of the missing ID for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
