package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.item_market_brc20_price_pair.
 */
public final class ItemMarketBrc20PricePairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivSwapIcon;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final LinearLayout layoutPairItem;

  @NonNull
  public final ProgressBar progressLock;

  @NonNull
  public final TextView tvAmm;

  @NonNull
  public final TextView tvPriceNative;

  @NonNull
  public final TextView tvPriceUsd;

  @NonNull
  public final TextView tvQuoteSymbol;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvVolumeNative;

  @NonNull
  public final TextView tvVolumeUsd;

  public ItemMarketBrc20PricePairBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrent, @NonNull ImageView ivSwapIcon, @NonNull LinearLayout layoutLock,
      @NonNull LinearLayout layoutPairItem, @NonNull ProgressBar progressLock,
      @NonNull TextView tvAmm, @NonNull TextView tvPriceNative, @NonNull TextView tvPriceUsd,
      @NonNull TextView tvQuoteSymbol, @NonNull TextView tvTokenSymbol,
      @NonNull TextView tvVolumeNative, @NonNull TextView tvVolumeUsd) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.ivSwapIcon = ivSwapIcon;
    this.layoutLock = layoutLock;
    this.layoutPairItem = layoutPairItem;
    this.progressLock = progressLock;
    this.tvAmm = tvAmm;
    this.tvPriceNative = tvPriceNative;
    this.tvPriceUsd = tvPriceUsd;
    this.tvQuoteSymbol = tvQuoteSymbol;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvVolumeNative = tvVolumeNative;
    this.tvVolumeUsd = tvVolumeUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBrc20PricePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBrc20PricePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_brc20_price_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBrc20PricePairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_swap_icon;
      ImageView ivSwapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapIcon == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      LinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layout_pair_item;
      LinearLayout layoutPairItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairItem == null) {
        break missingId;
      }

      id = R.id.progress_lock;
      ProgressBar progressLock = ViewBindings.findChildViewById(rootView, id);
      if (progressLock == null) {
        break missingId;
      }

      id = R.id.tv_amm;
      TextView tvAmm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmm == null) {
        break missingId;
      }

      id = R.id.tv_price_native;
      TextView tvPriceNative = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNative == null) {
        break missingId;
      }

      id = R.id.tv_price_usd;
      TextView tvPriceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUsd == null) {
        break missingId;
      }

      id = R.id.tv_quote_symbol;
      TextView tvQuoteSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteSymbol == null) {
        break missingId;
      }

      id = R.id.tv_token_symbol;
      TextView tvTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_volume_native;
      TextView tvVolumeNative = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeNative == null) {
        break missingId;
      }

      id = R.id.tv_volume_usd;
      TextView tvVolumeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUsd == null) {
        break missingId;
      }

      return new ItemMarketBrc20PricePairBinding((LinearLayout) rootView, ivCurrent, ivSwapIcon,
          layoutLock, layoutPairItem, progressLock, tvAmm, tvPriceNative, tvPriceUsd, tvQuoteSymbol,
          tvTokenSymbol, tvVolumeNative, tvVolumeUsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
