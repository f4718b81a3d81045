/*
 * Gives typed access to the views of the wallet detail content layout, whose root is a
 * LinearLayout. Both inflate overloads load the layout and pass the new root to bind. bind finds
 * twelve required child views by id, in a fixed order, and stops with an exception at the first
 * one that is missing. Four of those children are included sub-layouts, so bind wraps each one in
 * its own binding, which resolves that sub-layout's children in turn. Every field is final and set
 * once by the constructor, so an instance stays tied to the single view tree it was built from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;
import ai.ave.platform.view.DoubleScrollRelativeLayout;
import ai.ave.platform.view.StatedRecyclerView;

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

public final class LayoutWalletDetailContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHorizontalScrollView;

  /**
   * A nested binding rather than a plain view: its getRoot() is the included layout's root, and
   * that layout's children are reached through its own fields.
   */
  @NonNull
  public final LayoutWalletDetailTokenIconTitleBinding layoutLeftSideListTitle;

  @NonNull
  public final LayoutWalletDetailTokenInfoTitleBinding layoutRightSideListTitle;

  @NonNull
  public final LayoutListWithEmptyDataForChainBinding layoutWalletDetailHistoryEmptyView;

  @NonNull
  public final LinearLayout llTokenIconListContainer;

  @NonNull
  public final LinearLayout llWalletDetailHistoryListContainer;

  @NonNull
  public final LinearLayout llWalletDetailHistoryTitleLayout;

  @NonNull
  public final DoubleScrollRelativeLayout rlWalletDetailTokenListContainer;

  @NonNull
  public final RecyclerView rvTokenIcon;

  @NonNull
  public final ChildScrollRecyclerView rvTokenInfo;

  @NonNull
  public final StatedRecyclerView rvWalletDetailHistory;

  /**
   * Also a nested binding, built by bind from the view found under view_wallet_detail_empty_view.
   */
  @NonNull
  public final LayoutEmptyDataBinding viewWalletDetailEmptyView;

  /**
   * Stores the given views without any lookup or check; the presence of each view is verified in
   * bind, not here.
   */
  public LayoutWalletDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvHorizontalScrollView,
      @NonNull LayoutWalletDetailTokenIconTitleBinding layoutLeftSideListTitle,
      @NonNull LayoutWalletDetailTokenInfoTitleBinding layoutRightSideListTitle,
      @NonNull LayoutListWithEmptyDataForChainBinding layoutWalletDetailHistoryEmptyView,
      @NonNull LinearLayout llTokenIconListContainer,
      @NonNull LinearLayout llWalletDetailHistoryListContainer,
      @NonNull LinearLayout llWalletDetailHistoryTitleLayout,
      @NonNull DoubleScrollRelativeLayout rlWalletDetailTokenListContainer,
      @NonNull RecyclerView rvTokenIcon, @NonNull ChildScrollRecyclerView rvTokenInfo,
      @NonNull StatedRecyclerView rvWalletDetailHistory,
      @NonNull LayoutEmptyDataBinding viewWalletDetailEmptyView) {
    this.rootView = rootView;
    this.hsvHorizontalScrollView = hsvHorizontalScrollView;
    this.layoutLeftSideListTitle = layoutLeftSideListTitle;
    this.layoutRightSideListTitle = layoutRightSideListTitle;
    this.layoutWalletDetailHistoryEmptyView = layoutWalletDetailHistoryEmptyView;
    this.llTokenIconListContainer = llTokenIconListContainer;
    this.llWalletDetailHistoryListContainer = llWalletDetailHistoryListContainer;
    this.llWalletDetailHistoryTitleLayout = llWalletDetailHistoryTitleLayout;
    this.rlWalletDetailTokenListContainer = rlWalletDetailTokenListContainer;
    this.rvTokenIcon = rvTokenIcon;
    this.rvTokenInfo = rvTokenInfo;
    this.rvWalletDetailHistory = rvWalletDetailHistory;
    this.viewWalletDetailEmptyView = viewWalletDetailEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout, which is the view to add to a parent or set as screen
    // content.
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: with true, LayoutInflater would return the parent instead
    // of the new root, and bind needs the root itself. Passing the parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.layout_wallet_detail_content, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block while id still
    // holds the id that failed, so the error names the first missing view in this order. The only
    // normal exit is the return inside the block.
    missingId: {
      id = R.id.hsv_horizontal_scroll_view;
      HorizontalScrollView hsvHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_left_side_list_title;
      // For an included layout, the view found here is the include's root. The nested bind then
      // resolves that layout's children and can throw its own missing-view error.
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
      LayoutWalletDetailTokenInfoTitleBinding binding_layoutRightSideListTitle = LayoutWalletDetailTokenInfoTitleBinding.bind(layoutRightSideListTitle);

      id = R.id.layout_wallet_detail_history_empty_view;
      View layoutWalletDetailHistoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletDetailHistoryEmptyView == null) {
        break missingId;
      }
      LayoutListWithEmptyDataForChainBinding binding_layoutWalletDetailHistoryEmptyView = LayoutListWithEmptyDataForChainBinding.bind(layoutWalletDetailHistoryEmptyView);

      id = R.id.ll_token_icon_list_container;
      LinearLayout llTokenIconListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenIconListContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_history_list_container;
      LinearLayout llWalletDetailHistoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWalletDetailHistoryListContainer == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_history_title_layout;
      LinearLayout llWalletDetailHistoryTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWalletDetailHistoryTitleLayout == null) {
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

      id = R.id.rv_wallet_detail_history;
      StatedRecyclerView rvWalletDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletDetailHistory == null) {
        break missingId;
      }

      id = R.id.view_wallet_detail_empty_view;
      View viewWalletDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletDetailEmptyView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_viewWalletDetailEmptyView = LayoutEmptyDataBinding.bind(viewWalletDetailEmptyView);

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException here, after every lookup has succeeded.
      return new LayoutWalletDetailContentBinding((LinearLayout) rootView, hsvHorizontalScrollView,
          binding_layoutLeftSideListTitle, binding_layoutRightSideListTitle,
          binding_layoutWalletDetailHistoryEmptyView, llTokenIconListContainer,
          llWalletDetailHistoryListContainer, llWalletDetailHistoryTitleLayout,
          rlWalletDetailTokenListContainer, rvTokenIcon, rvTokenInfo, rvWalletDetailHistory,
          binding_viewWalletDetailEmptyView);
    }
    // Turns the numeric id into its full resource name, so a failed rv_token_icon lookup produces
    // a message ending in ":id/rv_token_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null means a binding is never created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
