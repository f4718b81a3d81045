/*
 * Binds a filter list item made of a checkbox and a name label inside a RelativeLayout root.
 * Inflate builds the tree from the layout resource and passes it to bind, which finds the checkbox
 * first, then the label, and constructs the instance only when both exist; the binding stores just
 * these references.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout for a single filter item in a filter list, displays a checkbox and a title.
 */

public final class ItemDialogWalletDetailHistoryFilterListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so its checked state is read and set through this field; the layout must
   * use CheckBox or a subclass for this id.
   */
  @NonNull
  public final CheckBox cbWalletDetailHistoryFilterItemState;

  @NonNull
  public final TextView tvWalletDetailHistoryFilterItemName;

  public ItemDialogWalletDetailHistoryFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbWalletDetailHistoryFilterItemState,
      @NonNull TextView tvWalletDetailHistoryFilterItemName) {
    this.rootView = rootView;
    this.cbWalletDetailHistoryFilterItemState = cbWalletDetailHistoryFilterItemState;
    this.tvWalletDetailHistoryFilterItemName = tvWalletDetailHistoryFilterItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWalletDetailHistoryFilterListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogWalletDetailHistoryFilterListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for that parent while
    // keeping the item as the inflater's return value.
    View root = inflater.inflate(R.layout.item_dialog_wallet_detail_history_filter_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogWalletDetailHistoryFilterListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // If the checkbox is missing, the label is never searched, and id names the checkbox in the
      // message.
      id = R.id.cb_wallet_detail_history_filter_item_state;
      CheckBox cbWalletDetailHistoryFilterItemState = ViewBindings.findChildViewById(rootView, id);
      if (cbWalletDetailHistoryFilterItemState == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_filter_item_name;
      TextView tvWalletDetailHistoryFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailHistoryFilterItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemDialogWalletDetailHistoryFilterListBinding((RelativeLayout) rootView,
          cbWalletDetailHistoryFilterItemState, tvWalletDetailHistoryFilterItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
