/*
 * Binds the fragment_market_trade layout. inflate builds the view tree and passes its root to
 * bind. bind finds one RecyclerView and three TextViews by id and keeps them, with the root, in
 * final fields. Either inflate overload, or a direct call to bind, leads to the same four lookups
 * and the same exception when one of them is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketTradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvTxs;

  @NonNull
  public final TextView tvTxsAmountLabel;

  @NonNull
  public final TextView tvTxsMoneyLabel;

  @NonNull
  public final TextView tvTxsPriceLabel;

  /**
   * Assigns the views without any check; bind is what ensures they were found.
   */
  public FragmentMarketTradeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lvTxs,
      @NonNull TextView tvTxsAmountLabel, @NonNull TextView tvTxsMoneyLabel,
      @NonNull TextView tvTxsPriceLabel) {
    this.rootView = rootView;
    this.lvTxs = lvTxs;
    this.tvTxsAmountLabel = tvTxsAmountLabel;
    this.tvTxsMoneyLabel = tvTxsMoneyLabel;
    this.tvTxsPriceLabel = tvTxsPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    // Otherwise parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_market_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and stops at the first missing id, which is then reported.
   */
  @NonNull
  public static FragmentMarketTradeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still holds the failing id after a break.
      id = R.id.lv_txs;
      RecyclerView lvTxs = ViewBindings.findChildViewById(rootView, id);
      if (lvTxs == null) {
        break missingId;
      }

      id = R.id.tv_txs_amount_label;
      TextView tvTxsAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_money_label;
      TextView tvTxsMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_txs_price_label;
      TextView tvTxsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsPriceLabel == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported as NullPointerException, and a wrong root type only surfaces as
      // ClassCastException once every child was found.
      return new FragmentMarketTradeBinding((LinearLayout) rootView, lvTxs, tvTxsAmountLabel,
          tvTxsMoneyLabel, tvTxsPriceLabel);
    }
    // id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
