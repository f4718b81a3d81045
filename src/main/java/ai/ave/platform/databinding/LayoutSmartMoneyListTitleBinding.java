/*
 * Gives typed access to the views of layout_smart_money_list_title: seven ImageView and seven
 * LinearLayout children whose names share the suffixes 10x, 2xTo4x, 4xTo10x, Pnl, Txs, Volume and
 * WinRate. inflate builds the layout and hands its root to bind. bind looks up all fourteen IDs,
 * first every image and then every container, and calls the constructor only after all have been
 * found. If a lookup fails, bind throws and names the first missing ID in that order.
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

public final class LayoutSmartMoneyListTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root class fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Image and container fields share suffixes, but each is found on its own by ID anywhere below
   * the root, so an image need not lie inside the container with the same suffix.
   */
  @NonNull
  public final ImageView ivSmartMoneySortBy10x;

  @NonNull
  public final ImageView ivSmartMoneySortBy2xTo4x;

  @NonNull
  public final ImageView ivSmartMoneySortBy4xTo10x;

  @NonNull
  public final ImageView ivSmartMoneySortByPnl;

  @NonNull
  public final ImageView ivSmartMoneySortByTxs;

  @NonNull
  public final ImageView ivSmartMoneySortByVolume;

  @NonNull
  public final ImageView ivSmartMoneySortByWinRate;

  @NonNull
  public final LinearLayout llSmartMoneySortBy10x;

  @NonNull
  public final LinearLayout llSmartMoneySortBy2xTo4x;

  @NonNull
  public final LinearLayout llSmartMoneySortBy4xTo10x;

  @NonNull
  public final LinearLayout llSmartMoneySortByPnl;

  @NonNull
  public final LinearLayout llSmartMoneySortByTxs;

  @NonNull
  public final LinearLayout llSmartMoneySortByVolume;

  @NonNull
  public final LinearLayout llSmartMoneySortByWinRate;

  public LayoutSmartMoneyListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSmartMoneySortBy10x, @NonNull ImageView ivSmartMoneySortBy2xTo4x,
      @NonNull ImageView ivSmartMoneySortBy4xTo10x, @NonNull ImageView ivSmartMoneySortByPnl,
      @NonNull ImageView ivSmartMoneySortByTxs, @NonNull ImageView ivSmartMoneySortByVolume,
      @NonNull ImageView ivSmartMoneySortByWinRate, @NonNull LinearLayout llSmartMoneySortBy10x,
      @NonNull LinearLayout llSmartMoneySortBy2xTo4x,
      @NonNull LinearLayout llSmartMoneySortBy4xTo10x, @NonNull LinearLayout llSmartMoneySortByPnl,
      @NonNull LinearLayout llSmartMoneySortByTxs, @NonNull LinearLayout llSmartMoneySortByVolume,
      @NonNull LinearLayout llSmartMoneySortByWinRate) {
    this.rootView = rootView;
    this.ivSmartMoneySortBy10x = ivSmartMoneySortBy10x;
    this.ivSmartMoneySortBy2xTo4x = ivSmartMoneySortBy2xTo4x;
    this.ivSmartMoneySortBy4xTo10x = ivSmartMoneySortBy4xTo10x;
    this.ivSmartMoneySortByPnl = ivSmartMoneySortByPnl;
    this.ivSmartMoneySortByTxs = ivSmartMoneySortByTxs;
    this.ivSmartMoneySortByVolume = ivSmartMoneySortByVolume;
    this.ivSmartMoneySortByWinRate = ivSmartMoneySortByWinRate;
    this.llSmartMoneySortBy10x = llSmartMoneySortBy10x;
    this.llSmartMoneySortBy2xTo4x = llSmartMoneySortBy2xTo4x;
    this.llSmartMoneySortBy4xTo10x = llSmartMoneySortBy4xTo10x;
    this.llSmartMoneySortByPnl = llSmartMoneySortByPnl;
    this.llSmartMoneySortByTxs = llSmartMoneySortByTxs;
    this.llSmartMoneySortByVolume = llSmartMoneySortByVolume;
    this.llSmartMoneySortByWinRate = llSmartMoneySortByWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartMoneyListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout attributes that need one are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartMoneyListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; the attach happens
    // below, which keeps the returned root equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_smart_money_list_title, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartMoneyListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the failed view. Example: if all
    // seven images are found but ll_smart_money_sort_by_pnl is absent, the block exits after three
    // containers succeed, with id holding that ID.
    missingId: {
      id = R.id.iv_smart_money_sort_by_10x;
      // findChildViewById looks only below the root and returns null when no child has the ID.
      ImageView ivSmartMoneySortBy10x = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortBy10x == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_2x_to_4x;
      ImageView ivSmartMoneySortBy2xTo4x = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortBy2xTo4x == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_4x_to_10x;
      ImageView ivSmartMoneySortBy4xTo10x = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortBy4xTo10x == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_pnl;
      ImageView ivSmartMoneySortByPnl = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortByPnl == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_txs;
      ImageView ivSmartMoneySortByTxs = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortByTxs == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_volume;
      ImageView ivSmartMoneySortByVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortByVolume == null) {
        break missingId;
      }

      id = R.id.iv_smart_money_sort_by_win_rate;
      ImageView ivSmartMoneySortByWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartMoneySortByWinRate == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_10x;
      LinearLayout llSmartMoneySortBy10x = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortBy10x == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_2x_to_4x;
      LinearLayout llSmartMoneySortBy2xTo4x = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortBy2xTo4x == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_4x_to_10x;
      LinearLayout llSmartMoneySortBy4xTo10x = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortBy4xTo10x == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_pnl;
      LinearLayout llSmartMoneySortByPnl = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortByPnl == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_txs;
      LinearLayout llSmartMoneySortByTxs = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortByTxs == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_volume;
      LinearLayout llSmartMoneySortByVolume = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortByVolume == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_sort_by_win_rate;
      LinearLayout llSmartMoneySortByWinRate = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneySortByWinRate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new LayoutSmartMoneyListTitleBinding((LinearLayout) rootView, ivSmartMoneySortBy10x,
          ivSmartMoneySortBy2xTo4x, ivSmartMoneySortBy4xTo10x, ivSmartMoneySortByPnl,
          ivSmartMoneySortByTxs, ivSmartMoneySortByVolume, ivSmartMoneySortByWinRate,
          llSmartMoneySortBy10x, llSmartMoneySortBy2xTo4x, llSmartMoneySortBy4xTo10x,
          llSmartMoneySortByPnl, llSmartMoneySortByTxs, llSmartMoneySortByVolume,
          llSmartMoneySortByWinRate);
    }
    // The resource name reads as package:type/entry, giving for the case above Missing required
    // view with ID: <package>:id/ll_smart_money_sort_by_pnl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
