/*
 * Gives typed, final references to the views of the fragment_followed_address layout, so callers
 * avoid repeated id lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required child in a fixed order, then either builds the holder or
 * throws naming the first absent id. The include at R.id.included_view_empty_view is wrapped in
 * its own nested binding, and the root LinearLayout fills both rootView and llContent. Every field
 * is set once in the constructor, so the holder reflects the tree as it was when bind ran.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentFollowedAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included layout; that class's bind resolves the include's inner views,
   * so this binding only checks that the include root exists.
   */
  @NonNull
  public final LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView;

  @NonNull
  public final ImageView ivSortByBalance;

  @NonNull
  public final ImageView ivSortByPnl;

  @NonNull
  public final ImageView ivSortByWinRate;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSortByBalance;

  @NonNull
  public final LinearLayout llSortByPnl;

  @NonNull
  public final LinearLayout llSortByWinRate;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlFollowedAddressGroupEdit;

  @NonNull
  public final RelativeLayout rlWalletGroup;

  @NonNull
  public final StatedRecyclerView rvAddresses;

  @NonNull
  public final TabLayout tlWalletGroup;

  /**
   * Only stores the given references and checks nothing; bind is the path that verifies each view
   * came from this layout.
   */
  public FragmentFollowedAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView,
      @NonNull ImageView ivSortByBalance, @NonNull ImageView ivSortByPnl,
      @NonNull ImageView ivSortByWinRate, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSortByBalance, @NonNull LinearLayout llSortByPnl,
      @NonNull LinearLayout llSortByWinRate, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlFollowedAddressGroupEdit,
      @NonNull RelativeLayout rlWalletGroup, @NonNull StatedRecyclerView rvAddresses,
      @NonNull TabLayout tlWalletGroup) {
    this.rootView = rootView;
    this.includedViewEmptyView = includedViewEmptyView;
    this.ivSortByBalance = ivSortByBalance;
    this.ivSortByPnl = ivSortByPnl;
    this.ivSortByWinRate = ivSortByWinRate;
    this.llContent = llContent;
    this.llSortByBalance = llSortByBalance;
    this.llSortByPnl = llSortByPnl;
    this.llSortByWinRate = llSortByWinRate;
    this.llTitle = llTitle;
    this.rlFollowedAddressGroupEdit = rlFollowedAddressGroupEdit;
    this.rlWalletGroup = rlWalletGroup;
    this.rvAddresses = rvAddresses;
    this.tlWalletGroup = tlWalletGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent and no attaching, so no parent supplies layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout parameters. This way bind receives the layout root; attaching to the parent
    // inflate would instead return the parent.
    View root = inflater.inflate(R.layout.fragment_followed_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedAddressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks past the return to the throw below, with id still
    // holding the failing resource id. For example, if the balance sort icon is absent, id equals
    // R.id.iv_sort_by_balance when control leaves the block.
    missingId: {
      id = R.id.included_view_empty_view;
      View includedViewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includedViewEmptyView == null) {
        break missingId;
      }
      LayoutWalletDetailBestTokenEmptyDataBinding binding_includedViewEmptyView = LayoutWalletDetailBestTokenEmptyDataBinding.bind(includedViewEmptyView);

      id = R.id.iv_sort_by_balance;
      ImageView ivSortByBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByBalance == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_pnl;
      ImageView ivSortByPnl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByPnl == null) {
        break missingId;
      }

      id = R.id.iv_sort_by_win_rate;
      ImageView ivSortByWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByWinRate == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot fail by id, but a root that is not a LinearLayout
      // raises ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_sort_by_balance;
      LinearLayout llSortByBalance = ViewBindings.findChildViewById(rootView, id);
      if (llSortByBalance == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_pnl;
      LinearLayout llSortByPnl = ViewBindings.findChildViewById(rootView, id);
      if (llSortByPnl == null) {
        break missingId;
      }

      id = R.id.ll_sort_by_win_rate;
      LinearLayout llSortByWinRate = ViewBindings.findChildViewById(rootView, id);
      if (llSortByWinRate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_followed_address_group_edit;
      RelativeLayout rlFollowedAddressGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowedAddressGroupEdit == null) {
        break missingId;
      }

      id = R.id.rl_wallet_group;
      RelativeLayout rlWalletGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletGroup == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      StatedRecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tl_wallet_group;
      TabLayout tlWalletGroup = ViewBindings.findChildViewById(rootView, id);
      if (tlWalletGroup == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so no argument passed to the constructor is
      // null.
      return new FragmentFollowedAddressBinding((LinearLayout) rootView,
          binding_includedViewEmptyView, ivSortByBalance, ivSortByPnl, ivSortByWinRate, llContent,
          llSortByBalance, llSortByPnl, llSortByWinRate, llTitle, rlFollowedAddressGroupEdit,
          rlWalletGroup, rvAddresses, tlWalletGroup);
    }
    // getResourceName turns the stored id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
