/*
 * Binds the layout_search_token_filter_group layout: a LinearLayout root with an ImageView, three
 * nested LinearLayouts and three TextViews. inflate creates the tree detached, optionally adds it
 * to a parent, then calls bind. bind resolves the seven children by id in field order and
 * constructs the binding only when all are present. Otherwise it throws NullPointerException
 * naming the first absent id.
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

public final class LayoutSearchTokenFilterGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.iv_search_chain; searchChainLayout uses R.id.ll_search_chain and
   * searchChainLabel uses R.id.tv_search_chain, so the three fields share one id stem but differ
   * by prefix and view type.
   */
  @NonNull
  public final ImageView searchChain;

  @NonNull
  public final LinearLayout priceMcapSwitch;

  @NonNull
  public final LinearLayout searchChainLayout;

  @NonNull
  public final LinearLayout searchLiquidity;

  @NonNull
  public final TextView priceMcapLabel;

  /**
   * Takes the Label suffix, so this TextView field does not clash in name with the ImageView
   * searchChain.
   */
  @NonNull
  public final TextView searchChainLabel;

  @NonNull
  public final TextView searchTokenSortType;

  public LayoutSearchTokenFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchChain, @NonNull LinearLayout priceMcapSwitch,
      @NonNull LinearLayout searchChainLayout, @NonNull LinearLayout searchLiquidity,
      @NonNull TextView priceMcapLabel, @NonNull TextView searchChainLabel,
      @NonNull TextView searchTokenSortType) {
    // Only stores references; the constructor itself checks nothing, so these non-null guarantees
    // rest on bind.
    this.rootView = rootView;
    this.searchChain = searchChain;
    this.priceMcapSwitch = priceMcapSwitch;
    this.searchChainLayout = searchChainLayout;
    this.searchLiquidity = searchLiquidity;
    this.priceMcapLabel = priceMcapLabel;
    this.searchChainLabel = searchChainLabel;
    this.searchTokenSortType = searchTokenSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTokenFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and never attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTokenFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own root; attaching then happens by hand below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_token_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTokenFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block carries the failing id in id. For example, if
    // ll_search_liquidity is absent, id ends as R.id.ll_search_liquidity, and the later lookups
    // never run.
    missingId: {
      id = R.id.iv_search_chain;
      ImageView searchChain = ViewBindings.findChildViewById(rootView, id);
      if (searchChain == null) {
        break missingId;
      }

      id = R.id.ll_price_mcap_switch;
      LinearLayout priceMcapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priceMcapSwitch == null) {
        break missingId;
      }

      id = R.id.ll_search_chain;
      LinearLayout searchChainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchChainLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_liquidity;
      LinearLayout searchLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (searchLiquidity == null) {
        break missingId;
      }

      id = R.id.tv_price_mcap_label;
      TextView priceMcapLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceMcapLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_chain;
      TextView searchChainLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchChainLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_token_sort_type;
      TextView searchTokenSortType = ViewBindings.findChildViewById(rootView, id);
      if (searchTokenSortType == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is another view type.
      return new LayoutSearchTokenFilterGroupBinding((LinearLayout) rootView, searchChain,
          priceMcapSwitch, searchChainLayout, searchLiquidity, priceMcapLabel, searchChainLabel,
          searchTokenSortType);
    }
    // getResourceName converts the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
