/*
 * Binds the whale tracking transfer record layout: a NestedScrollView root with a ScrolledListView
 * of records, buy and sell labels, a tip, TextViews for transfer in and out amount and volume, and
 * an included empty-data layout wrapped in LayoutEmptyDataBinding. The inflate overloads create
 * the tree and call bind. bind resolves the list first and the empty view last, binding the latter
 * through LayoutEmptyDataBinding.bind. The holder is built only after all nine children are found;
 * otherwise a NullPointerException names the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWhaleTrackingTransferRecordBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView buyLabel;

  /**
   * A nested holder for the child at v_transfer_record_empty, produced by
   * LayoutEmptyDataBinding.bind rather than a direct view reference.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final TextView sellLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTransferInAmount;

  @NonNull
  public final TextView tvTransferInVolume;

  @NonNull
  public final TextView tvTransferOutAmount;

  @NonNull
  public final TextView tvTransferOutVolume;

  @NonNull
  public final ScrolledListView transferRecordList;

  /**
   * The constructor takes transferRecordList first and emptyData last, unlike the field order;
   * bind calls it in this order, so both must change together.
   */
  public LayoutWhaleTrackingTransferRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull ScrolledListView transferRecordList, @NonNull TextView buyLabel,
      @NonNull TextView sellLabel, @NonNull TextView tvTip, @NonNull TextView tvTransferInAmount,
      @NonNull TextView tvTransferInVolume, @NonNull TextView tvTransferOutAmount,
      @NonNull TextView tvTransferOutVolume, @NonNull LayoutEmptyDataBinding emptyData) {
    this.rootView = rootView;
    this.buyLabel = buyLabel;
    this.emptyData = emptyData;
    this.sellLabel = sellLabel;
    this.tvTip = tvTip;
    this.tvTransferInAmount = tvTransferInAmount;
    this.tvTransferInVolume = tvTransferInVolume;
    this.tvTransferOutAmount = tvTransferOutAmount;
    this.tvTransferOutVolume = tvTransferOutVolume;
    this.transferRecordList = transferRecordList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, so the view is added at most
    // once, by the addView below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_whale_tracking_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup's id before the search. Example: if tv_tip is absent, the list and
    // both labels resolve, the break leaves id at R.id.tv_tip, and the message is built from that
    // id without checking the five later views.
    missingId: {
      id = R.id.lv_transfer_record;
      ScrolledListView transferRecordList = ViewBindings.findChildViewById(rootView, id);
      if (transferRecordList == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView sellLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_amount;
      TextView tvTransferInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_in_volume;
      TextView tvTransferInVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInVolume == null) {
        break missingId;
      }

      id = R.id.tv_transfer_out_amount;
      TextView tvTransferOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOutAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_out_volume;
      TextView tvTransferOutVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferOutVolume == null) {
        break missingId;
      }

      id = R.id.v_transfer_record_empty;
      View vTransferRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vTransferRecordEmpty == null) {
        break missingId;
      }
      // Bound only after its View is found; because this is the last lookup, a missing empty view
      // is reported only if every earlier child exists.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(vTransferRecordEmpty);

      return new LayoutWhaleTrackingTransferRecordBinding((NestedScrollView) rootView,
          transferRecordList, buyLabel, sellLabel, tvTip, tvTransferInAmount, tvTransferInVolume,
          tvTransferOutAmount, tvTransferOutVolume, emptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
