/*
 * Binds the view_market_alpha_head layout, whose LinearLayout root holds text views, four sort and
 * switch icons, and three nested LinearLayouts. inflate builds the tree and passes its root to
 * bind. bind finds ten required children by id, takes llContainer from the root itself, and throws
 * naming the first id that is missing. No listeners or sort state live here; callers wire up the
 * views.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMarketAlphaHeadBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout once for llContainer and again for this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinClassifyTv;

  @NonNull
  public final LinearLayout coinTokenLl;

  /**
   * These icons match llChangeSort, llPriceSort and coinClassifyTv by name only; the binding
   * itself keeps no link between them.
   */
  @NonNull
  public final ImageView ivChangeSort;

  @NonNull
  public final ImageView ivClassifySort;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final ImageView ivSwitchLiq;

  @NonNull
  public final LinearLayout llChangeSort;

  /**
   * Not a child lookup: bind assigns the root view here, so llContainer and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPriceSort;

  /**
   * Found by id tv_24_h_up_down, whose underscores between digits and letters become the 24H in
   * the field name.
   */
  @NonNull
  public final TextView tv24HUpDown;

  @NonNull
  public final TextView tvPriceInfo;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees each one is
   * non-null and taken from this layout.
   */
  public ViewMarketAlphaHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinClassifyTv, @NonNull LinearLayout coinTokenLl,
      @NonNull ImageView ivChangeSort, @NonNull ImageView ivClassifySort,
      @NonNull ImageView ivPriceSort, @NonNull ImageView ivSwitchLiq,
      @NonNull LinearLayout llChangeSort, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPriceSort, @NonNull TextView tv24HUpDown,
      @NonNull TextView tvPriceInfo) {
    this.rootView = rootView;
    this.coinClassifyTv = coinClassifyTv;
    this.coinTokenLl = coinTokenLl;
    this.ivChangeSort = ivChangeSort;
    this.ivClassifySort = ivClassifySort;
    this.ivPriceSort = ivPriceSort;
    this.ivSwitchLiq = ivSwitchLiq;
    this.llChangeSort = llChangeSort;
    this.llContainer = llContainer;
    this.llPriceSort = llPriceSort;
    this.tv24HUpDown = tv24HUpDown;
    this.tvPriceInfo = tvPriceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketAlphaHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketAlphaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_market_alpha_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketAlphaHeadBinding bind(@NonNull View rootView) {
    // After a break, holds the id of the failed lookup, which the throw below reports.
    int id;
    // Each null lookup breaks out of this block, so the constructor runs only when all ten lookups
    // succeed; with several views absent, the earliest in this order is reported.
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

      id = R.id.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.id.iv_classify_sort;
      ImageView ivClassifySort = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifySort == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.iv_switch_liq;
      ImageView ivSwitchLiq = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLiq == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout llChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSort == null) {
        break missingId;
      }

      // This step uses no id, so id still holds R.id.ll_change_sort until the next lookup;
      // llContainer can never be the reported missing view, and a root that is not a LinearLayout
      // throws ClassCastException here, before any later lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_price_sort;
      LinearLayout llPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (llPriceSort == null) {
        break missingId;
      }

      id = R.id.tv_24_h_up_down;
      TextView tv24HUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tv24HUpDown == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      // The cast of rootView repeats the one done for llContainer, so it cannot fail at this
      // point.
      return new ViewMarketAlphaHeadBinding((LinearLayout) rootView, coinClassifyTv, coinTokenLl,
          ivChangeSort, ivClassifySort, ivPriceSort, ivSwitchLiq, llChangeSort, llContainer,
          llPriceSort, tv24HUpDown, tvPriceInfo);
    }
    // Maps the numeric id to its package-qualified resource name, so the message shows an id such
    // as tv_price_info instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
