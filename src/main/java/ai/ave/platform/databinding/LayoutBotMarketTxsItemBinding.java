/*
 * Holds typed references to the four required TextViews of the layout_bot_market_txs_item layout,
 * whose root is a LinearLayout. inflate creates the view tree and passes it to bind. bind checks
 * the ids in a fixed order and either returns a binding holding all four views or throws, naming
 * the first that was not found. The binding only finds views; filling in their text is left to the
 * caller.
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
 * Each instance is tied to one inflated row. Its final fields always point at views in that row.
 */
public final class LayoutBotMarketTxsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSwapAmount;

  @NonNull
  public final TextView tvSwapCreateTime;

  @NonNull
  public final TextView tvSwapPrice;

  @NonNull
  public final TextView tvSwapVolume;

  /**
   * Assigns the views without checking them. bind is responsible for making sure none is null.
   */
  public LayoutBotMarketTxsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSwapAmount, @NonNull TextView tvSwapCreateTime,
      @NonNull TextView tvSwapPrice, @NonNull TextView tvSwapVolume) {
    this.rootView = rootView;
    this.tvSwapAmount = tvSwapAmount;
    this.tvSwapCreateTime = tvSwapCreateTime;
    this.tvSwapPrice = tvSwapPrice;
    this.tvSwapVolume = tvSwapVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBotMarketTxsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent, so it is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBotMarketTxsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row root gets layout params. false makes the call return
    // the row root, which is then bound.
    View root = inflater.inflate(R.layout.layout_bot_market_txs_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBotMarketTxsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup leaves id set to that view's id and skips the return. The order amount,
    // create time, price, volume decides which id is reported when several are missing.
    missingId: {
      id = R.id.tv_swap_amount;
      TextView tvSwapAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapAmount == null) {
        break missingId;
      }

      id = R.id.tv_swap_create_time;
      TextView tvSwapCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_swap_price;
      TextView tvSwapPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapPrice == null) {
        break missingId;
      }

      id = R.id.tv_swap_volume;
      TextView tvSwapVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapVolume == null) {
        break missingId;
      }

      // Throws a ClassCastException if the row's root is not a LinearLayout.
      return new LayoutBotMarketTxsItemBinding((LinearLayout) rootView, tvSwapAmount,
          tvSwapCreateTime, tvSwapPrice, tvSwapVolume);
    }
    // The exception names the resource entry of the first view that was not found, not its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
