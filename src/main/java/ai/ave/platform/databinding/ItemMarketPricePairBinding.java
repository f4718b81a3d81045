/*
 * Gives typed access to the children of the item_market_price_pair layout, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind, which looks up eleven children by id in
 * order and then exposes the root a second time as rootLayout. Some fields are named apart from
 * their ids: fl is found by fl_pair_lock, ll by ll_current and pb by pb_pair_lock, and
 * tvCurrentPairFlag is an ImageView. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketPricePairBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; rootLayout refers to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivFakePoolFlag;

  @NonNull
  public final ImageView ivPairAmm;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar pb;

  /**
   * bind assigns this lookup to an ImageView, so a different view type under tv_current_pair_flag
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final ImageView tvCurrentPairFlag;

  @NonNull
  public final TextView tvPairAmount1;

  @NonNull
  public final TextView tvPairAmount2;

  @NonNull
  public final TextView tvPairLiquidity;

  @NonNull
  public final TextView tvPairName1;

  @NonNull
  public final TextView tvPairName2;

  /**
   * Not a separate child: bind sets it to the root view, so it equals rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ItemMarketPricePairBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivFakePoolFlag, @NonNull ImageView ivPairAmm, @NonNull LinearLayout ll,
      @NonNull ProgressBar pb, @NonNull ImageView tvCurrentPairFlag,
      @NonNull TextView tvPairAmount1, @NonNull TextView tvPairAmount2,
      @NonNull TextView tvPairLiquidity, @NonNull TextView tvPairName1,
      @NonNull TextView tvPairName2, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivFakePoolFlag = ivFakePoolFlag;
    this.ivPairAmm = ivPairAmm;
    this.ll = ll;
    this.pb = pb;
    this.tvCurrentPairFlag = tvCurrentPairFlag;
    this.tvPairAmount1 = tvPairAmount1;
    this.tvPairAmount2 = tvPairAmount2;
    this.tvPairLiquidity = tvPairLiquidity;
    this.tvPairName1 = tvPairName1;
    this.tvPairName2 = tvPairName2;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketPricePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketPricePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. The parent, if given,
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_market_price_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPricePairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, so if both iv_pair_amm and tv_pair_name2 are absent, the
    // thrown message names iv_pair_amm.
    missingId: {
      id = R.id.fl_pair_lock;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_fake_pool_flag;
      ImageView ivFakePoolFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFakePoolFlag == null) {
        break missingId;
      }

      id = R.id.iv_pair_amm;
      ImageView ivPairAmm = ViewBindings.findChildViewById(rootView, id);
      if (ivPairAmm == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pb_pair_lock;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_current_pair_flag;
      ImageView tvCurrentPairFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPairFlag == null) {
        break missingId;
      }

      id = R.id.tv_pair_amount1;
      TextView tvPairAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPairAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_pair_amount2;
      TextView tvPairAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPairAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_pair_liquidity;
      TextView tvPairLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPairLiquidity == null) {
        break missingId;
      }

      id = R.id.tv_pair_name1;
      TextView tvPairName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName1 == null) {
        break missingId;
      }

      id = R.id.tv_pair_name2;
      TextView tvPairName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName2 == null) {
        break missingId;
      }

      // Cast only after all eleven lookups succeed; a root of another type throws
      // ClassCastException here, before the constructor call.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemMarketPricePairBinding((LinearLayout) rootView, fl, ivFakePoolFlag, ivPairAmm,
          ll, pb, tvCurrentPairFlag, tvPairAmount1, tvPairAmount2, tvPairLiquidity, tvPairName1,
          tvPairName2, rootLayout);
    }
    // Only reached through a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
