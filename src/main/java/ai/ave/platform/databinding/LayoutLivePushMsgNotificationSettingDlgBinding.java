/*
 * Binds the dialog layout layout_live_push_msg_notification_setting_dlg, exposing a CheckBox, a
 * close ImageView, a LinearLayout and a TextView under a LinearLayout root. inflate creates the
 * tree and delegates to bind. bind resolves the four views in field order and builds the binding
 * only when all of them are present.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLivePushMsgNotificationSettingDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoRemindAgain;

  @NonNull
  public final ImageView ivLiveNotificationDlgClose;

  @NonNull
  public final LinearLayout llNoRemindAgain;

  @NonNull
  public final TextView tvEnableNotifications;

  public LayoutLivePushMsgNotificationSettingDlgBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNoRemindAgain, @NonNull ImageView ivLiveNotificationDlgClose,
      @NonNull LinearLayout llNoRemindAgain, @NonNull TextView tvEnableNotifications) {
    this.rootView = rootView;
    this.cbNoRemindAgain = cbNoRemindAgain;
    this.ivLiveNotificationDlgClose = ivLiveNotificationDlgClose;
    this.llNoRemindAgain = llNoRemindAgain;
    this.tvEnableNotifications = tvEnableNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePushMsgNotificationSettingDlgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePushMsgNotificationSettingDlgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_push_msg_notification_setting_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePushMsgNotificationSettingDlgBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup so that the error path can name it.
    int id;
    missingId: {
      // Lookups stop at the first absent view, and later views are not searched.
      CheckBox cbNoRemindAgain = ViewBindings.findChildViewById(rootView, id = R.id.cb_no_remind_again);
      if (cbNoRemindAgain == null) {
        break missingId;
      }

      ImageView ivLiveNotificationDlgClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_live_notification_dlg_close);
      if (ivLiveNotificationDlgClose == null) {
        break missingId;
      }

      LinearLayout llNoRemindAgain = ViewBindings.findChildViewById(rootView, id = R.id.ll_no_remind_again);
      if (llNoRemindAgain == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all four views were found.
      TextView tvEnableNotifications = ViewBindings.findChildViewById(rootView, id = R.id.tv_enable_notifications);
      if (tvEnableNotifications == null) {
        break missingId;
      }

      return new LayoutLivePushMsgNotificationSettingDlgBinding((LinearLayout) rootView,
          cbNoRemindAgain, ivLiveNotificationDlgClose, llNoRemindAgain, tvEnableNotifications);
    }
    // For example, if cb_no_remind_again and iv_live_notification_dlg_close resolve but
    // ll_no_remind_again does not, id equals R.id.ll_no_remind_again. The message is then "Missing
    // required view with ID: " followed by a name ending in ":id/ll_no_remind_again".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
