/*
 * Holds typed references to the views of the activity_imputation_detail layout so callers read
 * fields instead of repeating lookups. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a root view they already have. bind looks up each
 * required child by id in a fixed order, and the constructor stores the results in final fields
 * that getRoot and callers read. A missing child stops the lookup and raises NullPointerException
 * naming that id, and the root itself must be a SwipeRefreshLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImputationDetailBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the value getRoot returns; when built by bind it is the same
   * object as swipeRefresh, because both come from the one root view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ScrolledListView lvWalletList;

  /**
   * Not found by id: bind fills it by casting the root view, so a caller holding this field is
   * holding the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView blockExplorer;

  @NonNull
  public final TextView toAddress;

  @NonNull
  public final TextView transactionDetailLabel;

  @NonNull
  public final TextView transactionStatus;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView transferAmount;

  public ActivityImputationDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ScrolledListView lvWalletList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ScrollView scrollView, @NonNull TextView blockExplorer, @NonNull TextView toAddress,
      @NonNull TextView transactionDetailLabel, @NonNull TextView transactionStatus,
      @NonNull TextView transactionTime, @NonNull TextView transferAmount) {
    this.rootView = rootView;
    this.lvWalletList = lvWalletList;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.blockExplorer = blockExplorer;
    this.toAddress = toAddress;
    this.transactionDetailLabel = transactionDetailLabel;
    this.transactionStatus = transactionStatus;
    this.transactionTime = transactionTime;
    this.transferAmount = transferAmount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityImputationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImputationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is what bind needs; parent is still given so its layout params apply to that root.
    View root = inflater.inflate(R.layout.activity_imputation_detail, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with parent null and attachToParent true this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImputationDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, so only the first missing id in order
    // is reported; if tv_to_address and tv_transaction_time are both absent, the error names
    // tv_to_address.
    missingId: {
      id = R.id.lv_wallet_list;
      ScrolledListView lvWalletList = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletList == null) {
        break missingId;
      }

      // The root is taken as the swipe-refresh view; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.sv_root;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_block_explorer;
      TextView blockExplorer = ViewBindings.findChildViewById(rootView, id);
      if (blockExplorer == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail_label;
      TextView transactionDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }

      return new ActivityImputationDetailBinding((SwipeRefreshLayout) rootView, lvWalletList,
          swipeRefresh, scrollView, blockExplorer, toAddress, transactionDetailLabel,
          transactionStatus, transactionTime, transferAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
