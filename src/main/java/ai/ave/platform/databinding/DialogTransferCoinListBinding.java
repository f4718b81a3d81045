/*
 * Binds the dialog_transfer_coin_list layout: a LinearLayout root with an EditText, two
 * ImageViews, a ListView, a material TabLayout and an empty-result view. Unlike the other
 * children, the empty-result view is wrapped in its own LayoutTokenSearchResultEmptyViewBinding,
 * made by calling that class's bind on the found view. The inflate overloads pass the new tree to
 * bind. bind checks each child in order and throws naming the first one absent, so a returned
 * binding has every field set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class DialogTransferCoinListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtTokenSelectionDialogSearch;

  @NonNull
  public final ImageView ivTokenSelectionDialogSearchInputDelete;

  @NonNull
  public final ImageView ivTokenSelectionListClose;

  @NonNull
  public final ListView lvTokenSelectionDialogList;

  @NonNull
  public final TabLayout tlTokenSelectionDialogChainCategory;

  /**
   * Holds a nested binding rather than a View, so the empty-result view's own children are reached
   * through this field's members.
   */
  @NonNull
  public final LayoutTokenSearchResultEmptyViewBinding tokenSelectionDialogSearchEmptyView;

  /**
   * Expects the empty-result view already bound; bind passes in the result of
   * LayoutTokenSearchResultEmptyViewBinding.bind.
   */
  public DialogTransferCoinListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTokenSelectionDialogSearch,
      @NonNull ImageView ivTokenSelectionDialogSearchInputDelete,
      @NonNull ImageView ivTokenSelectionListClose, @NonNull ListView lvTokenSelectionDialogList,
      @NonNull TabLayout tlTokenSelectionDialogChainCategory,
      @NonNull LayoutTokenSearchResultEmptyViewBinding tokenSelectionDialogSearchEmptyView) {
    this.rootView = rootView;
    this.edtTokenSelectionDialogSearch = edtTokenSelectionDialogSearch;
    this.ivTokenSelectionDialogSearchInputDelete = ivTokenSelectionDialogSearchInputDelete;
    this.ivTokenSelectionListClose = ivTokenSelectionListClose;
    this.lvTokenSelectionDialogList = lvTokenSelectionDialogList;
    this.tlTokenSelectionDialogChainCategory = tlTokenSelectionDialogChainCategory;
    this.tokenSelectionDialogSearchEmptyView = tokenSelectionDialogSearchEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transfer_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferCoinListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id holding
    // its id.
    missingId: {
      id = R.id.edt_token_selection_dialog_search;
      EditText edtTokenSelectionDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtTokenSelectionDialogSearch == null) {
        break missingId;
      }

      id = R.id.iv_token_selection_dialog_search_input_delete;
      ImageView ivTokenSelectionDialogSearchInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenSelectionDialogSearchInputDelete == null) {
        break missingId;
      }

      id = R.id.iv_token_selection_list_close;
      ImageView ivTokenSelectionListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenSelectionListClose == null) {
        break missingId;
      }

      id = R.id.lv_token_selection_dialog_list;
      ListView lvTokenSelectionDialogList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenSelectionDialogList == null) {
        break missingId;
      }

      id = R.id.tl_token_selection_dialog_chain_category;
      // The layout element with this id must be a material TabLayout, or the implicit cast of the
      // lookup result fails.
      TabLayout tlTokenSelectionDialogChainCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlTokenSelectionDialogChainCategory == null) {
        break missingId;
      }

      id = R.id.token_selection_dialog_search_empty_view;
      // Found as a plain View because it is handed straight to the nested bind. This null check
      // covers only this view itself; any checks of its own children belong to that nested call.
      View tokenSelectionDialogSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tokenSelectionDialogSearchEmptyView == null) {
        break missingId;
      }
      // An exception thrown by the nested bind leaves this method as it is, without passing
      // through the missing-view message below.
      LayoutTokenSearchResultEmptyViewBinding binding_tokenSelectionDialogSearchEmptyView = LayoutTokenSearchResultEmptyViewBinding.bind(tokenSelectionDialogSearchEmptyView);

      return new DialogTransferCoinListBinding((LinearLayout) rootView,
          edtTokenSelectionDialogSearch, ivTokenSelectionDialogSearchInputDelete,
          ivTokenSelectionListClose, lvTokenSelectionDialogList, tlTokenSelectionDialogChainCategory,
          binding_tokenSelectionDialogSearchEmptyView);
    }
    // Reached only through a break, so id names the top-level view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
