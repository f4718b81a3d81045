/*
 * Collects typed references to the 32 required views of the fragment_home_nft_market layout, whose
 * root is a NestedScrollView, so the fragment reads chart, tab, list, switch and text views as
 * fields. inflate creates the view tree and passes it to bind, which searches for each id beneath
 * the root in a fixed order, wraps the empty-state container in its own nested binding and, if
 * every view is found, builds one instance through the constructor. If any view is absent, bind
 * stops at the first one and throws a NullPointerException naming its resource. Fields are final
 * and assigned only in the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.kline.KLineView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeNftMarketBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Custom chart type from the app's kline package; bind only finds it by id and does no set-up on
   * it.
   */
  @NonNull
  public final KLineView chartView;

  @NonNull
  public final ImageView ivTopDetailExpand;

  @NonNull
  public final LinearLayout llHolderHeader;

  @NonNull
  public final LinearLayout llKlineReduceNoise;

  @NonNull
  public final LinearLayout llTxs;

  @NonNull
  public final LinearLayout llTxsHeader;

  @NonNull
  public final RecyclerView lvTxs;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final Switch swReduceNoise;

  @NonNull
  public final TabLayout tlDetail;

  @NonNull
  public final TabLayout tlTime;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinPriceUsd;

  @NonNull
  public final TextView tvCoinRange;

  @NonNull
  public final TextView tvDiluted;

  @NonNull
  public final TextView tvDilutedLabel;

  @NonNull
  public final TextView tvFloorPrice;

  @NonNull
  public final TextView tvFloorPriceLabel;

  @NonNull
  public final TextView tvHighRiskTips;

  @NonNull
  public final TextView tvHolders;

  @NonNull
  public final TextView tvHoldersLabel;

  @NonNull
  public final TextView tvHour24HighLabel;

  @NonNull
  public final TextView tvPoolChain;

  @NonNull
  public final TextView tvPoolChainLabel;

  @NonNull
  public final TextView tvPoolSize;

  @NonNull
  public final TextView tvPoolSizeLabel;

  @NonNull
  public final TextView tvVolumeLabel;

  @NonNull
  public final View vMiddleLine;

  /**
   * A nested binding rather than a view: bind locates the container by id and wraps it, so the
   * empty-state children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataDarkBinding viewEmptyTxs;

  /**
   * Declared as a TextView, so the lookup in bind returns it as one; if the layout element with
   * this id were another class, the assignment would fail with ClassCastException.
   */
  @NonNull
  public final TextView viewKlineEmpty;

  @NonNull
  public final SpinKitView viewKlineLoading;

  /**
   * Parameters follow the field order, and bind passes its arguments in that same order. Because
   * many parameters share the TextView type, swapping two would still compile but would attach the
   * wrong views, so a new view must go in at the matching position in both the signature and the
   * call in bind. No argument is checked here.
   */
  public FragmentHomeNftMarketBinding(@NonNull NestedScrollView rootView,
      @NonNull KLineView chartView, @NonNull ImageView ivTopDetailExpand,
      @NonNull LinearLayout llHolderHeader, @NonNull LinearLayout llKlineReduceNoise,
      @NonNull LinearLayout llTxs, @NonNull LinearLayout llTxsHeader,
      @NonNull RecyclerView lvTxs, @NonNull RelativeLayout rlInfo,
      @NonNull Switch swReduceNoise, @NonNull TabLayout tlDetail, @NonNull TabLayout tlTime,
      @NonNull TextView tvCoinAddress, @NonNull TextView tvCoinPrice,
      @NonNull TextView tvCoinPriceUsd, @NonNull TextView tvCoinRange,
      @NonNull TextView tvDiluted, @NonNull TextView tvDilutedLabel,
      @NonNull TextView tvFloorPrice, @NonNull TextView tvFloorPriceLabel,
      @NonNull TextView tvHighRiskTips, @NonNull TextView tvHolders,
      @NonNull TextView tvHoldersLabel, @NonNull TextView tvHour24HighLabel,
      @NonNull TextView tvPoolChain, @NonNull TextView tvPoolChainLabel,
      @NonNull TextView tvPoolSize, @NonNull TextView tvPoolSizeLabel,
      @NonNull TextView tvVolumeLabel, @NonNull View vMiddleLine,
      @NonNull LayoutEmptyDataDarkBinding viewEmptyTxs, @NonNull TextView viewKlineEmpty,
      @NonNull SpinKitView viewKlineLoading) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivTopDetailExpand = ivTopDetailExpand;
    this.llHolderHeader = llHolderHeader;
    this.llKlineReduceNoise = llKlineReduceNoise;
    this.llTxs = llTxs;
    this.llTxsHeader = llTxsHeader;
    this.lvTxs = lvTxs;
    this.rlInfo = rlInfo;
    this.swReduceNoise = swReduceNoise;
    this.tlDetail = tlDetail;
    this.tlTime = tlTime;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinPriceUsd = tvCoinPriceUsd;
    this.tvCoinRange = tvCoinRange;
    this.tvDiluted = tvDiluted;
    this.tvDilutedLabel = tvDilutedLabel;
    this.tvFloorPrice = tvFloorPrice;
    this.tvFloorPriceLabel = tvFloorPriceLabel;
    this.tvHighRiskTips = tvHighRiskTips;
    this.tvHolders = tvHolders;
    this.tvHoldersLabel = tvHoldersLabel;
    this.tvHour24HighLabel = tvHour24HighLabel;
    this.tvPoolChain = tvPoolChain;
    this.tvPoolChainLabel = tvPoolChainLabel;
    this.tvPoolSize = tvPoolSize;
    this.tvPoolSizeLabel = tvPoolSizeLabel;
    this.tvVolumeLabel = tvVolumeLabel;
    this.vMiddleLine = vMiddleLine;
    this.viewEmptyTxs = viewEmptyTxs;
    this.viewKlineEmpty = viewKlineEmpty;
    this.viewKlineLoading = viewKlineLoading;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root that bind received, typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeNftMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and its root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNftMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching is left to addView below so the root is
    // added once, and only when requested.
    View root = inflater.inflate(R.layout.fragment_home_nft_market, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so it covers the same tree that is now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNftMarketBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a failed lookup breaks out, it still names the view
    // that was not found.
    int id;
    // Labeled block: each break skips the return and falls through to the single throw below.
    // Searches run in this order and stop at the first absence; for example, if both tv_holders
    // and tv_pool_size are missing, the search stops at tv_holders and only that name appears in
    // the message.
    missingId: {
      id = R.id.chart_view;
      // The lookup's generic result is cast to the declared variable type, so a view with the
      // right id but the wrong class fails here with ClassCastException rather than with the
      // missing-view error.
      KLineView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_top_detail_expand;
      ImageView ivTopDetailExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDetailExpand == null) {
        break missingId;
      }

      id = R.id.ll_holder_header;
      LinearLayout llHolderHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHolderHeader == null) {
        break missingId;
      }

      id = R.id.ll_kline_reduce_noise;
      LinearLayout llKlineReduceNoise = ViewBindings.findChildViewById(rootView, id);
      if (llKlineReduceNoise == null) {
        break missingId;
      }

      id = R.id.ll_txs;
      LinearLayout llTxs = ViewBindings.findChildViewById(rootView, id);
      if (llTxs == null) {
        break missingId;
      }

      id = R.id.ll_txs_header;
      LinearLayout llTxsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTxsHeader == null) {
        break missingId;
      }

      id = R.id.lv_txs;
      RecyclerView lvTxs = ViewBindings.findChildViewById(rootView, id);
      if (lvTxs == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.sw_reduce_noise;
      Switch swReduceNoise = ViewBindings.findChildViewById(rootView, id);
      if (swReduceNoise == null) {
        break missingId;
      }

      id = R.id.tl_detail;
      TabLayout tlDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlDetail == null) {
        break missingId;
      }

      id = R.id.tl_time;
      TabLayout tlTime = ViewBindings.findChildViewById(rootView, id);
      if (tlTime == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_price_usd;
      TextView tvCoinPriceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPriceUsd == null) {
        break missingId;
      }

      id = R.id.tv_coin_range;
      TextView tvCoinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRange == null) {
        break missingId;
      }

      id = R.id.tv_diluted;
      TextView tvDiluted = ViewBindings.findChildViewById(rootView, id);
      if (tvDiluted == null) {
        break missingId;
      }

      id = R.id.tv_diluted_label;
      TextView tvDilutedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDilutedLabel == null) {
        break missingId;
      }

      id = R.id.tv_floor_price;
      TextView tvFloorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPrice == null) {
        break missingId;
      }

      id = R.id.tv_floor_price_label;
      TextView tvFloorPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_high_risk_tips;
      TextView tvHighRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_holders;
      TextView tvHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvHolders == null) {
        break missingId;
      }

      id = R.id.tv_holders_label;
      TextView tvHoldersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldersLabel == null) {
        break missingId;
      }

      id = R.id.tv_hour_24_high_label;
      TextView tvHour24HighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHour24HighLabel == null) {
        break missingId;
      }

      id = R.id.tv_pool_chain;
      TextView tvPoolChain = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolChain == null) {
        break missingId;
      }

      id = R.id.tv_pool_chain_label;
      TextView tvPoolChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_pool_size;
      TextView tvPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolSize == null) {
        break missingId;
      }

      id = R.id.tv_pool_size_label;
      TextView tvPoolSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolSizeLabel == null) {
        break missingId;
      }

      id = R.id.tv_volume_label;
      TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = R.id.view_empty_txs;
      // Found as a plain View because it is only a container; the typed access comes from the
      // nested binding made from it just below.
      View viewEmptyTxs = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyTxs == null) {
        break missingId;
      }
      // The nested bind checks the empty-state layout's own children and can throw its own
      // missing-view error before the two remaining kline views are searched.
      LayoutEmptyDataDarkBinding binding_viewEmptyTxs = LayoutEmptyDataDarkBinding.bind(viewEmptyTxs);

      id = R.id.view_kline_empty;
      TextView viewKlineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewKlineEmpty == null) {
        break missingId;
      }

      id = R.id.view_kline_loading;
      SpinKitView viewKlineLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewKlineLoading == null) {
        break missingId;
      }

      // Every lookup returned a view, so no argument is null; the argument order must stay in step
      // with the constructor's parameter order.
      return new FragmentHomeNftMarketBinding((NestedScrollView) rootView, chartView,
          ivTopDetailExpand, llHolderHeader, llKlineReduceNoise, llTxs, llTxsHeader, lvTxs,
          rlInfo, swReduceNoise, tlDetail, tlTime, tvCoinAddress, tvCoinPrice, tvCoinPriceUsd,
          tvCoinRange, tvDiluted, tvDilutedLabel, tvFloorPrice, tvFloorPriceLabel, tvHighRiskTips,
          tvHolders, tvHoldersLabel, tvHour24HighLabel, tvPoolChain, tvPoolChainLabel, tvPoolSize,
          tvPoolSizeLabel, tvVolumeLabel, vMiddleLine, binding_viewEmptyTxs, viewKlineEmpty,
          viewKlineLoading);
    }
    // Maps the failed numeric id to its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
