/*
 * Holds typed references to the views of the include_home_coin_list layout, so screen code can
 * reach them without repeated lookups. The two inflate methods build the view tree from
 * R.layout.include_home_coin_list and hand its root to bind. Bind finds each required child by id
 * and checks that it is present. It wraps the view_empty subtree in its own LayoutEmptyDataBinding
 * and passes everything to the constructor. A missing view stops bind at the first failed lookup,
 * and that id becomes the exception message; once built, an instance only hands out the views it
 * was given and keeps no other state.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor. Adding or dropping a required view
 * therefore means editing the fields, the constructor parameter list, the lookups in bind and the
 * final constructor call together, with the argument order kept aligned.
 */
public final class IncludeHomeCoinListBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; it is the view passed to bind,
   * cast to LinearLayout, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton coinChainBscTv;

  @NonNull
  public final RadioButton coinChainEthTv;

  /**
   * Bound to R.id.coin_chain_rb. Several fields here carry names that differ from their ids, for
   * example change24hText comes from tv_24_h_up_down and treasurePriceText from
   * tv_treasure_price_with_currency, so the id-to-field mapping lives only in bind.
   */
  @NonNull
  public final RadioGroup coinChainGroup;

  @NonNull
  public final TextView coinClassifyText;

  @NonNull
  public final LinearLayout coinTokenLayout;

  @NonNull
  public final ImageView sniperPoolDisplayMannerIcon;

  @NonNull
  public final ImageView changeSortIcon;

  @NonNull
  public final ImageView classifySortIcon;

  @NonNull
  public final ImageView priceLabelIcon;

  @NonNull
  public final ImageView priceMarketCapSwitchIcon;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final ImageView rushSortIcon;

  @NonNull
  public final ImageView sniperChangeUpDownIcon;

  @NonNull
  public final ImageView sniperSortIcon;

  @NonNull
  public final ImageView treasureChangeUpDownIcon;

  @NonNull
  public final LinearLayout changeSortLayout;

  @NonNull
  public final LinearLayout otherListTitleLayout;

  @NonNull
  public final LinearLayout priceMarketCapSwitchLayout;

  @NonNull
  public final LinearLayout priceSortLayout;

  @NonNull
  public final LinearLayout rushSortLayout;

  @NonNull
  public final LinearLayout sniperListTitleLayout;

  @NonNull
  public final LinearLayout sniperPoolDisplayMannerLayout;

  @NonNull
  public final LinearLayout sniperSortLayout;

  @NonNull
  public final LinearLayout sniperSortByChangeLayout;

  @NonNull
  public final LinearLayout treasureListTitleLayout;

  @NonNull
  public final LinearLayout treasureSortByChangeLayout;

  /**
   * Found under R.id.lv_hot_coin and typed as the project's StatedRecyclerView. If the layout puts
   * another view class under that id, the generic lookup's implicit cast makes bind fail with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final StatedRecyclerView hotCoinList;

  @NonNull
  public final TextView change24hText;

  @NonNull
  public final TextView priceInfoText;

  @NonNull
  public final TextView sniperListTitleLeftText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView treasureHoldersText;

  @NonNull
  public final TextView treasurePoolText;

  @NonNull
  public final TextView treasurePriceText;

  /**
   * Not a view but a nested binding, built in bind from the view found under R.id.view_empty;
   * callers reach the empty-state views through it.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyDataBinding;

  /**
   * Declared as plain View, so any view class under R.id.vv_space satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  /**
   * Stores its arguments without checking them. Bind is the path that verifies each view exists
   * before calling this, so a direct caller must supply non-null views itself despite the
   * annotations.
   */
  public IncludeHomeCoinListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton coinChainBscTv, @NonNull RadioButton coinChainEthTv,
      @NonNull RadioGroup coinChainGroup, @NonNull TextView coinClassifyText,
      @NonNull LinearLayout coinTokenLayout, @NonNull ImageView sniperPoolDisplayMannerIcon,
      @NonNull ImageView changeSortIcon, @NonNull ImageView classifySortIcon,
      @NonNull ImageView priceLabelIcon, @NonNull ImageView priceMarketCapSwitchIcon,
      @NonNull ImageView priceSortIcon, @NonNull ImageView rushSortIcon,
      @NonNull ImageView sniperChangeUpDownIcon, @NonNull ImageView sniperSortIcon,
      @NonNull ImageView treasureChangeUpDownIcon, @NonNull LinearLayout changeSortLayout,
      @NonNull LinearLayout otherListTitleLayout, @NonNull LinearLayout priceMarketCapSwitchLayout,
      @NonNull LinearLayout priceSortLayout, @NonNull LinearLayout rushSortLayout,
      @NonNull LinearLayout sniperListTitleLayout,
      @NonNull LinearLayout sniperPoolDisplayMannerLayout, @NonNull LinearLayout sniperSortLayout,
      @NonNull LinearLayout sniperSortByChangeLayout,
      @NonNull LinearLayout treasureListTitleLayout,
      @NonNull LinearLayout treasureSortByChangeLayout, @NonNull StatedRecyclerView hotCoinList,
      @NonNull TextView change24hText, @NonNull TextView priceInfoText,
      @NonNull TextView sniperListTitleLeftText, @NonNull TextView timeText,
      @NonNull TextView treasureHoldersText, @NonNull TextView treasurePoolText,
      @NonNull TextView treasurePriceText, @NonNull LayoutEmptyDataBinding emptyDataBinding,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.coinChainBscTv = coinChainBscTv;
    this.coinChainEthTv = coinChainEthTv;
    this.coinChainGroup = coinChainGroup;
    this.coinClassifyText = coinClassifyText;
    this.coinTokenLayout = coinTokenLayout;
    this.sniperPoolDisplayMannerIcon = sniperPoolDisplayMannerIcon;
    this.changeSortIcon = changeSortIcon;
    this.classifySortIcon = classifySortIcon;
    this.priceLabelIcon = priceLabelIcon;
    this.priceMarketCapSwitchIcon = priceMarketCapSwitchIcon;
    this.priceSortIcon = priceSortIcon;
    this.rushSortIcon = rushSortIcon;
    this.sniperChangeUpDownIcon = sniperChangeUpDownIcon;
    this.sniperSortIcon = sniperSortIcon;
    this.treasureChangeUpDownIcon = treasureChangeUpDownIcon;
    this.changeSortLayout = changeSortLayout;
    this.otherListTitleLayout = otherListTitleLayout;
    this.priceMarketCapSwitchLayout = priceMarketCapSwitchLayout;
    this.priceSortLayout = priceSortLayout;
    this.rushSortLayout = rushSortLayout;
    this.sniperListTitleLayout = sniperListTitleLayout;
    this.sniperPoolDisplayMannerLayout = sniperPoolDisplayMannerLayout;
    this.sniperSortLayout = sniperSortLayout;
    this.sniperSortByChangeLayout = sniperSortByChangeLayout;
    this.treasureListTitleLayout = treasureListTitleLayout;
    this.treasureSortByChangeLayout = treasureSortByChangeLayout;
    this.hotCoinList = hotCoinList;
    this.change24hText = change24hText;
    this.priceInfoText = priceInfoText;
    this.sniperListTitleLeftText = sniperListTitleLeftText;
    this.timeText = timeText;
    this.treasureHoldersText = treasureHoldersText;
    this.treasurePoolText = treasurePoolText;
    this.treasurePriceText = treasurePriceText;
    this.emptyDataBinding = emptyDataBinding;
    this.spaceView = spaceView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by delegating with a null parent and attachToParent false. The caller
   * must add the root to a container, and the root's layout params from the layout file are not
   * applied without a parent.
   */
  @NonNull
  public static IncludeHomeCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned root is this layout's own
    // LinearLayout rather than the parent; the parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.include_home_coin_list, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent; a null one reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is absent; it
   * returns only if every lookup yields a view and rootView is a LinearLayout.
   */
  @NonNull
  public static IncludeHomeCoinListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable at the
    // throw below.
    int id;
    // Each lookup writes its id before searching, and a null result breaks out of this block,
    // skipping the return and landing on the throw. Example: if coin_chain_bsc_tv is found but
    // coin_chain_eth_tv is not, id still holds R.id.coin_chain_eth_tv when the break runs, so the
    // message names that view and no later lookup is attempted.
    missingId: {
      id = R.id.coin_chain_bsc_tv;
      RadioButton coinChainBscTv = ViewBindings.findChildViewById(rootView, id);
      if (coinChainBscTv == null) {
        break missingId;
      }

      id = R.id.coin_chain_eth_tv;
      RadioButton coinChainEthTv = ViewBindings.findChildViewById(rootView, id);
      if (coinChainEthTv == null) {
        break missingId;
      }

      id = R.id.coin_chain_rb;
      RadioGroup coinChainGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinChainGroup == null) {
        break missingId;
      }

      id = R.id.coin_classify_tv;
      TextView coinClassifyText = ViewBindings.findChildViewById(rootView, id);
      if (coinClassifyText == null) {
        break missingId;
      }

      id = R.id.coin_token_ll;
      LinearLayout coinTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinTokenLayout == null) {
        break missingId;
      }

      id = R.id.id_sniper_pool_display_manner;
      ImageView sniperPoolDisplayMannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sniperPoolDisplayMannerIcon == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView changeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_classify_sort;
      ImageView classifySortIcon = ViewBindings.findChildViewById(rootView, id);
      if (classifySortIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_label;
      ImageView priceLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_market_cap_switch;
      ImageView priceMarketCapSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceMarketCapSwitchIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView priceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_rush_sort;
      ImageView rushSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (rushSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_sniper_change_up_down;
      ImageView sniperChangeUpDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (sniperChangeUpDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_sniper_sort;
      ImageView sniperSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sniperSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_treasure_change_up_down;
      ImageView treasureChangeUpDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (treasureChangeUpDownIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout changeSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSortLayout == null) {
        break missingId;
      }

      id = R.id.ll_other_list_title_container;
      LinearLayout otherListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherListTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_market_cap_switch;
      LinearLayout priceMarketCapSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceMarketCapSwitchLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_sort;
      LinearLayout priceSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceSortLayout == null) {
        break missingId;
      }

      id = R.id.ll_rush_sort;
      LinearLayout rushSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (rushSortLayout == null) {
        break missingId;
      }

      id = R.id.ll_sniper_list_title_container;
      LinearLayout sniperListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sniperListTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_sniper_pool_display_manner;
      LinearLayout sniperPoolDisplayMannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sniperPoolDisplayMannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_sniper_sort;
      LinearLayout sniperSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sniperSortLayout == null) {
        break missingId;
      }

      id = R.id.ll_sniper_sort_by_change;
      LinearLayout sniperSortByChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sniperSortByChangeLayout == null) {
        break missingId;
      }

      id = R.id.ll_treasure_list_title_container;
      LinearLayout treasureListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (treasureListTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_treasure_sort_by_change;
      LinearLayout treasureSortByChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (treasureSortByChangeLayout == null) {
        break missingId;
      }

      id = R.id.lv_hot_coin;
      StatedRecyclerView hotCoinList = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinList == null) {
        break missingId;
      }

      id = R.id.tv_24_h_up_down;
      TextView change24hText = ViewBindings.findChildViewById(rootView, id);
      if (change24hText == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView priceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoText == null) {
        break missingId;
      }

      id = R.id.tv_sniper_list_title_left;
      TextView sniperListTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (sniperListTitleLeftText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_treasure_holders;
      TextView treasureHoldersText = ViewBindings.findChildViewById(rootView, id);
      if (treasureHoldersText == null) {
        break missingId;
      }

      id = R.id.tv_treasure_pool;
      TextView treasurePoolText = ViewBindings.findChildViewById(rootView, id);
      if (treasurePoolText == null) {
        break missingId;
      }

      id = R.id.tv_treasure_price_with_currency;
      TextView treasurePriceText = ViewBindings.findChildViewById(rootView, id);
      if (treasurePriceText == null) {
        break missingId;
      }

      // The view under view_empty is only used to build its nested binding; the field stores that
      // binding, not this view.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs before the vv_space lookup, so anything thrown by the nested bind comes ahead of the
      // check below.
      LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(viewEmpty);

      id = R.id.vv_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout. Any other root type
      // ends here with a ClassCastException, after all lookups have passed.
      return new IncludeHomeCoinListBinding((LinearLayout) rootView, coinChainBscTv, coinChainEthTv,
          coinChainGroup, coinClassifyText, coinTokenLayout, sniperPoolDisplayMannerIcon,
          changeSortIcon, classifySortIcon, priceLabelIcon, priceMarketCapSwitchIcon, priceSortIcon,
          rushSortIcon, sniperChangeUpDownIcon, sniperSortIcon, treasureChangeUpDownIcon,
          changeSortLayout, otherListTitleLayout, priceMarketCapSwitchLayout, priceSortLayout,
          rushSortLayout, sniperListTitleLayout, sniperPoolDisplayMannerLayout, sniperSortLayout,
          sniperSortByChangeLayout, treasureListTitleLayout, treasureSortByChangeLayout,
          hotCoinList, change24hText, priceInfoText, sniperListTitleLeftText, timeText,
          treasureHoldersText, treasurePoolText, treasurePriceText, emptyDataBinding, spaceView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a name ending in id/coin_chain_eth_tv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException whichever view was missing; only the message text tells
    // callers which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
