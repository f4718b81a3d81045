/*
 * Binds an activity_wallet_detail tree, with a RelativeLayout root, to twelve required views. One
 * of them, titleArea, is a nested binding for an included toolbar layout rather than a View. The
 * field names differ from the layout ids (for example, appBar comes from
 * layout_wallet_detail_app_bar), so the only place that maps ids to fields is bind. bind looks up
 * each id in turn, delegates the included layout to its own binding class, and either returns the
 * filled binding or throws, naming the first id it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.CustomSwipeRefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWalletDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView hideSmallAssetsIcon;

  @NonNull
  public final LinearLayout hideSmallAssetsLayout;

  @NonNull
  public final TextView hideSmallAssetsText;

  @NonNull
  public final ImageView hideSoldItemsIcon;

  @NonNull
  public final LinearLayout hideSoldLayout;

  @NonNull
  public final ImageView historyFilterIcon;

  /**
   * CustomSwipeRefreshLayout is a project class, so the view with id
   * sr_wallet_detail_refresh_layout must be that class or a subclass of it. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  /**
   * Holds a LayoutToolbarWalletTitleBinding built from the view with id include_id_title_area, so
   * the toolbar's children are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final LayoutToolbarWalletTitleBinding titleArea;

  @NonNull
  public final LinearLayout tokenCommandContainer;

  @NonNull
  public final TabLayout tokenHistoryTabs;

  /**
   * Parameters follow bind's lookup order, not field order. Three ImageView and three LinearLayout
   * parameters are adjacent, so a call with them misordered still compiles but binds the wrong
   * views to the fields.
   */
  public ActivityWalletDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LayoutToolbarWalletTitleBinding titleArea,
      @NonNull ImageView hideSmallAssetsIcon, @NonNull ImageView hideSoldItemsIcon,
      @NonNull ImageView historyFilterIcon, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout hideSmallAssetsLayout, @NonNull LinearLayout hideSoldLayout,
      @NonNull LinearLayout tokenCommandContainer,
      @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tokenHistoryTabs, @NonNull TextView hideSmallAssetsText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.hideSmallAssetsIcon = hideSmallAssetsIcon;
    this.hideSmallAssetsLayout = hideSmallAssetsLayout;
    this.hideSmallAssetsText = hideSmallAssetsText;
    this.hideSoldItemsIcon = hideSoldItemsIcon;
    this.hideSoldLayout = hideSoldLayout;
    this.historyFilterIcon = historyFilterIcon;
    this.refreshLayout = refreshLayout;
    this.titleArea = titleArea;
    this.tokenCommandContainer = tokenCommandContainer;
    this.tokenHistoryTabs = tokenHistoryTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. That case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // If the view with id iv_wallet_detail_hide_sold_items is missing, the first three lookups
    // have already succeeded, id stays at that id, and none of the seven later ids is searched.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.include_id_title_area;
      // The include is looked up as a plain View because only its id matters here. A null result
      // means the include itself is absent from the layout.
      View includeIdTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (includeIdTitleArea == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly with that class's own message,
      // bypassing this method's missingId handling.
      LayoutToolbarWalletTitleBinding titleArea = LayoutToolbarWalletTitleBinding.bind(includeIdTitleArea);

      id = R.id.iv_wallet_detail_hide_small_assets;
      ImageView hideSmallAssetsIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideSmallAssetsIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_hide_sold_items;
      ImageView hideSoldItemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldItemsIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_filter;
      ImageView historyFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterIcon == null) {
        break missingId;
      }

      // This id is also looked up by ActivityWalletDetailV2Binding, so both layouts declare a view
      // with this id and bind it to a field named appBar.
      id = R.id.layout_wallet_detail_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_hide_small_assets;
      LinearLayout hideSmallAssetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideSmallAssetsLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_hide_sold;
      LinearLayout hideSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_token_command_container;
      LinearLayout tokenCommandContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenCommandContainer == null) {
        break missingId;
      }

      id = R.id.sr_wallet_detail_refresh_layout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_wallet_detail_wallet_token_and_history;
      TabLayout tokenHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (tokenHistoryTabs == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_hide_small_assets;
      TextView hideSmallAssetsText = ViewBindings.findChildViewById(rootView, id);
      if (hideSmallAssetsText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. The argument list mirrors the constructor's
      // lookup-order parameters, not the field declaration order.
      return new ActivityWalletDetailBinding((RelativeLayout) rootView, coordinator, titleArea,
          hideSmallAssetsIcon, hideSoldItemsIcon, historyFilterIcon, appBar,
          hideSmallAssetsLayout, hideSoldLayout, tokenCommandContainer, refreshLayout,
          tokenHistoryTabs, hideSmallAssetsText);
    }
    // The message carries the full resource name of whichever id was current when the block was
    // left, found through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
