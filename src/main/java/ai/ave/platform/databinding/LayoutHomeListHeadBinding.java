/*
 * Holds typed references to the views of layout_home_list_head: a LinearLayout root, one
 * TabLayout, two sort containers, three ImageViews and two TextViews. inflate builds the tree from
 * the layout resource and passes it to bind. bind resolves each child ID in turn and constructs
 * the object only when every one is present. The fields are final, so a binding always refers to
 * the tree it was built from.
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

import com.google.android.material.tabs.TabLayout;

public final class LayoutHomeListHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinClassifyTv;

  @NonNull
  public final ImageView ivChangeSort;

  @NonNull
  public final ImageView ivHomePriceOrMcap;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final LinearLayout llChangeSort;

  @NonNull
  public final LinearLayout llPriceOrMcapSort;

  /**
   * This is a TabLayout from the Material Components library; bind looks it up like the other
   * children, and it must be present under the root.
   */
  @NonNull
  public final TabLayout tlHotTokenChainType;

  @NonNull
  public final TextView tvHomePriceOrMcap;

  /**
   * Takes the views that bind has already found and only assigns them; it checks nothing.
   */
  public LayoutHomeListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinClassifyTv, @NonNull ImageView ivChangeSort,
      @NonNull ImageView ivHomePriceOrMcap, @NonNull ImageView ivPriceSort,
      @NonNull LinearLayout llChangeSort, @NonNull LinearLayout llPriceOrMcapSort,
      @NonNull TabLayout tlHotTokenChainType, @NonNull TextView tvHomePriceOrMcap) {
    this.rootView = rootView;
    this.coinClassifyTv = coinClassifyTv;
    this.ivChangeSort = ivChangeSort;
    this.ivHomePriceOrMcap = ivHomePriceOrMcap;
    this.ivPriceSort = ivPriceSort;
    this.llChangeSort = llChangeSort;
    this.llPriceOrMcapSort = llPriceOrMcapSort;
    this.tlHotTokenChainType = tlHotTokenChainType;
    this.tvHomePriceOrMcap = tvHomePriceOrMcap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root; the parent is passed
    // only so suitable layout params are created.
    View root = inflater.inflate(R.layout.layout_home_list_head, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListHeadBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the exception below, carrying the current value
    // of id.
    missingId: {
      id = R.id.coin_classify_tv;
      TextView coinClassifyTv = ViewBindings.findChildViewById(rootView, id);
      if (coinClassifyTv == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView ivChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSort == null) {
        break missingId;
      }

      id = R.id.iv_home_price_or_mcap;
      ImageView ivHomePriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePriceOrMcap == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout llChangeSort = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSort == null) {
        break missingId;
      }

      id = R.id.ll_price_or_mcap_sort;
      LinearLayout llPriceOrMcapSort = ViewBindings.findChildViewById(rootView, id);
      if (llPriceOrMcapSort == null) {
        break missingId;
      }

      // The checks run in order, so a layout missing both tl_hot_token_chain_type and
      // tv_home_price_or_mcap reports only the TabLayout's ID.
      id = R.id.tl_hot_token_chain_type;
      TabLayout tlHotTokenChainType = ViewBindings.findChildViewById(rootView, id);
      if (tlHotTokenChainType == null) {
        break missingId;
      }

      id = R.id.tv_home_price_or_mcap;
      TextView tvHomePriceOrMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePriceOrMcap == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutHomeListHeadBinding((LinearLayout) rootView, coinClassifyTv, ivChangeSort,
          ivHomePriceOrMcap, ivPriceSort, llChangeSort, llPriceOrMcapSort, tlHotTokenChainType,
          tvHomePriceOrMcap);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
