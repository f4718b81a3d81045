/*
 * Holds typed references into the K-line settings dialog layout: a close icon, two Switch toggles
 * and a confirm text view under a LinearLayout root. inflate creates the view tree from
 * dialog_k_line_settings and delegates to bind, which finds each child by id and fails fast on the
 * first one absent. As a result, an instance returned by bind or inflate has every field non-null.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogKLineSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Switch showAvgPosPriceSwitch;

  @NonNull
  public final Switch showTxsPointSwitch;

  @NonNull
  public final TextView confirmView;

  public DialogKLineSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull Switch showAvgPosPriceSwitch, @NonNull Switch showTxsPointSwitch,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.showAvgPosPriceSwitch = showAvgPosPriceSwitch;
    this.showTxsPointSwitch = showTxsPointSwitch;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKLineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKLineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with parent supplied keeps the layout params derived from
    // parent, and the explicit addView below then attaches at most once. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_k_line_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKLineSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: close icon, the two switches, then the confirm view. If both
      // switches are absent, the exception names sw_show_avg_pos_price, the first one reached.
      id = R.id.iv_k_line_setting_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sw_show_avg_pos_price;
      Switch showAvgPosPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showAvgPosPriceSwitch == null) {
        break missingId;
      }

      id = R.id.sw_show_txs_point;
      Switch showTxsPointSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showTxsPointSwitch == null) {
        break missingId;
      }

      id = R.id.tv_k_line_setting_confirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type raises
      // ClassCastException here, after all lookups have passed.
      return new DialogKLineSettingsBinding((LinearLayout) rootView, closeIcon,
          showAvgPosPriceSwitch, showTxsPointSwitch, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
