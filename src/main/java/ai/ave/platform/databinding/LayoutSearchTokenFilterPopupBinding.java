/*
 * Binds the layout_search_token_filter_popup layout, a ShapeLayout root holding thirteen looked-up
 * views: two ImageViews, two option LinearLayouts, four RadioButtons, their RadioGroup, a
 * RelativeLayout and three TextViews. inflate builds the tree without attaching, optionally adds
 * it to a parent, and hands it to bind. bind resolves the thirteen ids in field order and throws
 * NullPointerException naming the first one that is absent. On success, bind passes the root
 * twice: once as rootView and once as rootView_.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchTokenFilterPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; when bind builds the binding, this is the same object as rootView_.
   */
  @NonNull
  public final ShapeLayout rootView;

  /**
   * Bound to R.id.iv_sort_by_24h_vol_checked; sortByLiqChecked plays the matching role under
   * R.id.iv_sort_by_liq_checked.
   */
  @NonNull
  public final ImageView sortBy24hVolChecked;

  @NonNull
  public final ImageView sortByLiqChecked;

  @NonNull
  public final LinearLayout sortByLiquidityOption;

  /**
   * Bound to R.id.ll_sort_token_sort_by_24h_volume, whose id stem differs from the ll_search_token
   * stem used by sortByLiquidityOption; a lookup must use each id exactly as written.
   */
  @NonNull
  public final LinearLayout sortBy24hVolumeOption;

  /**
   * Each of these four RadioButtons is bound to an rb_pool_volume_more_than_ id with the same
   * numeric suffix as its field name.
   */
  @NonNull
  public final RadioButton poolVolumeMoreThan100;

  @NonNull
  public final RadioButton poolVolumeMoreThan1000;

  @NonNull
  public final RadioButton poolVolumeMoreThan10000;

  @NonNull
  public final RadioButton poolVolumeMoreThan100000;

  /**
   * Bound to R.id.rg_pool_volume and looked up separately from its RadioButtons, so a missing
   * group fails bind even when all four buttons exist.
   */
  @NonNull
  public final RadioGroup poolVolumeGroup;

  @NonNull
  public final RelativeLayout poolSizeSelection;

  @NonNull
  public final TextView sortConfirm;

  @NonNull
  public final TextView sortReset;

  @NonNull
  public final TextView smartBuyCount;

  /**
   * Not looked up by id: bind fills it by casting the root view, so this field and rootView
   * reference one object.
   */
  @NonNull
  public final ShapeLayout rootView_;

  public LayoutSearchTokenFilterPopupBinding(@NonNull ShapeLayout rootView,
      @NonNull ImageView sortBy24hVolChecked, @NonNull ImageView sortByLiqChecked,
      @NonNull LinearLayout sortByLiquidityOption, @NonNull LinearLayout sortBy24hVolumeOption,
      @NonNull RadioButton poolVolumeMoreThan100, @NonNull RadioButton poolVolumeMoreThan1000,
      @NonNull RadioButton poolVolumeMoreThan10000, @NonNull RadioButton poolVolumeMoreThan100000,
      @NonNull RadioGroup poolVolumeGroup, @NonNull RelativeLayout poolSizeSelection,
      @NonNull TextView sortConfirm, @NonNull TextView sortReset, @NonNull TextView smartBuyCount,
      @NonNull ShapeLayout rootView_) {
    // Assigns all fifteen arguments in order; with bind as the caller, rootView and rootView_
    // arrive as the same reference.
    this.rootView = rootView;
    this.sortBy24hVolChecked = sortBy24hVolChecked;
    this.sortByLiqChecked = sortByLiqChecked;
    this.sortByLiquidityOption = sortByLiquidityOption;
    this.sortBy24hVolumeOption = sortBy24hVolumeOption;
    this.poolVolumeMoreThan100 = poolVolumeMoreThan100;
    this.poolVolumeMoreThan1000 = poolVolumeMoreThan1000;
    this.poolVolumeMoreThan10000 = poolVolumeMoreThan10000;
    this.poolVolumeMoreThan100000 = poolVolumeMoreThan100000;
    this.poolVolumeGroup = poolVolumeGroup;
    this.poolSizeSelection = poolSizeSelection;
    this.sortConfirm = sortConfirm;
    this.sortReset = sortReset;
    this.smartBuyCount = smartBuyCount;
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTokenFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTokenFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the ShapeLayout root instead of
    // parent.
    View root = inflater.inflate(R.layout.layout_search_token_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTokenFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the throw, with id still set to
    // that lookup's resource id.
    missingId: {
      id = R.id.iv_sort_by_24h_vol_checked;
      ImageView sortBy24hVolChecked = ViewBindings.findChildViewById(rootView, id);
      if (sortBy24hVolChecked == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_liq_checked;
      ImageView sortByLiqChecked = ViewBindings.findChildViewById(rootView, id);
      if (sortByLiqChecked == null) {
        break missingId;
      }

      id = R.id.ll_search_token_sort_by_liquidity;
      LinearLayout sortByLiquidityOption = ViewBindings.findChildViewById(rootView, id);
      if (sortByLiquidityOption == null) {
        break missingId;
      }

      id = R.id.ll_sort_token_sort_by_24h_volume;
      LinearLayout sortBy24hVolumeOption = ViewBindings.findChildViewById(rootView, id);
      if (sortBy24hVolumeOption == null) {
        break missingId;
      }

      // The four RadioButtons are looked up in ascending suffix order, so if several are absent,
      // the one with the smallest suffix is reported.
      id = R.id.rb_pool_volume_more_than_100;
      RadioButton poolVolumeMoreThan100 = ViewBindings.findChildViewById(rootView, id);
      if (poolVolumeMoreThan100 == null) {
        break missingId;
      }

      id = R.id.rb_pool_volume_more_than_1000;
      RadioButton poolVolumeMoreThan1000 = ViewBindings.findChildViewById(rootView, id);
      if (poolVolumeMoreThan1000 == null) {
        break missingId;
      }

      id = R.id.rb_pool_volume_more_than_10000;
      RadioButton poolVolumeMoreThan10000 = ViewBindings.findChildViewById(rootView, id);
      if (poolVolumeMoreThan10000 == null) {
        break missingId;
      }

      id = R.id.rb_pool_volume_more_than_100000;
      RadioButton poolVolumeMoreThan100000 = ViewBindings.findChildViewById(rootView, id);
      if (poolVolumeMoreThan100000 == null) {
        break missingId;
      }

      id = R.id.rg_pool_volume;
      RadioGroup poolVolumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (poolVolumeGroup == null) {
        break missingId;
      }

      id = R.id.rl_pool_size_selection;
      RelativeLayout poolSizeSelection = ViewBindings.findChildViewById(rootView, id);
      if (poolSizeSelection == null) {
        break missingId;
      }

      id = R.id.tv_search_token_sort_confirm;
      TextView sortConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sortConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_token_sort_reset;
      TextView sortReset = ViewBindings.findChildViewById(rootView, id);
      if (sortReset == null) {
        break missingId;
      }

      id = R.id.tv_smart_buy_count;
      TextView smartBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (smartBuyCount == null) {
        break missingId;
      }

      // This cast runs only after all thirteen lookups succeed, and throws ClassCastException if
      // the root is not a ShapeLayout.
      ShapeLayout rootView_ = (ShapeLayout) rootView;

      // The root is cast again for the first argument, giving the same reference as rootView_.
      return new LayoutSearchTokenFilterPopupBinding((ShapeLayout) rootView, sortBy24hVolChecked,
          sortByLiqChecked, sortByLiquidityOption, sortBy24hVolumeOption, poolVolumeMoreThan100,
          poolVolumeMoreThan1000, poolVolumeMoreThan10000, poolVolumeMoreThan100000, poolVolumeGroup,
          poolSizeSelection, sortConfirm, sortReset, smartBuyCount, rootView_);
    }
    // Builds the message from the resource name of the id that stopped the block, for example
    // package:id/tv_smart_buy_count when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
