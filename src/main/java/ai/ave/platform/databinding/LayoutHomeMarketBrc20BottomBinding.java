/*
 * Binds layout_home_market_brc20_bottom, whose LinearLayout root holds one ImageView and three
 * TextViews that callers reach through final fields. inflate creates the tree and calls bind. bind
 * resolves iv_amm, tv_inscription, tv_market_coin_exchange and tv_trade in that order and
 * constructs the object only after all four are found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeMarketBrc20BottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAmm;

  @NonNull
  public final TextView tvInscription;

  @NonNull
  public final TextView tvMarketCoinExchange;

  @NonNull
  public final TextView tvTrade;

  public LayoutHomeMarketBrc20BottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAmm, @NonNull TextView tvInscription,
      @NonNull TextView tvMarketCoinExchange, @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.ivAmm = ivAmm;
    this.tvInscription = tvInscription;
    this.tvMarketCoinExchange = tvMarketCoinExchange;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketBrc20BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketBrc20BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_home_market_brc20_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketBrc20BottomBinding bind(@NonNull View rootView) {
    int id;
    // Any missing ID among the four breaks here and leads to the exception below.
    missingId: {
      id = R.id.iv_amm;
      ImageView ivAmm = ViewBindings.findChildViewById(rootView, id);
      if (ivAmm == null) {
        break missingId;
      }

      id = R.id.tv_inscription;
      TextView tvInscription = ViewBindings.findChildViewById(rootView, id);
      if (tvInscription == null) {
        break missingId;
      }

      id = R.id.tv_market_coin_exchange;
      TextView tvMarketCoinExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCoinExchange == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast fails.
      return new LayoutHomeMarketBrc20BottomBinding((LinearLayout) rootView, ivAmm, tvInscription,
          tvMarketCoinExchange, tvTrade);
    }
    // If, say, tv_trade were absent, the message would carry its full resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
