/*
 * Gives typed access to the views of the sub-wallet manager screen, so callers reach each child
 * through a field instead of looking it up again. Both inflate overloads build the view tree from
 * R.layout.activity_sub_wallet_manager and pass it to bind. bind finds each required child and
 * builds the object through the constructor; it can also be called directly on a tree that was
 * already inflated. All fields are final and set once, so an instance keeps pointing at the tree
 * it was bound from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubWalletManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddWallet;

  @NonNull
  public final Button btnBatchDelete;

  @NonNull
  public final ListView lvWalletList;

  @NonNull
  public final CheckBox rbSelectAll;

  @NonNull
  public final RelativeLayout rlAddWallet;

  @NonNull
  public final RelativeLayout rlBatchDelete;

  public ActivitySubWalletManagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddWallet, @NonNull Button btnBatchDelete,
      @NonNull ListView lvWalletList, @NonNull CheckBox rbSelectAll,
      @NonNull RelativeLayout rlAddWallet, @NonNull RelativeLayout rlBatchDelete) {
    this.rootView = rootView;
    this.btnAddWallet = btnAddWallet;
    this.btnBatchDelete = btnBatchDelete;
    this.lvWalletList = lvWalletList;
    this.rbSelectAll = rbSelectAll;
    this.rlAddWallet = rlAddWallet;
    this.rlBatchDelete = rlBatchDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachment off means the root is inflated with no parent to size its
    // layout parameters against, and it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; when attachToParent is true the root is added
    // afterwards with addView, so that flag with a null parent fails with a NullPointerException
    // at parent.addView.
    View root = inflater.inflate(R.layout.activity_sub_wallet_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubWalletManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the constructor call to the throw after this block, and id still
    // holds the ID that was being searched. For example, if btn_add_wallet is found but
    // btn_batch_delete is not, id equals R.id.btn_batch_delete when the block is left.
    missingId: {
      id = R.id.btn_add_wallet;
      Button btnAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWallet == null) {
        break missingId;
      }

      id = R.id.btn_batch_delete;
      Button btnBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchDelete == null) {
        break missingId;
      }

      id = R.id.lv_wallet_list;
      ListView lvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletList == null) {
        break missingId;
      }

      id = R.id.rb_select_all;
      CheckBox rbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_add_wallet;
      RelativeLayout rlAddWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlAddWallet == null) {
        break missingId;
      }

      id = R.id.rl_batch_delete;
      RelativeLayout rlBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlBatchDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a tree with another root type
      // throws ClassCastException here even when every child was found.
      return new ActivitySubWalletManagerBinding((LinearLayout) rootView, btnAddWallet,
          btnBatchDelete, lvWalletList, rbSelectAll, rlAddWallet, rlBatchDelete);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
