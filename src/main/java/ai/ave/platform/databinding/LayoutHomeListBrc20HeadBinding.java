/*
 * Wraps the header row layout_home_list_brc20_head so callers reach its root LinearLayout and
 * thirteen child views through final fields instead of repeated lookups. Both inflate methods
 * build the view tree from the layout resource and then pass it to bind. bind looks up each
 * required child by ID in a fixed order and calls the constructor only after all of them are
 * found. The fields are set once in the constructor, so one instance stays tied to one view tree.
 * If the layout lacks any listed ID, bind throws rather than returning a partly filled object.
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

public final class LayoutHomeListBrc20HeadBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, held as a LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinClassifyTv;

  @NonNull
  public final ImageView ivChangeFilter;

  @NonNull
  public final ImageView ivPriceFilter;

  @NonNull
  public final ImageView ivVolumeFilter;

  @NonNull
  public final LinearLayout llChangeSort;

  @NonNull
  public final LinearLayout llClassifySort;

  @NonNull
  public final LinearLayout llHoldSort;

  @NonNull
  public final LinearLayout llPriceSort;

  @NonNull
  public final LinearLayout llVolumeSort;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only assigns views that have already been resolved, with no lookup or null check of its own.
   * Calling it directly therefore skips the checks that bind performs.
   */
  public LayoutHomeListBrc20HeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinClassifyTv, @NonNull ImageView ivChangeFilter,
      @NonNull ImageView ivPriceFilter, @NonNull ImageView ivVolumeFilter,
      @NonNull LinearLayout llChangeSort, @NonNull LinearLayout llClassifySort,
      @NonNull LinearLayout llHoldSort, @NonNull LinearLayout llPriceSort,
      @NonNull LinearLayout llVolumeSort, @NonNull TextView tvChange, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.coinClassifyTv = coinClassifyTv;
    this.ivChangeFilter = ivChangeFilter;
    this.ivPriceFilter = ivPriceFilter;
    this.ivVolumeFilter = ivVolumeFilter;
    this.llChangeSort = llChangeSort;
    this.llClassifySort = llClassifySort;
    this.llHoldSort = llHoldSort;
    this.llPriceSort = llPriceSort;
    this.llVolumeSort = llVolumeSort;
    this.tvChange = tvChange;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListBrc20HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached to one; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListBrc20HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachToRoot
    // stays false. Attaching is done by addView below, so the inflater returns the layout's own
    // root rather than the parent for bind to use.
    View root = inflater.inflate(R.layout.layout_home_list_brc20_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListBrc20HeadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block knows which view was
    // missing when a break leaves it.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the return at its end means
    // all thirteen views were found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if ll_hold_sort were
      // absent, the message would name it and ll_price_sort through tv_volume would never be
      // checked.
      id = R.id.coin_classify_tv;
      TextView coinClassifyTv = ViewBindings.findChildViewById(rootView, id);
      if (coinClassifyTv == null) {
        break missingId;
      }

      id = R.id.iv_change_filter;
      ImageView ivChangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFilter == null) {
        break missingId;
      }

      id = R.id.iv_price_filter;
      ImageView ivPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceFilter == null) {
        break missingId;
      }

      id = R.id.iv_volume_filter;
      ImageView ivVolumeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeFilter == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout llChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSort == null) {
        break missingId;
      }

      id = R.id.ll_classify_sort;
      LinearLayout llClassifySort = ViewBindings.findChildViewById(rootView, id);
      if (llClassifySort == null) {
        break missingId;
      }

      id = R.id.ll_hold_sort;
      LinearLayout llHoldSort = ViewBindings.findChildViewById(rootView, id);
      if (llHoldSort == null) {
        break missingId;
      }

      id = R.id.ll_price_sort;
      LinearLayout llPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (llPriceSort == null) {
        break missingId;
      }

      id = R.id.ll_volume_sort;
      LinearLayout llVolumeSort = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeSort == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutHomeListBrc20HeadBinding((LinearLayout) rootView, coinClassifyTv,
          ivChangeFilter, ivPriceFilter, ivVolumeFilter, llChangeSort, llClassifySort, llHoldSort,
          llPriceSort, llVolumeSort, tvChange, tvPrice, tvRate, tvVolume);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
