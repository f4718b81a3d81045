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
 * View binding for R.layout.item_market_brc20_txs.
 */
public final class ItemMarketBrc20TxsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserAvatar;

  @NonNull
  public final TextView tvTxsAmount;

  @NonNull
  public final TextView tvTxsAmountUsd;

  @NonNull
  public final TextView tvTxsPrice;

  @NonNull
  public final TextView tvTxsTime;

  @NonNull
  public final TextView tvTxsUser;

  public ItemMarketBrc20TxsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUserAvatar, @NonNull TextView tvTxsAmount,
      @NonNull TextView tvTxsAmountUsd, @NonNull TextView tvTxsPrice, @NonNull TextView tvTxsTime,
      @NonNull TextView tvTxsUser) {
    this.rootView = rootView;
    this.llUserAvatar = llUserAvatar;
    this.tvTxsAmount = tvTxsAmount;
    this.tvTxsAmountUsd = tvTxsAmountUsd;
    this.tvTxsPrice = tvTxsPrice;
    this.tvTxsTime = tvTxsTime;
    this.tvTxsUser = tvTxsUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBrc20TxsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBrc20TxsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_brc20_txs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBrc20TxsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_user_avatar;
      LinearLayout llUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_txs_amount;
      TextView tvTxsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsAmount == null) {
        break missingId;
      }

      id = R.id.tv_txs_amount_usd;
      TextView tvTxsAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_txs_price;
      TextView tvTxsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsPrice == null) {
        break missingId;
      }

      id = R.id.tv_txs_time;
      TextView tvTxsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsTime == null) {
        break missingId;
      }

      id = R.id.tv_txs_user;
      TextView tvTxsUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTxsUser == null) {
        break missingId;
      }

      return new ItemMarketBrc20TxsBinding((LinearLayout) rootView, llUserAvatar, tvTxsAmount,
          tvTxsAmountUsd, tvTxsPrice, tvTxsTime, tvTxsUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
