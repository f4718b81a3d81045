/*
 * Binds the views of the notification-email screen into typed final fields, so a caller gets the
 * email input, the app switch, the toolbar and the text views without repeated lookups. A caller
 * either uses inflate, which inflates R.layout.activity_notification_email and hands the result to
 * bind, or calls bind directly on a view it already inflated. bind looks up each required child by
 * ID in a fixed order and builds the binding only after every one is found. The first view that is
 * absent stops the lookup with a NullPointerException that names its resource.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final LinearLayout llPushEmail;

  /**
   * Held as a nested binding rather than a raw view, so the views of the included toolbar layout
   * are reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbar;

  @NonNull
  public final NestedScrollView nsRoot;

  @NonNull
  public final RelativeLayout rlEmailAddress;

  @NonNull
  public final Switch swEmailApp;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailAddressTip;

  /**
   * Stores the references as given, with no checks of its own; bind calls it only after every
   * lookup has returned a view.
   */
  public ActivityNotificationEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmailAddress, @NonNull LinearLayout llPushEmail,
      @NonNull LayoutToolbarBinding llToolbar, @NonNull NestedScrollView nsRoot,
      @NonNull RelativeLayout rlEmailAddress, @NonNull Switch swEmailApp,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailAddressTip) {
    this.rootView = rootView;
    this.etEmailAddress = etEmailAddress;
    this.llPushEmail = llPushEmail;
    this.llToolbar = llToolbar;
    this.nsRoot = nsRoot;
    this.rlEmailAddress = rlEmailAddress;
    this.swEmailApp = swEmailApp;
    this.tvConfirm = tvConfirm;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailAddressTip = tvEmailAddressTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params here. When
    // attachToParent is true, the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_notification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationEmailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.ll_push_email;
      LinearLayout llPushEmail = ViewBindings.findChildViewById(rootView, id);
      if (llPushEmail == null) {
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

      id = R.id.rl_email_address;
      RelativeLayout rlEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailAddress == null) {
        break missingId;
      }

      id = R.id.sw_email_app;
      Switch swEmailApp = ViewBindings.findChildViewById(rootView, id);
      if (swEmailApp == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_email_address_tip;
      TextView tvEmailAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationEmailBinding((LinearLayout) rootView, etEmailAddress,
          llPushEmail, binding_llToolbar, nsRoot, rlEmailAddress, swEmailApp, tvConfirm,
          tvEmailAddress, tvEmailAddressTip);
    }
    // Turns the numeric ID into its "package:type/entry" resource name, so the message shows the
    // ID as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
