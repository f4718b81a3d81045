/*
 * Gives typed access to the attention panel: an address filter row, two lists and an included
 * title layout under a RelativeLayout root. inflate inflates the layout and passes the root to
 * bind, which resolves six children by id in order and throws on the first absent one. The
 * included title is wrapped by LayoutMainChipInfoListTitleBinding.bind, so callers reach its
 * children through titleRight rather than through a raw View.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_k_line_attention.xml.
 */
public final class LayoutKLineAttentionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addressFilterIcon;

  @NonNull
  public final LinearLayout attentionAddressFilterLayout;

  @NonNull
  public final RecyclerView attentionAddressList;

  @NonNull
  public final LinearLayout attentionAddressLayout;

  @NonNull
  public final ChildScrollRecyclerView attentionInfoList;

  /**
   * Holds the binding of the included title_right layout, not the view itself; its root view is
   * the one found under title_right.
   */
  @NonNull
  public final LayoutMainChipInfoListTitleBinding titleRight;

  /**
   * bind passes arguments by position in this order; attentionAddressLayout and
   * attentionAddressFilterLayout are both LinearLayout, so exchanging them would compile yet
   * expose the wrong rows.
   */
  public LayoutKLineAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressFilterIcon,
      @NonNull LinearLayout attentionAddressLayout,
      @NonNull LinearLayout attentionAddressFilterLayout,
      @NonNull RecyclerView attentionAddressList,
      @NonNull ChildScrollRecyclerView attentionInfoList,
      @NonNull LayoutMainChipInfoListTitleBinding titleRight) {
    this.rootView = rootView;
    this.addressFilterIcon = addressFilterIcon;
    this.attentionAddressFilterLayout = attentionAddressFilterLayout;
    this.attentionAddressList = attentionAddressList;
    this.attentionAddressLayout = attentionAddressLayout;
    this.attentionInfoList = attentionInfoList;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added to parent next only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_k_line_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null breaks out with id naming that view, for
    // example a missing rv_attention_address_list stops the search before rv_attention_info_list
    // and title_right are tried.
    missingId: {
      id = R.id.iv_address_filter;
      ImageView addressFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressFilterIcon == null) {
        break missingId;
      }

      id = R.id.ll_attention_address;
      LinearLayout attentionAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_attention_address_filter;
      LinearLayout attentionAddressFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionAddressFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_attention_address_list;
      RecyclerView attentionAddressList = ViewBindings.findChildViewById(rootView, id);
      if (attentionAddressList == null) {
        break missingId;
      }

      id = R.id.rv_attention_info_list;
      // The found view must be a ChildScrollRecyclerView, since the generic lookup result is cast
      // to the assigned type.
      ChildScrollRecyclerView attentionInfoList = ViewBindings.findChildViewById(rootView, id);
      if (attentionInfoList == null) {
        break missingId;
      }

      id = R.id.title_right;
      View titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }
      // The include is checked for presence first, so a missing title_right reports its own id;
      // only then is its inner layout bound.
      LayoutMainChipInfoListTitleBinding binding_titleRight = LayoutMainChipInfoListTitleBinding.bind(titleRight);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutKLineAttentionBinding((RelativeLayout) rootView, addressFilterIcon, attentionAddressLayout,
          attentionAddressFilterLayout, attentionAddressList, attentionInfoList, binding_titleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
