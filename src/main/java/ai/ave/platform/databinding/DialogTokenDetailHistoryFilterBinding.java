/*
 * Gives typed access to the views of the dialog_token_detail_history_filter layout, whose root is
 * a RelativeLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up six children by id and throws as soon as one is absent, so a caller only ever receives a
 * binding whose fields are all set. The fields are final and set once in the constructor, and
 * getRoot returns the same root the binding was made from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTokenDetailHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtMaxVolume;

  @NonNull
  public final EditText edtMinVolume;

  @NonNull
  public final ImageView ivWalletDetailHistoryFilterDlgClose;

  @NonNull
  public final ListView lvWalletDetailFilterOptionList;

  @NonNull
  public final TextView tvWalletDetailFilterDlgAmount;

  @NonNull
  public final Button tvWalletDetailFilterDlgConfirm;

  /**
   * Stores the views exactly as given and checks none of them; bind is the usual source of these
   * arguments because it confirms each view exists first.
   */
  public DialogTokenDetailHistoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtMaxVolume, @NonNull EditText edtMinVolume,
      @NonNull ImageView ivWalletDetailHistoryFilterDlgClose,
      @NonNull ListView lvWalletDetailFilterOptionList,
      @NonNull TextView tvWalletDetailFilterDlgAmount,
      @NonNull Button tvWalletDetailFilterDlgConfirm) {
    this.rootView = rootView;
    this.edtMaxVolume = edtMaxVolume;
    this.edtMinVolume = edtMinVolume;
    this.ivWalletDetailHistoryFilterDlgClose = ivWalletDetailHistoryFilterDlgClose;
    this.lvWalletDetailFilterOptionList = lvWalletDetailFilterOptionList;
    this.tvWalletDetailFilterDlgAmount = tvWalletDetailFilterDlgAmount;
    this.tvWalletDetailFilterDlgConfirm = tvWalletDetailFilterDlgConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenDetailHistoryFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenDetailHistoryFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does the attaching, and it
    // needs a non-null parent whenever attachToParent is true. Passing parent here still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.dialog_token_detail_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenDetailHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, leaving id
    // at the value that was being searched for. The lookups run in the order written, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.edt_max_volume;
      EditText edtMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxVolume == null) {
        break missingId;
      }

      id = R.id.edt_min_volume;
      EditText edtMinVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtMinVolume == null) {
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
      Button tvWalletDetailFilterDlgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailFilterDlgConfirm == null) {
        break missingId;
      }

      return new DialogTokenDetailHistoryFilterBinding((RelativeLayout) rootView, edtMaxVolume,
          edtMinVolume, ivWalletDetailHistoryFilterDlgClose, lvWalletDetailFilterOptionList,
          tvWalletDetailFilterDlgAmount, tvWalletDetailFilterDlgConfirm);
    }
    // Turns the failing id into its resource name for the message. For example, if edt_max_volume
    // is found but edt_min_volume is not, id still holds R.id.edt_min_volume and the exception
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
