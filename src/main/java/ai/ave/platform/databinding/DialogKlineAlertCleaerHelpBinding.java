/*
 * Gives typed access to the four text views of the dialog_kline_alert_cleaer_help layout (cancel,
 * confirm, title and tip) beneath a LinearLayout root. The inflate overloads build the tree and
 * pass it to bind. bind checks the four ids in turn and either returns a holder with all of them
 * or throws naming the first missing id.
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

public final class DialogKlineAlertCleaerHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tipView;

  public DialogKlineAlertCleaerHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView confirmView, @NonNull TextView titleView,
      @NonNull TextView tipView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleView = titleView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlineAlertCleaerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineAlertCleaerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kline_alert_cleaer_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlineAlertCleaerHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every missing view: a break skips the
    // constructor call and falls to the error path with id still set to the failed lookup. For
    // example, id is tv_dialog_title when only cancel and confirm were found.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new DialogKlineAlertCleaerHelpBinding((LinearLayout) rootView, cancelView, confirmView,
          titleView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
