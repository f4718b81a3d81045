/*
 * Holds typed references to the five required TextViews of the
 * item_whale_tracking_transaction_detail layout, whose root is a LinearLayout. inflate creates the
 * view tree and passes it to bind. bind finds the views in a fixed order and either returns a
 * binding holding them all or throws, naming the first id it could not find. The whole class is
 * only about finding views: it sets no text.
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

/**
 * Instances are built only from complete view sets. The fields are final, so code that reads them
 * never needs a null check.
 */
public final class ItemWhaleTrackingTransactionDetailBinding implements ViewBinding {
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
   * Stores the arguments unchanged. bind guarantees they are the views found under the root.
   */
  public ItemWhaleTrackingTransactionDetailBinding(@NonNull LinearLayout rootView,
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
  public static ItemWhaleTrackingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhaleTrackingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params for the root. Because attachToRoot is false, the
    // inflater returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_whale_tracking_transaction_detail, parent, false);
    // Attaching is optional and done by hand. A null parent with attachToParent true throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhaleTrackingTransactionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out with id set to the missing view's id. Only when address,
    // amount, price, time and volume are all found does the code reach the return.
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

      // Casting the root to LinearLayout throws a ClassCastException if the layout's root is
      // another kind of view.
      return new ItemWhaleTrackingTransactionDetailBinding((LinearLayout) rootView,
          tvTransactionDetailAddress, tvTransactionDetailAmount, tvTransactionDetailPrice,
          tvTransactionDetailTime, tvTransactionDetailVolume);
    }
    // The message carries the resource name, in the form package:id/entry, of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
