/*
 * Binds the activity_bot_trading_token_selection layout: a LinearLayout root with a search field
 * and its clear icon, two tab rows, price and change sort controls, a StatedRecyclerView token
 * list and an included empty-data layout. Callers get the binding from inflate, which delegates to
 * bind, or by calling bind on an existing tree. bind needs all fourteen children and throws on the
 * first one it cannot find, naming its resource. The fields are public and final, so code using
 * the binding reads the views directly but cannot replace them.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBotTradingTokenSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinClassifyText;

  @NonNull
  public final EditText searchInput;

  /**
   * The sort controls come in pairs, iv_change_sort with ll_change_sort and iv_price_sort with
   * ll_price_sort, and each icon and container is looked up as a separate required view.
   */
  @NonNull
  public final ImageView changeSortIcon;

  @NonNull
  public final ImageView priceSortIcon;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final LinearLayout changeSortContainer;

  @NonNull
  public final LinearLayout priceSortContainer;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout tokenCategoryContainer;

  @NonNull
  public final StatedRecyclerView tokenListView;

  @NonNull
  public final TabLayout mainCategoryTabs;

  @NonNull
  public final TabLayout subCategoryTabs;

  /**
   * Holds a nested binding for the included token_empty_view layout, so its inner views are
   * reached through this object rather than looked up here.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyView;

  @NonNull
  public final TextView priceText;

  /**
   * Positional constructor with several parameters of the same view type; a swapped pair compiles
   * but binds the wrong view, so it must match the argument order used in bind.
   */
  public ActivityBotTradingTokenSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinClassifyText, @NonNull EditText searchInput,
      @NonNull ImageView changeSortIcon, @NonNull ImageView priceSortIcon,
      @NonNull ImageView searchClearIcon, @NonNull LinearLayout changeSortContainer,
      @NonNull LinearLayout priceSortContainer, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout tokenCategoryContainer, @NonNull StatedRecyclerView tokenListView,
      @NonNull TabLayout mainCategoryTabs, @NonNull TabLayout subCategoryTabs,
      @NonNull LayoutEmptyDataBinding emptyView, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.coinClassifyText = coinClassifyText;
    this.searchInput = searchInput;
    this.changeSortIcon = changeSortIcon;
    this.priceSortIcon = priceSortIcon;
    this.searchClearIcon = searchClearIcon;
    this.changeSortContainer = changeSortContainer;
    this.priceSortContainer = priceSortContainer;
    this.searchContainer = searchContainer;
    this.tokenCategoryContainer = tokenCategoryContainer;
    this.tokenListView = tokenListView;
    this.mainCategoryTabs = mainCategoryTabs;
    this.subCategoryTabs = subCategoryTabs;
    this.emptyView = emptyView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotTradingTokenSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form: no parent LayoutParams are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotTradingTokenSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root bind expects; with attachToParent
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bot_trading_token_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotTradingTokenSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in resource-name order, and id is set just before each lookup, so after a
    // break it names the first missing view in that order.
    missingId: {
      id = R.id.coin_classify_tv;
      TextView coinClassifyText = ViewBindings.findChildViewById(rootView, id);
      if (coinClassifyText == null) {
        break missingId;
      }

      id = R.id.edt_search_token;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_change_sort;
      ImageView changeSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      ImageView priceSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_token_clear;
      ImageView searchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_sort;
      LinearLayout changeSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeSortContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_sort;
      LinearLayout priceSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceSortContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.ll_token_category;
      LinearLayout tokenCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenCategoryContainer == null) {
        break missingId;
      }

      id = R.id.lv_bot_token_list;
      StatedRecyclerView tokenListView = ViewBindings.findChildViewById(rootView, id);
      if (tokenListView == null) {
        break missingId;
      }

      id = R.id.tl_main_category;
      TabLayout mainCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryTabs == null) {
        break missingId;
      }

      id = R.id.tl_sub_category;
      TabLayout subCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTabs == null) {
        break missingId;
      }

      // Worked case: if token_empty_view is missing, twelve lookups have already succeeded, id is
      // left at R.id.token_empty_view, and tv_price is never searched.
      id = R.id.token_empty_view;
      View tokenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tokenEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before tv_price is looked up, so a failure inside the included layout
      // surfaces first.
      LayoutEmptyDataBinding emptyView = LayoutEmptyDataBinding.bind(tokenEmptyView);

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityBotTradingTokenSelectionBinding((LinearLayout) rootView, coinClassifyText,
          searchInput, changeSortIcon, priceSortIcon, searchClearIcon, changeSortContainer,
          priceSortContainer, searchContainer, tokenCategoryContainer, tokenListView,
          mainCategoryTabs, subCategoryTabs, emptyView, priceText);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
