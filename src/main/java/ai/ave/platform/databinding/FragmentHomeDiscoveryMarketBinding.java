/*
 * Binds the fragment_home_discovery_market layout to fifteen typed child views plus one nested
 * binding, all under a NestedScrollView root. inflate creates the layout and hands its root to
 * bind. bind looks up each id in field order and builds the holder only after all lookups succeed.
 * The first absent id ends the search and becomes a NullPointerException naming it. The child
 * vg_home_coin_list is an included layout: the view found for it is passed to
 * IncludeMarketCoinHeaderListBinding.bind, and that binding is stored instead of the raw view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The holder is immutable, and each of its references points into the single view tree rooted at
 * rootView.
 */
public final class FragmentHomeDiscoveryMarketBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This field is filled from the id iv_chain_market_bg, and the element with that id must be a
   * TextView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView tvChainMarketBg;

  @NonNull
  public final ImageView ivDefaultChainMarket;

  @NonNull
  public final ImageView ivNetworkMarket;

  @NonNull
  public final RecyclerView rvChainMarket;

  @NonNull
  public final RecyclerView rvMarketRank;

  @NonNull
  public final TextView tvBtcHalvingLabel;

  @NonNull
  public final TextView tvBtcMarketValue;

  @NonNull
  public final TextView tvBtcOptionsDesc;

  @NonNull
  public final TextView tvBtcOptionsValue;

  @NonNull
  public final TextView tvBtcTradeDesc;

  @NonNull
  public final TextView tvBtcTradeRatio;

  @NonNull
  public final TextView tvChainMarketLabel;

  @NonNull
  public final TextView tvEmotionIndexDesc;

  @NonNull
  public final TextView tvEmotionIndexValue;

  @NonNull
  public final TextView tvMarketRankLabel;

  /**
   * Stores the binding of the included header list, not a View, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final IncludeMarketCoinHeaderListBinding vgHomeCoinList;

  /**
   * The parameter order matches the field order and the argument list built in bind. Adding a view
   * means changing all three together.
   */
  public FragmentHomeDiscoveryMarketBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvChainMarketBg, @NonNull ImageView ivDefaultChainMarket,
      @NonNull ImageView ivNetworkMarket, @NonNull RecyclerView rvChainMarket,
      @NonNull RecyclerView rvMarketRank, @NonNull TextView tvBtcHalvingLabel,
      @NonNull TextView tvBtcMarketValue, @NonNull TextView tvBtcOptionsDesc,
      @NonNull TextView tvBtcOptionsValue, @NonNull TextView tvBtcTradeDesc,
      @NonNull TextView tvBtcTradeRatio, @NonNull TextView tvChainMarketLabel,
      @NonNull TextView tvEmotionIndexDesc, @NonNull TextView tvEmotionIndexValue,
      @NonNull TextView tvMarketRankLabel,
      @NonNull IncludeMarketCoinHeaderListBinding vgHomeCoinList) {
    this.rootView = rootView;
    this.tvChainMarketBg = tvChainMarketBg;
    this.ivDefaultChainMarket = ivDefaultChainMarket;
    this.ivNetworkMarket = ivNetworkMarket;
    this.rvChainMarket = rvChainMarket;
    this.rvMarketRank = rvMarketRank;
    this.tvBtcHalvingLabel = tvBtcHalvingLabel;
    this.tvBtcMarketValue = tvBtcMarketValue;
    this.tvBtcOptionsDesc = tvBtcOptionsDesc;
    this.tvBtcOptionsValue = tvBtcOptionsValue;
    this.tvBtcTradeDesc = tvBtcTradeDesc;
    this.tvBtcTradeRatio = tvBtcTradeRatio;
    this.tvChainMarketLabel = tvChainMarketLabel;
    this.tvEmotionIndexDesc = tvEmotionIndexDesc;
    this.tvEmotionIndexValue = tvEmotionIndexValue;
    this.tvMarketRankLabel = tvMarketRankLabel;
    this.vgHomeCoinList = vgHomeCoinList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fragment_home_discovery_market, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryMarketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the failing view. For example,
    // if tv_btc_trade_desc is absent, the nine earlier lookups pass, id holds
    // R.id.tv_btc_trade_desc, and the six later ids are never searched.
    missingId: {
      id = R.id.iv_chain_market_bg;
      // findChildViewById returns a generic type that is cast without a check. If this id belongs
      // to a view that is not a TextView, the assignment throws ClassCastException rather than the
      // missing-id exception.
      TextView tvChainMarketBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChainMarketBg == null) {
        break missingId;
      }

      id = R.id.iv_default_chain_market;
      ImageView ivDefaultChainMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultChainMarket == null) {
        break missingId;
      }

      id = R.id.iv_network_market;
      ImageView ivNetworkMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkMarket == null) {
        break missingId;
      }

      id = R.id.rv_chain_market;
      RecyclerView rvChainMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvChainMarket == null) {
        break missingId;
      }

      id = R.id.rv_market_rank;
      RecyclerView rvMarketRank = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketRank == null) {
        break missingId;
      }

      id = R.id.tv_btc_halving_label;
      TextView tvBtcHalvingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcHalvingLabel == null) {
        break missingId;
      }

      id = R.id.tv_btc_market_value;
      TextView tvBtcMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_btc_options_desc;
      TextView tvBtcOptionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcOptionsDesc == null) {
        break missingId;
      }

      id = R.id.tv_btc_options_value;
      TextView tvBtcOptionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcOptionsValue == null) {
        break missingId;
      }

      id = R.id.tv_btc_trade_desc;
      TextView tvBtcTradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcTradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_btc_trade_ratio;
      TextView tvBtcTradeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcTradeRatio == null) {
        break missingId;
      }

      id = R.id.tv_chain_market_label;
      TextView tvChainMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChainMarketLabel == null) {
        break missingId;
      }

      id = R.id.tv_emotion_index_desc;
      TextView tvEmotionIndexDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionIndexDesc == null) {
        break missingId;
      }

      id = R.id.tv_emotion_index_value;
      TextView tvEmotionIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionIndexValue == null) {
        break missingId;
      }

      id = R.id.tv_market_rank_label;
      TextView tvMarketRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRankLabel == null) {
        break missingId;
      }

      id = R.id.vg_home_coin_list;
      // Fetched as a plain View because only the include's root is needed. The null check comes
      // first, so a missing include is reported under vg_home_coin_list.
      View vgHomeCoinList = ViewBindings.findChildViewById(rootView, id);
      if (vgHomeCoinList == null) {
        break missingId;
      }
      // The nested bind runs only after its root view is found and after the fifteen plain lookups
      // above.
      IncludeMarketCoinHeaderListBinding binding_vgHomeCoinList = IncludeMarketCoinHeaderListBinding.bind(vgHomeCoinList);

      // Reached only when all sixteen lookups succeed. The root is cast to NestedScrollView
      // without a check.
      return new FragmentHomeDiscoveryMarketBinding((NestedScrollView) rootView, tvChainMarketBg,
          ivDefaultChainMarket, ivNetworkMarket, rvChainMarket, rvMarketRank, tvBtcHalvingLabel,
          tvBtcMarketValue, tvBtcOptionsDesc, tvBtcOptionsValue, tvBtcTradeDesc, tvBtcTradeRatio,
          tvChainMarketLabel, tvEmotionIndexDesc, tvEmotionIndexValue, tvMarketRankLabel,
          binding_vgHomeCoinList);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // exception message identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
