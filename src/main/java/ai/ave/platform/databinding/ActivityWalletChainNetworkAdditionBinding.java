/*
 * Binds an activity_wallet_chain_network_addition tree, with a RelativeLayout root, to eight
 * required child views held in final fields and never reassigned. Both inflate overloads end in
 * bind. bind searches for each child in turn and stops at the first one missing, so the caller
 * gets either a fully populated binding or a NullPointerException carrying that view's resource
 * name. The public constructor skips all lookups and takes views the caller has already found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class ActivityWalletChainNetworkAdditionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnManualAddition;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTbAddNetworkContainer;

  @NonNull
  public final ListView lvChainModificationListView;

  @NonNull
  public final TabLayout tbNetworkTag;

  @NonNull
  public final TextView tvTitle;

  public ActivityWalletChainNetworkAdditionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnManualAddition, @NonNull EditText edtSearch,
      @NonNull ImageView ivSearchDelete, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTbAddNetworkContainer, @NonNull ListView lvChainModificationListView,
      @NonNull TabLayout tbNetworkTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnManualAddition = btnManualAddition;
    this.edtSearch = edtSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.llSearch = llSearch;
    this.llTbAddNetworkContainer = llTbAddNetworkContainer;
    this.lvChainModificationListView = lvChainModificationListView;
    this.tbNetworkTag = tbNetworkTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletChainNetworkAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletChainNetworkAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when asked, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallet_chain_network_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletChainNetworkAdditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order and stop at the first null. For example, if edt_search is
    // missing, id stays at R.id.edt_search and the six later ids are never searched.
    missingId: {
      id = R.id.btn_manual_addition;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but of another class throws ClassCastException rather than breaking out.
      Button btnManualAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnManualAddition == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tb_add_network_container;
      LinearLayout llTbAddNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTbAddNetworkContainer == null) {
        break missingId;
      }

      id = R.id.lv_chain_modification_list_view;
      ListView lvChainModificationListView = ViewBindings.findChildViewById(rootView, id);
      if (lvChainModificationListView == null) {
        break missingId;
      }

      id = R.id.tb_network_tag;
      TabLayout tbNetworkTag = ViewBindings.findChildViewById(rootView, id);
      if (tbNetworkTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. llSearch and llTbAddNetworkContainer
      // are both LinearLayout and sit side by side, so swapping them would still compile but would
      // bind each field to the other view.
      return new ActivityWalletChainNetworkAdditionBinding((RelativeLayout) rootView,
          btnManualAddition, edtSearch, ivSearchDelete, llSearch, llTbAddNetworkContainer,
          lvChainModificationListView, tbNetworkTag, tvTitle);
    }
    // getResourceName turns the int id back into its full package:type/name form, so the message
    // shows the layout entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
