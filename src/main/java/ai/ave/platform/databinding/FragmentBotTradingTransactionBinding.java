/*
 * Holds typed references to the views of the fragment_bot_trading_transaction layout, so callers
 * reach each one without their own id lookups. Either inflate overload reads the layout and passes
 * its root to bind. bind looks up sixteen required children by id in a fixed order and stops at
 * the first one that is absent. If all are found, it casts the root to LinearLayout and hands
 * every view to the constructor. All fields are final and set once, so a binding always refers to
 * the single view tree it was built from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is non-null whenever the instance comes from bind, because bind reaches the
 * constructor only after all sixteen lookups succeed.
 */
public final class FragmentBotTradingTransactionBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBotTxsFilter;

  @NonNull
  public final RelativeLayout llCountTime;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTxFilter;

  @NonNull
  public final RecyclerView rvTx;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMin;

  @NonNull
  public final TextView tvCountDownSec;

  @NonNull
  public final TextView tvCountDownSplitLeft;

  @NonNull
  public final TextView tvCountDownSplitRight;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTvl;

  /**
   * Only stores references and does no checks, so a direct caller must supply views from one tree
   * itself; bind is the path that guarantees the non-null contract.
   */
  public FragmentBotTradingTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBotTxsFilter, @NonNull RelativeLayout llCountTime,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTxFilter, @NonNull RecyclerView rvTx,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChange,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMin,
      @NonNull TextView tvCountDownSec, @NonNull TextView tvCountDownSplitLeft,
      @NonNull TextView tvCountDownSplitRight, @NonNull TextView tvCountDownTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvTvl) {
    this.rootView = rootView;
    this.ivBotTxsFilter = ivBotTxsFilter;
    this.llCountTime = llCountTime;
    this.llPrice = llPrice;
    this.llTxFilter = llTxFilter;
    this.rvTx = rvTx;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChange = tvChange;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMin = tvCountDownMin;
    this.tvCountDownSec = tvCountDownSec;
    this.tvCountDownSplitLeft = tvCountDownSplitLeft;
    this.tvCountDownSplitRight = tvCountDownSplitRight;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTvl = tvTvl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotTradingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotTradingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout params from it, and the return value stays the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_bot_trading_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotTradingTransactionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that could
    // not be found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block can only
    // be left normally through its return.
    missingId: {
      id = R.id.iv_bot_txs_filter;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but a different class fails
      // with ClassCastException instead of returning null.
      ImageView ivBotTxsFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBotTxsFilter == null) {
        break missingId;
      }

      id = R.id.ll_count_time;
      RelativeLayout llCountTime = ViewBindings.findChildViewById(rootView, id);
      if (llCountTime == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tx_filter;
      LinearLayout llTxFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTxFilter == null) {
        break missingId;
      }

      id = R.id.rv_tx;
      RecyclerView rvTx = ViewBindings.findChildViewById(rootView, id);
      if (rvTx == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_min;
      TextView tvCountDownMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMin == null) {
        break missingId;
      }

      id = R.id.tv_count_down_sec;
      TextView tvCountDownSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSec == null) {
        break missingId;
      }

      id = R.id.tv_count_down_split_left;
      TextView tvCountDownSplitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSplitLeft == null) {
        break missingId;
      }

      id = R.id.tv_count_down_split_right;
      TextView tvCountDownSplitRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSplitRight == null) {
        break missingId;
      }

      id = R.id.tv_count_down_title;
      TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_tvl;
      TextView tvTvl = ViewBindings.findChildViewById(rootView, id);
      if (tvTvl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a layout whose top view has another class
      // fails with ClassCastException after every lookup has passed.
      return new FragmentBotTradingTransactionBinding((LinearLayout) rootView, ivBotTxsFilter,
          llCountTime, llPrice, llTxFilter, rvTx, tvAmountLabel, tvChange, tvCountDownHour,
          tvCountDownMin, tvCountDownSec, tvCountDownSplitLeft, tvCountDownSplitRight,
          tvCountDownTitle, tvPrice, tvPriceLabel, tvTvl);
    }
    // getResourceName gives the full package:type/entry name; for example, if tv_tvl were absent,
    // the message would end in id/tv_tvl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
