/*
 * Gives typed access to the views of the fm_wallet_recent_pnl layout. Plain views are stored
 * directly, and the two title rows and the empty-state include are stored as their own bindings.
 * inflate builds the layout unattached and passes its top view to bind. bind resolves each id in a
 * fixed order, calling the nested bind for an include as soon as that include is found, and throws
 * on the first absent id. A returned instance therefore has every field set.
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
 * 钱包详情-最近盈亏
 */
public final class FmWalletRecentPnlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHorizontalScrollView;

  /**
   * Uses the same title binding type as the holding page's left title row. The right row below
   * uses LayoutWalletDetailTokenInfoTitleBinding, not the holding-specific type.
   */
  @NonNull
  public final LayoutWalletDetailTokenIconTitleBinding llLeftTitles;

  @NonNull
  public final LayoutWalletDetailTokenInfoTitleBinding llRightTitles;

  @NonNull
  public final LinearLayout llTokenIconListContainer;

  @NonNull
  public final DoubleScrollRelativeLayout rlWalletDetailTokenListContainer;

  @NonNull
  public final RecyclerView rvTokenIcon;

  @NonNull
  public final ChildScrollRecyclerView rvTokenInfo;

  @NonNull
  public final LayoutEmptyDataBinding viewWalletDetailEmptyView;

  /**
   * Stores whatever it is given. Only bind checks that each view and binding exists.
   */
  public FmWalletRecentPnlBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvHorizontalScrollView,
      @NonNull LayoutWalletDetailTokenIconTitleBinding llLeftTitles,
      @NonNull LayoutWalletDetailTokenInfoTitleBinding llRightTitles,
      @NonNull LinearLayout llTokenIconListContainer,
      @NonNull DoubleScrollRelativeLayout rlWalletDetailTokenListContainer,
      @NonNull RecyclerView rvTokenIcon, @NonNull ChildScrollRecyclerView rvTokenInfo,
      @NonNull LayoutEmptyDataBinding viewWalletDetailEmptyView) {
    this.rootView = rootView;
    this.hsvHorizontalScrollView = hsvHorizontalScrollView;
    this.llLeftTitles = llLeftTitles;
    this.llRightTitles = llRightTitles;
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
  public static FmWalletRecentPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmWalletRecentPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own top view because attachToRoot is false. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_wallet_recent_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmWalletRecentPnlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves the failed id in it.
    missingId: {
      id = R.id.hsv_horizontal_scroll_view;
      HorizontalScrollView hsvHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_left_titles;
      View llLeftTitles = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTitles == null) {
        break missingId;
      }
      // The nested bind runs before ll_right_titles is looked up, so a view missing inside the
      // left title row throws from the nested binding first.
      LayoutWalletDetailTokenIconTitleBinding binding_llLeftTitles = LayoutWalletDetailTokenIconTitleBinding.bind(llLeftTitles);

      id = R.id.ll_right_titles;
      View llRightTitles = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitles == null) {
        break missingId;
      }
      // Same order rule as the left row: this nested bind runs before ll_token_icon_list_container
      // is checked.
      LayoutWalletDetailTokenInfoTitleBinding binding_llRightTitles = LayoutWalletDetailTokenInfoTitleBinding.bind(llRightTitles);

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
      // The last nested bind. It can still throw after all eight ids have resolved.
      LayoutEmptyDataBinding binding_viewWalletDetailEmptyView = LayoutEmptyDataBinding.bind(viewWalletDetailEmptyView);

      // Reached only when every lookup and nested bind succeeds. The cast requires the top element
      // to be a LinearLayout.
      return new FmWalletRecentPnlBinding((LinearLayout) rootView, hsvHorizontalScrollView,
          binding_llLeftTitles, binding_llRightTitles, llTokenIconListContainer,
          rlWalletDetailTokenListContainer, rvTokenIcon, rvTokenInfo, binding_viewWalletDetailEmptyView
          );
    }
    // Runs only after a break. For example, if hsv_horizontal_scroll_view and ll_left_titles
    // resolve but ll_right_titles does not, the left title binding is built and discarded, and the
    // message names ll_right_titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
