/*
 * Binds the activity_choose_wallet_list layout: a RelativeLayout root holding a RecyclerView, an
 * included toolbar block and an included empty-data block. inflate creates the view tree and
 * passes its root to bind. bind resolves each child in turn and wraps the two included blocks in
 * their own binding classes, whose bind methods check their own children. Instances only hold
 * references and add nothing beyond getRoot.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseWalletListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lvWalletList;

  /**
   * Wraps the view with id rl_title_and_search; its inner views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final LayoutToolbarDialogBinding rlTitleAndSearch;

  @NonNull
  public final LayoutEmptyDataBinding walletSearchEmptyView;

  public ActivityChooseWalletListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lvWalletList, @NonNull LayoutToolbarDialogBinding rlTitleAndSearch,
      @NonNull LayoutEmptyDataBinding walletSearchEmptyView) {
    this.rootView = rootView;
    this.lvWalletList = lvWalletList;
    this.rlTitleAndSearch = rlTitleAndSearch;
    this.walletSearchEmptyView = walletSearchEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root can be bound before it joins a parent. The parent still
    // supplies layout parameters, and attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWalletListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.lv_wallet_list;
      RecyclerView lvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletList == null) {
        break missingId;
      }

      id = R.id.rl_title_and_search;
      View rlTitleAndSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleAndSearch == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found. It can itself throw if that
      // block lacks its own required children, before the empty-data view is ever looked up.
      LayoutToolbarDialogBinding binding_rlTitleAndSearch = LayoutToolbarDialogBinding.bind(rlTitleAndSearch);

      id = R.id.wallet_search_empty_view;
      View walletSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (walletSearchEmptyView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_walletSearchEmptyView = LayoutEmptyDataBinding.bind(walletSearchEmptyView);

      return new ActivityChooseWalletListBinding((RelativeLayout) rootView, lvWalletList,
          binding_rlTitleAndSearch, binding_walletSearchEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
