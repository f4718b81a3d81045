/*
 * Gives typed access to the views of the fm_wallet_detail_holding_v1 layout. Plain views are
 * stored directly. Each included sub-layout (the filter bar, the two list title rows and the
 * empty-state view) is stored as its own binding, created by calling that binding's bind on the
 * included view. inflate builds the layout and passes its top view to bind. bind checks the ids in
 * a fixed order and throws on the first one that is absent, so every field of a returned instance
 * is set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;
import ai.ave.platform.view.DoubleScrollRelativeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 钱包详情-持仓页面
 */
public final class FmWalletDetailHoldingV1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHorizontalScrollView;

  /**
   * A binding over the included filter view, not the view itself. Its views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutWalletActivityFilterBinding layoutFilter;

  @NonNull
  public final LayoutWalletDetailTokenIconTitleBinding layoutLeftSideListTitle;

  @NonNull
  public final LayoutWalletDetailHoldingTokenInfoTitleBinding layoutRightSideListTitle;

  @NonNull
  public final LinearLayout llTokenIconListContainer;

  @NonNull
  public final DoubleScrollRelativeLayout rlWalletDetailTokenListContainer;

  @NonNull
  public final RecyclerView rvTokenIcon;

  @NonNull
  public final ChildScrollRecyclerView rvTokenInfo;

  /**
   * The empty-state include is stored as a binding, like the filter and the title rows.
   */
  @NonNull
  public final LayoutEmptyDataBinding viewWalletDetailEmptyView;

  /**
   * Accepts the bindings and views without checking them. bind is the path that guarantees each
   * one was found.
   */
  public FmWalletDetailHoldingV1Binding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvHorizontalScrollView,
      @NonNull LayoutWalletActivityFilterBinding layoutFilter,
      @NonNull LayoutWalletDetailTokenIconTitleBinding layoutLeftSideListTitle,
      @NonNull LayoutWalletDetailHoldingTokenInfoTitleBinding layoutRightSideListTitle,
      @NonNull LinearLayout llTokenIconListContainer,
      @NonNull DoubleScrollRelativeLayout rlWalletDetailTokenListContainer,
      @NonNull RecyclerView rvTokenIcon, @NonNull ChildScrollRecyclerView rvTokenInfo,
      @NonNull LayoutEmptyDataBinding viewWalletDetailEmptyView) {
    this.rootView = rootView;
    this.hsvHorizontalScrollView = hsvHorizontalScrollView;
    this.layoutFilter = layoutFilter;
    this.layoutLeftSideListTitle = layoutLeftSideListTitle;
    this.layoutRightSideListTitle = layoutRightSideListTitle;
    this.llTokenIconListContainer = llTokenIconListContainer;
    this.rlWalletDetailTokenListContainer = rlWalletDetailTokenListContainer;
    this.rvTokenIcon = rvTokenIcon;
    this.rvTokenInfo = rvTokenInfo;
    this.viewWalletDetailEmptyView = viewWalletDetailEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmWalletDetailHoldingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmWalletDetailHoldingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflater returns its own top view. It is
    // attached afterwards only if attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_wallet_detail_holding_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmWalletDetailHoldingV1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the first id that could not be
    // found.
    missingId: {
      id = R.id.hsv_horizontal_scroll_view;
      HorizontalScrollView hsvHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before any later id is checked.
      // A view missing inside the filter layout therefore throws from that binding's bind, even if
      // rv_token_info is also absent.
      LayoutWalletActivityFilterBinding binding_layoutFilter = LayoutWalletActivityFilterBinding.bind(layoutFilter);

      id = R.id.layout_left_side_list_title;
      View layoutLeftSideListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftSideListTitle == null) {
        break missingId;
      }
      LayoutWalletDetailTokenIconTitleBinding binding_layoutLeftSideListTitle = LayoutWalletDetailTokenIconTitleBinding.bind(layoutLeftSideListTitle);

      id = R.id.layout_right_side_list_title;
      View layoutRightSideListTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightSideListTitle == null) {
        break missingId;
      }
      LayoutWalletDetailHoldingTokenInfoTitleBinding binding_layoutRightSideListTitle = LayoutWalletDetailHoldingTokenInfoTitleBinding.bind(layoutRightSideListTitle);

      id = R.id.ll_token_icon_list_container;
      LinearLayout llTokenIconListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenIconListContainer == null) {
        break missingId;
      }

      id = R.id.rl_wallet_detail_token_list_container;
      DoubleScrollRelativeLayout rlWalletDetailTokenListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletDetailTokenListContainer == null) {
        break missingId;
      }

      id = R.id.rv_token_icon;
      RecyclerView rvTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvTokenIcon == null) {
        break missingId;
      }

      id = R.id.rv_token_info;
      ChildScrollRecyclerView rvTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTokenInfo == null) {
        break missingId;
      }

      id = R.id.view_wallet_detail_empty_view;
      View viewWalletDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletDetailEmptyView == null) {
        break missingId;
      }
      // The last lookup. Its nested bind can still throw after every outer view has resolved.
      LayoutEmptyDataBinding binding_viewWalletDetailEmptyView = LayoutEmptyDataBinding.bind(viewWalletDetailEmptyView);

      // Reached only when all nine ids and the inner binds succeed. The cast requires the top
      // element to be a LinearLayout.
      return new FmWalletDetailHoldingV1Binding((LinearLayout) rootView, hsvHorizontalScrollView,
          binding_layoutFilter, binding_layoutLeftSideListTitle, binding_layoutRightSideListTitle,
          llTokenIconListContainer, rlWalletDetailTokenListContainer, rvTokenIcon, rvTokenInfo,
          binding_viewWalletDetailEmptyView);
    }
    // Runs only after a break. For example, if hsv_horizontal_scroll_view and layout_filter
    // resolve but layout_left_side_list_title does not, the filter binding is already built and
    // discarded, and the message names layout_left_side_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
