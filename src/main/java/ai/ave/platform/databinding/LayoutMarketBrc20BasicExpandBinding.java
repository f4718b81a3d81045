/*
 * Binds the layout_market_brc20_basic_expand layout: one collapse ImageView plus seven child rows,
 * each wrapped in its own LayoutCoinInfoItemBinding so its inner views are reached through that
 * nested binding. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * each row by id in order, binds it, and throws a NullPointerException naming the first absent id.
 * The root must be a LinearLayout, and all fields are fixed at construction.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMarketBrc20BasicExpandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same id, R.id.iv_top_detail_collapse, as the collapse icon in
   * LayoutMarketBasicExpandBinding.
   */
  @NonNull
  public final ImageView collapseIcon;

  /**
   * Nested binding for the row with R.id.ll_chain; the other six follow the same pattern with
   * ll_create, ll_investment, ll_provide, ll_single, ll_time and ll_total.
   */
  @NonNull
  public final LayoutCoinInfoItemBinding chainInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding createInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding investmentInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding provideInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding singleInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding timeInfo;

  @NonNull
  public final LayoutCoinInfoItemBinding totalInfo;

  public LayoutMarketBrc20BasicExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseIcon, @NonNull LayoutCoinInfoItemBinding chainInfo,
      @NonNull LayoutCoinInfoItemBinding createInfo,
      @NonNull LayoutCoinInfoItemBinding investmentInfo,
      @NonNull LayoutCoinInfoItemBinding provideInfo, @NonNull LayoutCoinInfoItemBinding singleInfo,
      @NonNull LayoutCoinInfoItemBinding timeInfo, @NonNull LayoutCoinInfoItemBinding totalInfo) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.chainInfo = chainInfo;
    this.createInfo = createInfo;
    this.investmentInfo = investmentInfo;
    this.provideInfo = provideInfo;
    this.singleInfo = singleInfo;
    this.timeInfo = timeInfo;
    this.totalInfo = totalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketBrc20BasicExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketBrc20BasicExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in LayoutMarketBasicExpandBinding, parent only supplies LayoutParams, attachment happens
    // through addView, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_market_brc20_basic_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups; each row is checked for null before its nested bind, so a missing row is
   * reported here by its own id.
   */
  @NonNull
  public static LayoutMarketBrc20BasicExpandBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_top_detail_collapse;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.ll_chain;
      View chainInfo = ViewBindings.findChildViewById(rootView, id);
      if (chainInfo == null) {
        break missingId;
      }
      // Checks on the views inside the row belong to LayoutCoinInfoItemBinding.bind; this method
      // only makes sure the row itself exists.
      LayoutCoinInfoItemBinding binding_chainInfo = LayoutCoinInfoItemBinding.bind(chainInfo);

      id = R.id.ll_create;
      View createInfo = ViewBindings.findChildViewById(rootView, id);
      if (createInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_createInfo = LayoutCoinInfoItemBinding.bind(createInfo);

      id = R.id.ll_investment;
      View investmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (investmentInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_investmentInfo = LayoutCoinInfoItemBinding.bind(investmentInfo);

      // Example: if ll_provide is absent, the chain, create and investment rows are already bound,
      // the break discards them, and the message ends with id/ll_provide.
      id = R.id.ll_provide;
      View provideInfo = ViewBindings.findChildViewById(rootView, id);
      if (provideInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_provideInfo = LayoutCoinInfoItemBinding.bind(provideInfo);

      id = R.id.ll_single;
      View singleInfo = ViewBindings.findChildViewById(rootView, id);
      if (singleInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_singleInfo = LayoutCoinInfoItemBinding.bind(singleInfo);

      id = R.id.ll_time;
      View timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_timeInfo = LayoutCoinInfoItemBinding.bind(timeInfo);

      id = R.id.ll_total;
      View totalInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalInfo == null) {
        break missingId;
      }
      LayoutCoinInfoItemBinding binding_totalInfo = LayoutCoinInfoItemBinding.bind(totalInfo);

      // The cast to LinearLayout happens only after every row has been found and bound.
      return new LayoutMarketBrc20BasicExpandBinding((LinearLayout) rootView, collapseIcon,
          binding_chainInfo, binding_createInfo, binding_investmentInfo, binding_provideInfo,
          binding_singleInfo, binding_timeInfo, binding_totalInfo);
    }
    // Same error path as LayoutMarketBasicExpandBinding: the id left by the failed lookup is
    // resolved to its resource name and reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
