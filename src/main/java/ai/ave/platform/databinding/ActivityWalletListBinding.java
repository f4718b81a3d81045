/*
 * Binds the activity_wallet_list layout: a RelativeLayout root holding an add button, its
 * container, a RecyclerView and two included layouts, each exposed as its own binding object.
 * inflate inflates the layout and calls bind, which finds each id in order. For the two includes,
 * bind wraps the found view with that layout's own bind before moving on. Any id whose lookup
 * returns null ends in a NullPointerException naming it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWalletListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final RecyclerView lvWalletList;

  /**
   * A binding object, not a view. It is built from the included view found under
   * rl_title_and_search, so that layout's views are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarDialogBinding rlTitleAndSearch;

  @NonNull
  public final LayoutEmptyDataBinding walletSearchEmptyView;

  public ActivityWalletListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull RelativeLayout btnContainer, @NonNull RecyclerView lvWalletList,
      @NonNull LayoutToolbarDialogBinding rlTitleAndSearch,
      @NonNull LayoutEmptyDataBinding walletSearchEmptyView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnContainer = btnContainer;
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
  public static ActivityWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_container;
      RelativeLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.lv_wallet_list;
      RecyclerView lvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletList == null) {
        break missingId;
      }

      id = R.id.rl_title_and_search;
      // Kept as a plain View and handed to LayoutToolbarDialogBinding.bind rather than stored
      // directly.
      View rlTitleAndSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleAndSearch == null) {
        break missingId;
      }
      // The nested bind runs before wallet_search_empty_view is searched. An exception thrown
      // inside it stops the whole bind, and no later id is checked.
      LayoutToolbarDialogBinding binding_rlTitleAndSearch = LayoutToolbarDialogBinding.bind(rlTitleAndSearch);

      id = R.id.wallet_search_empty_view;
      View walletSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (walletSearchEmptyView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_walletSearchEmptyView = LayoutEmptyDataBinding.bind(walletSearchEmptyView);

      // The cast fails with ClassCastException if the root of activity_wallet_list is not a
      // RelativeLayout.
      return new ActivityWalletListBinding((RelativeLayout) rootView, btnAdd, btnContainer,
          lvWalletList, binding_rlTitleAndSearch, binding_walletSearchEmptyView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
