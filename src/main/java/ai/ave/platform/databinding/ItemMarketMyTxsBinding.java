/*
 * Gives typed access to the four TextViews of the item_market_my_txs layout, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind, which finds each child by id in order.
 * bind then either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ItemMarketMyTxsBinding implements ViewBinding {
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

  public ItemMarketMyTxsBinding(@NonNull LinearLayout rootView,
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
  public static ItemMarketMyTxsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketMyTxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets matching layout params. Adding the
    // root to it is done separately, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_my_txs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketMyTxsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that view's id. Success returns from
    // inside the block, so the code after it runs only on failure.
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMarketMyTxsBinding((LinearLayout) rootView, tvSwapAmount, tvSwapCreateTime,
          tvSwapPrice, tvSwapVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
