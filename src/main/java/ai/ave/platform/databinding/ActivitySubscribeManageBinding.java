/*
 * Binds the subscribe management layout, R.layout.activity_subscribe_manage, to typed fields for
 * its text views, images, sort controls, tip area and RecyclerView. The inflate overloads create
 * the tree and delegate to bind, which finds each child in a fixed order and only then calls the
 * constructor. One child is an included toolbar. It is exposed as a nested LayoutToolbarBinding
 * and not as a plain view, so callers reach the toolbar's own children through tvToolbar. A failed
 * lookup at any step ends binding with a NullPointerException that names the missing ID.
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

public final class ActivitySubscribeManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinClassifyTv;

  @NonNull
  public final LinearLayout coinTokenLl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout llChangeSort;

  @NonNull
  public final LinearLayout llPriceSort;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemoveAllCoin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LayoutToolbarBinding tvToolbar;

  /**
   * Stores each argument as given, with no lookup or check of its own. bind is the path that
   * proves each view exists before calling this, and it passes the toolbar as an already-built
   * nested binding.
   */
  public ActivitySubscribeManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinClassifyTv, @NonNull LinearLayout coinTokenLl,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPriceSort, @NonNull ImageView ivRing,
      @NonNull LinearLayout llChangeSort, @NonNull LinearLayout llPriceSort,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvSubscribe, @NonNull TextView tvPrice,
      @NonNull TextView tvRemoveAllCoin, @NonNull TextView tvTip,
      @NonNull LayoutToolbarBinding tvToolbar) {
    this.rootView = rootView;
    this.coinClassifyTv = coinClassifyTv;
    this.coinTokenLl = coinTokenLl;
    this.ivDelete = ivDelete;
    this.ivPriceSort = ivPriceSort;
    this.ivRing = ivRing;
    this.llChangeSort = llChangeSort;
    this.llPriceSort = llPriceSort;
    this.rlTip = rlTip;
    this.rvSubscribe = rvSubscribe;
    this.tvPrice = tvPrice;
    this.tvRemoveAllCoin = tvRemoveAllCoin;
    this.tvTip = tvTip;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller must add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout parameters, because attachment is
    // always false here. A true attachToParent then adds the root manually, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_subscribe_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for any missing child. A break skips the constructor
    // and reaches the throw with id set to the last ID tried. If coin_classify_tv is absent, no
    // other child is searched and the message names coin_classify_tv.
    missingId: {
      id = R.id.coin_classify_tv;
      TextView coinClassifyTv = ViewBindings.findChildViewById(rootView, id);
      if (coinClassifyTv == null) {
        break missingId;
      }

      id = R.id.coin_token_ll;
      LinearLayout coinTokenLl = ViewBindings.findChildViewById(rootView, id);
      if (coinTokenLl == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout llChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSort == null) {
        break missingId;
      }

      id = R.id.ll_price_sort;
      LinearLayout llPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (llPriceSort == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_subscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remove_all_coin;
      TextView tvRemoveAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAllCoin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout; its
      // specific type comes from the nested binding below.
      View tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding, so the field holds a
      // LayoutToolbarBinding whose children were found within that included tree.
      LayoutToolbarBinding binding_tvToolbar = LayoutToolbarBinding.bind(tvToolbar);

      // Casting to LinearLayout means a root of any other type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ActivitySubscribeManageBinding((LinearLayout) rootView, coinClassifyTv,
          coinTokenLl, ivDelete, ivPriceSort, ivRing, llChangeSort, llPriceSort, rlTip, rvSubscribe,
          tvPrice, tvRemoveAllCoin, tvTip, binding_tvToolbar);
    }
    // The numeric ID is resolved to its resource name so that the exception reports which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
