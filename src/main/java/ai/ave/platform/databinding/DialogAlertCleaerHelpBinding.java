/*
 * Binds the dialog_alert_cleaer_help layout, a LinearLayout holding four TextViews. The inflate
 * overloads inflate the layout and call bind, which finds each TextView by id in a fixed order and
 * returns a binding with all four, or throws a NullPointerException naming the first id that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlertCleaerHelpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvDialogTitle;

  public final TextView tvTip;

  /**
   * Stores the four text views unchecked; bind is the only path shown that proves them non-null.
   */
  public DialogAlertCleaerHelpBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvConfirm, TextView tvDialogTitle, TextView tvTip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertCleaerHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: with tv_confirm and tv_tip both missing, the message names
    // tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top view has another
      // type.
      return new DialogAlertCleaerHelpBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDialogTitle, tvTip);
    }
    // id holds the id of the lookup that failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAlertCleaerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCleaerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_alert_cleaer_help, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
