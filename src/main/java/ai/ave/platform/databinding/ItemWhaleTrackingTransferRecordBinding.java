/*
 * Holds typed references to the ten required child views of the
 * item_whale_tracking_transfer_record layout: two Buttons, two ImageViews, a nested LinearLayout
 * and five TextViews, all under a LinearLayout root. inflate creates the view tree and passes it
 * to bind. bind finds each view by id in a fixed order. It builds the binding only when every view
 * is found, and otherwise throws a NullPointerException naming the first id that was not found.
 * The views are stored as final fields, so code that reads them never sees a null or a changed
 * reference.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One instance belongs to one inflated item. Keep it with that item, for example in a list view
 * holder, and do not reuse it for another item.
 */
public final class ItemWhaleTrackingTransferRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAccelerate;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivTransferIcon;

  @NonNull
  public final LinearLayout llModifyTrade;

  @NonNull
  public final TextView tvTransactionDetailAddress;

  /**
   * Although its name starts with tv, this field is typed as an ImageView, and bind looks it up as
   * one.
   */
  @NonNull
  public final ImageView tvTransactionDetailAddressCopy;

  @NonNull
  public final TextView tvTransactionDetailAmount;

  @NonNull
  public final TextView tvTransactionDetailAmountUnit;

  @NonNull
  public final TextView tvTransactionDetailTime;

  @NonNull
  public final TextView tvTransactionState;

  /**
   * Plain assignment of all eleven views, including the root. No argument is checked here.
   */
  public ItemWhaleTrackingTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccelerate, @NonNull Button btnCancel, @NonNull ImageView ivTransferIcon,
      @NonNull LinearLayout llModifyTrade, @NonNull TextView tvTransactionDetailAddress,
      @NonNull ImageView tvTransactionDetailAddressCopy, @NonNull TextView tvTransactionDetailAmount,
      @NonNull TextView tvTransactionDetailAmountUnit, @NonNull TextView tvTransactionDetailTime,
      @NonNull TextView tvTransactionState) {
    this.rootView = rootView;
    this.btnAccelerate = btnAccelerate;
    this.btnCancel = btnCancel;
    this.ivTransferIcon = ivTransferIcon;
    this.llModifyTrade = llModifyTrade;
    this.tvTransactionDetailAddress = tvTransactionDetailAddress;
    this.tvTransactionDetailAddressCopy = tvTransactionDetailAddressCopy;
    this.tvTransactionDetailAmount = tvTransactionDetailAmount;
    this.tvTransactionDetailAmountUnit = tvTransactionDetailAmountUnit;
    this.tvTransactionDetailTime = tvTransactionDetailTime;
    this.tvTransactionState = tvTransactionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhaleTrackingTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, so it has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhaleTrackingTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and false makes the call return the item root.
    // That root is what the next steps attach and bind.
    View root = inflater.inflate(R.layout.item_whale_tracking_transfer_record, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhaleTrackingTransferRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup leaves id set to the missing view's id and jumps past the return. Ten
    // lookups in a row must all succeed before the constructor runs.
    missingId: {
      id = R.id.btn_accelerate;
      Button btnAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (btnAccelerate == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_transfer_icon;
      ImageView ivTransferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferIcon == null) {
        break missingId;
      }

      // llModifyTrade is a nested container. Only its existence is checked, not its children.
      id = R.id.ll_modify_trade;
      LinearLayout llModifyTrade = ViewBindings.findChildViewById(rootView, id);
      if (llModifyTrade == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_address;
      TextView tvTransactionDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_address_copy;
      ImageView tvTransactionDetailAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAddressCopy == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_amount;
      TextView tvTransactionDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_amount_unit;
      TextView tvTransactionDetailAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_time;
      TextView tvTransactionDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_state;
      TextView tvTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionState == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type fails only after every child was
      // found.
      return new ItemWhaleTrackingTransferRecordBinding((LinearLayout) rootView, btnAccelerate,
          btnCancel, ivTransferIcon, llModifyTrade, tvTransactionDetailAddress,
          tvTransactionDetailAddressCopy, tvTransactionDetailAmount, tvTransactionDetailAmountUnit,
          tvTransactionDetailTime, tvTransactionState);
    }
    // Turns the id that failed into its resource name, so the thrown message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
