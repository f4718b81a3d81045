/*
 * Binds the layout_main_chip_detail layout: a RelativeLayout root containing an embedded view
 * wrapped in its own LayoutEmptyDataBinding, three recycler views of different classes, a TextView
 * and a LinearLayout. inflate builds the tree and passes it to bind. bind resolves the children in
 * field order and binds the embedded view as soon as it is found. If a child is missing, bind
 * throws and names the first missing ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainChipDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View; its root is reached through getRoot.
   */
  @NonNull
  public final LayoutEmptyDataBinding mainChipDataAreaEmptyView;

  @NonNull
  public final RecyclerView rvMainChipAddressList;

  @NonNull
  public final ChildScrollRecyclerView rvMainChipInfoList;

  @NonNull
  public final StatedRecyclerView rvMainChipListShadow;

  @NonNull
  public final TextView tvLianzhiTips;

  @NonNull
  public final LinearLayout viewMainChipAddress;

  public LayoutMainChipDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyDataBinding mainChipDataAreaEmptyView,
      @NonNull RecyclerView rvMainChipAddressList,
      @NonNull ChildScrollRecyclerView rvMainChipInfoList,
      @NonNull StatedRecyclerView rvMainChipListShadow, @NonNull TextView tvLianzhiTips,
      @NonNull LinearLayout viewMainChipAddress) {
    this.rootView = rootView;
    this.mainChipDataAreaEmptyView = mainChipDataAreaEmptyView;
    this.rvMainChipAddressList = rvMainChipAddressList;
    this.rvMainChipInfoList = rvMainChipInfoList;
    this.rvMainChipListShadow = rvMainChipListShadow;
    this.tvLianzhiTips = tvLianzhiTips;
    this.viewMainChipAddress = viewMainChipAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainChipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_chip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fetched as a plain View because it is handed to LayoutEmptyDataBinding.bind rather than
      // stored directly.
      View mainChipDataAreaEmptyView = ViewBindings.findChildViewById(rootView, id = R.id.main_chip_data_area_empty_view);
      if (mainChipDataAreaEmptyView == null) {
        break missingId;
      }
      // This runs before the remaining lookups. An exception from the nested bind therefore leaves
      // the other views unsearched and surfaces in place of this method's missing-ID message.
      LayoutEmptyDataBinding binding_mainChipDataAreaEmptyView = LayoutEmptyDataBinding.bind(mainChipDataAreaEmptyView);

      RecyclerView rvMainChipAddressList = ViewBindings.findChildViewById(rootView, id = R.id.rv_main_chip_address_list);
      if (rvMainChipAddressList == null) {
        break missingId;
      }

      // Assigning to ChildScrollRecyclerView and StatedRecyclerView casts the found view, so a
      // view of another class under these IDs throws ClassCastException.
      ChildScrollRecyclerView rvMainChipInfoList = ViewBindings.findChildViewById(rootView, id = R.id.rv_main_chip_info_list);
      if (rvMainChipInfoList == null) {
        break missingId;
      }

      StatedRecyclerView rvMainChipListShadow = ViewBindings.findChildViewById(rootView, id = R.id.rv_main_chip_list_shadow);
      if (rvMainChipListShadow == null) {
        break missingId;
      }

      TextView tvLianzhiTips = ViewBindings.findChildViewById(rootView, id = R.id.tv_lianzhi_tips);
      if (tvLianzhiTips == null) {
        break missingId;
      }

      // This is the last lookup. If only view_main_chip_address is absent, id holds
      // R.id.view_main_chip_address and the message ends in ":id/view_main_chip_address".
      LinearLayout viewMainChipAddress = ViewBindings.findChildViewById(rootView, id = R.id.view_main_chip_address);
      if (viewMainChipAddress == null) {
        break missingId;
      }

      // The nested binding, not the raw embedded view, goes into the constructor.
      return new LayoutMainChipDetailBinding((RelativeLayout) rootView,
          binding_mainChipDataAreaEmptyView, rvMainChipAddressList, rvMainChipInfoList,
          rvMainChipListShadow, tvLianzhiTips, viewMainChipAddress);
    }
    // id holds whichever ID the failed lookup used, so the embedded view's ID is reported only
    // when that view itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
