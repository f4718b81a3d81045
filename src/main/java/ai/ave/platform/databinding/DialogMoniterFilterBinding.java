/*
 * Holds typed references for the dialog_moniter_filter layout, a LinearLayout root with four
 * required TextViews. bind is the one place where views are resolved, and both inflate methods end
 * in it. The resulting fields are final, so a binding keeps the same views for its whole lifetime.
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

public final class DialogMoniterFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMonitorCancel;

  @NonNull
  public final TextView tvMonitorLiquidityDapp;

  @NonNull
  public final TextView tvMonitorTitle;

  @NonNull
  public final TextView tvMonitorTransferAddress;

  /**
   * Parameter order mirrors the fields and the call in bind. The four text views share one type,
   * so the compiler cannot catch a swap.
   */
  public DialogMoniterFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMonitorCancel, @NonNull TextView tvMonitorLiquidityDapp,
      @NonNull TextView tvMonitorTitle, @NonNull TextView tvMonitorTransferAddress) {
    this.rootView = rootView;
    this.tvMonitorCancel = tvMonitorCancel;
    this.tvMonitorLiquidityDapp = tvMonitorLiquidityDapp;
    this.tvMonitorTitle = tvMonitorTitle;
    this.tvMonitorTransferAddress = tvMonitorTransferAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoniterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoniterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. The parent, if
    // any, only shapes the root's layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_moniter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoniterFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block with id on the missing child, skipping construction.
    // The ids are tried in field order, so tv_monitor_cancel is checked first.
    missingId: {
      id = R.id.tv_monitor_cancel;
      TextView tvMonitorCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorCancel == null) {
        break missingId;
      }

      id = R.id.tv_monitor_liquidity_dapp;
      TextView tvMonitorLiquidityDapp = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorLiquidityDapp == null) {
        break missingId;
      }

      id = R.id.tv_monitor_title;
      TextView tvMonitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTitle == null) {
        break missingId;
      }

      id = R.id.tv_monitor_transfer_address;
      TextView tvMonitorTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTransferAddress == null) {
        break missingId;
      }

      // Only reached when none of the four lookups came back null.
      return new DialogMoniterFilterBinding((LinearLayout) rootView, tvMonitorCancel,
          tvMonitorLiquidityDapp, tvMonitorTitle, tvMonitorTransferAddress);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
