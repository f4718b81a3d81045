/*
 * Binds the transaction detail item layout, a LinearLayout root with five text views, to typed
 * fields. inflate builds the view from R.layout.item_k_whale_tracking_transaction_detail and
 * delegates to bind. bind resolves the text views in a fixed order and passes them to the
 * constructor. It throws if any of them is absent.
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

public final class ItemKWhaleTrackingTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTransactionDetailAddress;

  @NonNull
  public final TextView tvTransactionDetailAmount;

  @NonNull
  public final TextView tvTransactionDetailPrice;

  @NonNull
  public final TextView tvTransactionDetailTime;

  @NonNull
  public final TextView tvTransactionDetailVolume;

  /**
   * Assigns each view once to a final field; no lookup or validation happens here, so callers that
   * bypass bind must supply real views themselves.
   */
  public ItemKWhaleTrackingTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransactionDetailAddress, @NonNull TextView tvTransactionDetailAmount,
      @NonNull TextView tvTransactionDetailPrice, @NonNull TextView tvTransactionDetailTime,
      @NonNull TextView tvTransactionDetailVolume) {
    this.rootView = rootView;
    this.tvTransactionDetailAddress = tvTransactionDetailAddress;
    this.tvTransactionDetailAmount = tvTransactionDetailAmount;
    this.tvTransactionDetailPrice = tvTransactionDetailPrice;
    this.tvTransactionDetailTime = tvTransactionDetailTime;
    this.tvTransactionDetailVolume = tvTransactionDetailVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKWhaleTrackingTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the returned root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKWhaleTrackingTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens below, and only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_k_whale_tracking_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKWhaleTrackingTransactionDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the labeled block knows
    // which view failed.
    int id;
    missingId: {
      id = R.id.tv_transaction_detail_address;
      TextView tvTransactionDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_amount;
      TextView tvTransactionDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_price;
      TextView tvTransactionDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_time;
      TextView tvTransactionDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_volume;
      TextView tvTransactionDetailVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailVolume == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new ItemKWhaleTrackingTransactionDetailBinding((LinearLayout) rootView,
          tvTransactionDetailAddress, tvTransactionDetailAmount, tvTransactionDetailPrice,
          tvTransactionDetailTime, tvTransactionDetailVolume);
    }
    // The numeric id becomes its resource name for the message: a missing
    // tv_transaction_detail_price yields package:id/tv_transaction_detail_price, and the volume
    // and time views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
