/*
 * Gives typed access to the wallet history filter dialog layout, whose root is a RelativeLayout:
 * two edit fields, a close icon, an option list and two text views. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds all six children by id, in the order they are
 * declared, and stops with an exception naming the first missing one. The constructor only stores
 * references, so every view in a binding comes from the one tree that bind searched.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletDetailHistoryFilterDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Text field tied to the max id; it is paired with the min field below.
   */
  @NonNull
  public final EditText etWalletDetailHistoryFilterMax;

  @NonNull
  public final EditText etWalletDetailHistoryFilterMin;

  @NonNull
  public final ImageView ivWalletDetailHistoryFilterDlgClose;

  /**
   * Plain ListView, so whatever fills it must supply a ListAdapter.
   */
  @NonNull
  public final ListView lvWalletDetailFilterOptionList;

  @NonNull
  public final TextView tvWalletDetailFilterDlgAmount;

  @NonNull
  public final TextView tvWalletDetailFilterDlgConfirm;

  /**
   * Stores the six child views and the root exactly as given, with no lookup or validation.
   */
  public LayoutWalletDetailHistoryFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etWalletDetailHistoryFilterMax,
      @NonNull EditText etWalletDetailHistoryFilterMin,
      @NonNull ImageView ivWalletDetailHistoryFilterDlgClose,
      @NonNull ListView lvWalletDetailFilterOptionList,
      @NonNull TextView tvWalletDetailFilterDlgAmount,
      @NonNull TextView tvWalletDetailFilterDlgConfirm) {
    this.rootView = rootView;
    this.etWalletDetailHistoryFilterMax = etWalletDetailHistoryFilterMax;
    this.etWalletDetailHistoryFilterMin = etWalletDetailHistoryFilterMin;
    this.ivWalletDetailHistoryFilterDlgClose = ivWalletDetailHistoryFilterDlgClose;
    this.lvWalletDetailFilterOptionList = lvWalletDetailFilterOptionList;
    this.tvWalletDetailFilterDlgAmount = tvWalletDetailFilterDlgAmount;
    this.tvWalletDetailFilterDlgConfirm = tvWalletDetailFilterDlgConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to place in a dialog or parent.
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailHistoryFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailHistoryFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the new root rather than the parent. The
    // root is added to the parent manually only when requested, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_wallet_detail_history_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailHistoryFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id holding the failed id; the
    // return inside is the only way to finish normally.
    missingId: {
      id = R.id.et_wallet_detail_history_filter_max;
      EditText etWalletDetailHistoryFilterMax = ViewBindings.findChildViewById(rootView, id);
      if (etWalletDetailHistoryFilterMax == null) {
        break missingId;
      }

      id = R.id.et_wallet_detail_history_filter_min;
      EditText etWalletDetailHistoryFilterMin = ViewBindings.findChildViewById(rootView, id);
      if (etWalletDetailHistoryFilterMin == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_filter_dlg_close;
      ImageView ivWalletDetailHistoryFilterDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailHistoryFilterDlgClose == null) {
        break missingId;
      }

      id = R.id.lv_wallet_detail_filter_option_list;
      ListView lvWalletDetailFilterOptionList = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletDetailFilterOptionList == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_filter_dlg_amount;
      TextView tvWalletDetailFilterDlgAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailFilterDlgAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_filter_dlg_confirm;
      TextView tvWalletDetailFilterDlgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailFilterDlgConfirm == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new LayoutWalletDetailHistoryFilterDialogBinding((RelativeLayout) rootView,
          etWalletDetailHistoryFilterMax, etWalletDetailHistoryFilterMin,
          ivWalletDetailHistoryFilterDlgClose, lvWalletDetailFilterOptionList,
          tvWalletDetailFilterDlgAmount, tvWalletDetailFilterDlgConfirm);
    }
    // Resolves the failed numeric id into its resource name, so a missing max field is reported as
    // an id ending in ":id/et_wallet_detail_history_filter_max".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
