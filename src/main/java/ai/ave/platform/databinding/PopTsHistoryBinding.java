/*
 * Binds the pop_ts_history layout into one object of typed view references, so callers do not
 * repeat findViewById. The inflate overloads create the tree from R.layout.pop_ts_history and hand
 * it to bind. bind resolves twenty-seven child ids in a fixed order, wraps the header child in its
 * own ItemTsHistoryBinding, and reuses the root as both rootView and slWallet. The first child
 * that cannot be found stops the lookups and raises a NullPointerException naming that id, so no
 * partial binding is ever returned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.DisableScrollRecycleView;
import ai.ave.platform.view.shape.ShapeLayout;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopTsHistoryBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as slWallet; getRoot returns this reference.
   */
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final FrameLayout btnAttention;

  @NonNull
  public final FrameLayout btnView;

  /**
   * Holds a nested binding rather than a View: bind passes the found header child to
   * ItemTsHistoryBinding.bind, and the header's inner views are reached through this object.
   */
  @NonNull
  public final ItemTsHistoryBinding headerLayout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final DisableScrollRecycleView listHistory;

  @NonNull
  public final FrameLayout listTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressHold;

  @NonNull
  public final RecyclerView rvWalletDetailWalletTag;

  /**
   * Filled by no child lookup: bind passes the root itself, so this field and rootView point at
   * one ShapeLayout.
   */
  @NonNull
  public final ShapeLayout slWallet;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAverageBuyPrice;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitText;

  @NonNull
  public final TextView tvTitleProfitText;

  @NonNull
  public final TextView tvTitleToken;

  @NonNull
  public final TextView tvTitleTokenBalance;

  @NonNull
  public final TextView tvTitleWinRate;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTotalBuy;

  @NonNull
  public final TextView tvTotalSell;

  @NonNull
  public final TextView tvWinRate;

  /**
   * Parameter order differs from field order: rootView comes first and slWallet last, after all
   * the TextViews. Many parameters share the TextView or FrameLayout type, so swapping two of them
   * still compiles but binds the wrong widget; direct callers must keep exactly this order.
   */
  public PopTsHistoryBinding(@NonNull ShapeLayout rootView, @NonNull FrameLayout btnAttention,
      @NonNull FrameLayout btnView, @NonNull ItemTsHistoryBinding headerLayout,
      @NonNull ImageView ivCopy, @NonNull ImageView ivEdit, @NonNull ImageView ivIcon,
      @NonNull DisableScrollRecycleView listHistory, @NonNull FrameLayout listTitle,
      @NonNull LinearLayout ll, @NonNull ProgressBar progressHold,
      @NonNull RecyclerView rvWalletDetailWalletTag,
      @NonNull TextView tvAge, @NonNull TextView tvAttention, @NonNull TextView tvAverageBuyPrice,
      @NonNull TextView tvHold, @NonNull TextView tvName, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitText, @NonNull TextView tvTitleProfitText,
      @NonNull TextView tvTitleToken, @NonNull TextView tvTitleTokenBalance,
      @NonNull TextView tvTitleWinRate, @NonNull TextView tvToken, @NonNull TextView tvTokenBalance,
      @NonNull TextView tvTotalBuy, @NonNull TextView tvTotalSell, @NonNull TextView tvWinRate,
      @NonNull ShapeLayout slWallet) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnView = btnView;
    this.headerLayout = headerLayout;
    this.ivCopy = ivCopy;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.listHistory = listHistory;
    this.listTitle = listTitle;
    this.ll = ll;
    this.progressHold = progressHold;
    this.rvWalletDetailWalletTag = rvWalletDetailWalletTag;
    this.slWallet = slWallet;
    this.tvAge = tvAge;
    this.tvAttention = tvAttention;
    this.tvAverageBuyPrice = tvAverageBuyPrice;
    this.tvHold = tvHold;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
    this.tvProfitText = tvProfitText;
    this.tvTitleProfitText = tvTitleProfitText;
    this.tvTitleToken = tvTitleToken;
    this.tvTitleTokenBalance = tvTitleTokenBalance;
    this.tvTitleWinRate = tvTitleWinRate;
    this.tvToken = tvToken;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTotalBuy = tvTotalBuy;
    this.tvTotalSell = tvTotalSell;
    this.tvWinRate = tvWinRate;
  }

  /**
   * Declares ShapeLayout instead of View as a covariant override of ViewBinding.getRoot, so
   * callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's
    // layout_* attributes take effect only once a container later assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_ts_history, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. addView runs before bind, so if a child
      // is missing, the exception comes after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTsHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, the exception names
      // only the first one reached. findChildViewById searches the root's descendants, not the
      // root itself.
      id = R.id.btn_attention;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // btn_attention that is not a FrameLayout fails here with ClassCastException, not the
      // missing-view message.
      FrameLayout btnAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_view;
      FrameLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Typed as plain View because only its presence is checked here; the typed wrapper is built
      // on the next line.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws leaves bind before iv_copy and
      // the later ids are checked.
      ItemTsHistoryBinding binding_headerLayout = ItemTsHistoryBinding.bind(headerLayout);

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.list_history;
      DisableScrollRecycleView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.list_title;
      FrameLayout listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress_hold;
      ProgressBar progressHold = ViewBindings.findChildViewById(rootView, id);
      if (progressHold == null) {
        break missingId;
      }

      id = R.id.rv_wallet_detail_wallet_tag;
      RecyclerView rvWalletDetailWalletTag = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletDetailWalletTag == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_average_buy_price;
      TextView tvAverageBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_text;
      TextView tvProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitText == null) {
        break missingId;
      }

      id = R.id.tv_title_profit_text;
      TextView tvTitleProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfitText == null) {
        break missingId;
      }

      id = R.id.tv_title_token;
      TextView tvTitleToken = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToken == null) {
        break missingId;
      }

      id = R.id.tv_title_token_balance;
      TextView tvTitleTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTokenBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_win_rate;
      TextView tvTitleWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWinRate == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_token_balance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_buy;
      TextView tvTotalBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuy == null) {
        break missingId;
      }

      id = R.id.tv_total_sell;
      TextView tvTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSell == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      TextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // The root layout is also exposed as slWallet.
      ShapeLayout slWallet = (ShapeLayout) rootView;
      // The root fills both the first and the last argument, matching the constructor's rootView
      // and slWallet slots.
      return new PopTsHistoryBinding(slWallet, btnAttention, btnView, binding_headerLayout,
          ivCopy, ivEdit, ivIcon, listHistory, listTitle, ll, progressHold, rvWalletDetailWalletTag,
          tvAge, tvAttention, tvAverageBuyPrice, tvHold, tvName, tvProfit, tvProfitText,
          tvTitleProfitText, tvTitleToken, tvTitleTokenBalance, tvTitleWinRate, tvToken,
          tvTokenBalance, tvTotalBuy, tvTotalSell, tvWinRate, slWallet);
    }
    // Reached only through a break. id still holds the last constant assigned, which is the one
    // whose lookup returned null: if every view up to tv_age exists but tv_age does not, id equals
    // R.id.tv_age. getResourceName then returns its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown on purpose rather than by a dereference, and its message carries the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
