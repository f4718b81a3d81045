/*
 * Binds the KOL list item layout, rooted at a ShapeLayout, to typed references for twenty-five
 * child views. These include constraint and frame containers, image views, a LineChart, linear
 * rows and text views. inflate builds the tree from R.layout.item_kol without attaching it first,
 * then calls bind. bind resolves each child in a fixed order and builds the instance through the
 * constructor. If any id is absent, bind throws. An instance therefore exists only when every
 * child was found, and its fields never change afterwards, so adapters can keep it per item and
 * reuse it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class ItemKolBinding implements ViewBinding {
  /**
   * Typed as ShapeLayout rather than a platform layout, because bind casts the root to that class;
   * getRoot returns the same type.
   */
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ConstraintLayout clBestToken;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flKolFollow;

  @NonNull
  public final ImageView ivCoinChain;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivKolFollow;

  @NonNull
  public final ImageView ivProfit;

  @NonNull
  public final ImageView ivV;

  /**
   * MPAndroidChart line chart found by line_chart; its data and styling are left entirely to
   * callers of this binding.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llPositions;

  @NonNull
  public final LinearLayout llTw;

  /**
   * A second ShapeLayout inside the root, resolved by sl_top like any other child and kept
   * separately from rootView.
   */
  @NonNull
  public final ShapeLayout slTop;

  @NonNull
  public final TextView titlePnl;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvBestTokenProfit;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLastTrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNearlyHold;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Receives all twenty-five children plus the root in the same order bind finds them. Positional
   * parameters of equal type, such as the many TextViews, are easy to swap silently, so any change
   * here must be matched in the bind call.
   */
  public ItemKolBinding(@NonNull ShapeLayout rootView, @NonNull ConstraintLayout clBestToken,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flKolFollow,
      @NonNull ImageView ivCoinChain, @NonNull ImageView ivCoinIcon, @NonNull ImageView ivHead,
      @NonNull ImageView ivKolFollow, @NonNull ImageView ivProfit, @NonNull ImageView ivV,
      @NonNull LineChart lineChart, @NonNull LinearLayout llPositions,
      @NonNull LinearLayout llTw, @NonNull ShapeLayout slTop, @NonNull TextView titlePnl,
      @NonNull TextView titleRate, @NonNull ImageView topImage,
      @NonNull TextView tvBestTokenProfit, @NonNull TextView tvFans,
      @NonNull TextView tvLastTrade, @NonNull TextView tvName, @NonNull TextView tvNearlyHold,
      @NonNull TextView tvPnl, @NonNull TextView tvProfitRate, @NonNull TextView tvSymbol,
      @NonNull TextView tvWinRate) {
    this.rootView = rootView;
    this.clBestToken = clBestToken;
    this.clTop = clTop;
    this.flKolFollow = flKolFollow;
    this.ivCoinChain = ivCoinChain;
    this.ivCoinIcon = ivCoinIcon;
    this.ivHead = ivHead;
    this.ivKolFollow = ivKolFollow;
    this.ivProfit = ivProfit;
    this.ivV = ivV;
    this.lineChart = lineChart;
    this.llPositions = llPositions;
    this.llTw = llTw;
    this.slTop = slTop;
    this.titlePnl = titlePnl;
    this.titleRate = titleRate;
    this.topImage = topImage;
    this.tvBestTokenProfit = tvBestTokenProfit;
    this.tvFans = tvFans;
    this.tvLastTrade = tvLastTrade;
    this.tvName = tvName;
    this.tvNearlyHold = tvNearlyHold;
    this.tvPnl = tvPnl;
    this.tvProfitRate = tvProfitRate;
    this.tvSymbol = tvSymbol;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKolBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached item with no parent layout parameters, suitable only where the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching stays a separate step
    // below, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKolBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it names the view that was not found rather
    // than the last one found.
    int id;
    missingId: {
      // Lookups run in a fixed order starting here; the first null stops the chain, so later views
      // are never searched.
      id = R.id.cl_best_token;
      ConstraintLayout clBestToken = ViewBindings.findChildViewById(rootView, id);
      if (clBestToken == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_kol_follow;
      FrameLayout flKolFollow = ViewBindings.findChildViewById(rootView, id);
      if (flKolFollow == null) {
        break missingId;
      }

      id = R.id.iv_coin_chain;
      ImageView ivCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_kol_follow;
      ImageView ivKolFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivKolFollow == null) {
        break missingId;
      }

      id = R.id.iv_profit;
      ImageView ivProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfit == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The assignment type casts the found view; a view with id line_chart that is not a
      // LineChart throws ClassCastException rather than taking the missing-id path.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_positions;
      LinearLayout llPositions = ViewBindings.findChildViewById(rootView, id);
      if (llPositions == null) {
        break missingId;
      }

      id = R.id.ll_tw;
      LinearLayout llTw = ViewBindings.findChildViewById(rootView, id);
      if (llTw == null) {
        break missingId;
      }

      id = R.id.sl_top;
      // Only views below the root are searched here; the ShapeLayout cast for the root itself
      // happens later, in the return statement.
      ShapeLayout slTop = ViewBindings.findChildViewById(rootView, id);
      if (slTop == null) {
        break missingId;
      }

      id = R.id.title_pnl;
      TextView titlePnl = ViewBindings.findChildViewById(rootView, id);
      if (titlePnl == null) {
        break missingId;
      }

      id = R.id.title_rate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_best_token_profit;
      TextView tvBestTokenProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvBestTokenProfit == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_last_trade;
      TextView tvLastTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nearly_hold;
      TextView tvNearlyHold = ViewBindings.findChildViewById(rootView, id);
      if (tvNearlyHold == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The cast of rootView to
      // ShapeLayout throws ClassCastException if the root has another type.
      return new ItemKolBinding((ShapeLayout) rootView, clBestToken, clTop, flKolFollow,
          ivCoinChain, ivCoinIcon, ivHead, ivKolFollow, ivProfit, ivV, lineChart, llPositions,
          llTw, slTop, titlePnl, titleRate, topImage, tvBestTokenProfit, tvFans, tvLastTrade,
          tvName, tvNearlyHold, tvPnl, tvProfitRate, tvSymbol, tvWinRate);
    }
    // Converts the failing id to its resource name for the message. If clBestToken through
    // topImage exist but tv_fans is absent, the message names tv_fans, and the eight views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
