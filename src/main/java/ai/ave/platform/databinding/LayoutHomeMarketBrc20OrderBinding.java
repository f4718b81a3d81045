/*
 * Binds the layout_home_market_brc20_order layout: a LinearLayout root plus four required label
 * TextViews. inflate builds the tree and passes it to bind. bind casts the root, finds each label
 * by id in a fixed order, and throws a NullPointerException naming the first label it cannot find.
 * The content binding uses bind on its included ll_market_liquidity view.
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
 * Instances are immutable after construction. The container and rootView fields hold the same
 * LinearLayout.
 */
public final class LayoutHomeMarketBrc20OrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMyTxsAmountLabel;

  @NonNull
  public final TextView tvMyTxsMoneyLabel;

  @NonNull
  public final TextView tvMyTxsPriceLabel;

  @NonNull
  public final TextView tvMyTxsVolumeLabel;

  public LayoutHomeMarketBrc20OrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvMyTxsAmountLabel,
      @NonNull TextView tvMyTxsMoneyLabel, @NonNull TextView tvMyTxsPriceLabel,
      @NonNull TextView tvMyTxsVolumeLabel) {
    this.rootView = rootView;
    this.container = container;
    this.tvMyTxsAmountLabel = tvMyTxsAmountLabel;
    this.tvMyTxsMoneyLabel = tvMyTxsMoneyLabel;
    this.tvMyTxsPriceLabel = tvMyTxsPriceLabel;
    this.tvMyTxsVolumeLabel = tvMyTxsVolumeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketBrc20OrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketBrc20OrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_market_brc20_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketBrc20OrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as container with no lookup. The cast throws ClassCastException if the
      // inflated or included root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Each failed lookup leaves id set to the label being searched for, and the break then
      // reports that label.
      id = R.id.tv_my_txs_amount_label;
      TextView tvMyTxsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_money_label;
      TextView tvMyTxsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_price_label;
      TextView tvMyTxsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_txs_volume_label;
      TextView tvMyTxsVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTxsVolumeLabel == null) {
        break missingId;
      }

      // This is reached only after all four labels were found.
      return new LayoutHomeMarketBrc20OrderBinding((LinearLayout) rootView, container,
          tvMyTxsAmountLabel, tvMyTxsMoneyLabel, tvMyTxsPriceLabel, tvMyTxsVolumeLabel);
    }
    // Builds the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
