/*
 * Binds one row of the layout_main_chip_address_list_item layout: three flag ImageViews, four
 * TextViews and a FrameLayout under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind finds the eight children in declared order and constructs the binding only after all
 * of them are found. The first missing child is named in a NullPointerException.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainChipAddressListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainChipAddressFlag1;

  @NonNull
  public final ImageView ivMainChipAddressFlag2;

  @NonNull
  public final ImageView ivMainChipAddressFlag3;

  @NonNull
  public final TextView tvMainChipAddress;

  @NonNull
  public final TextView tvMainChipAddressAge;

  @NonNull
  public final TextView tvMainChipAddressTxCount;

  @NonNull
  public final TextView tvMainChipIndex;

  @NonNull
  public final FrameLayout vMainChipAddressEditRemark;

  /**
   * Stores the views as given without checks; bind is the path that verifies each one is non-null.
   */
  public LayoutMainChipAddressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainChipAddressFlag1, @NonNull ImageView ivMainChipAddressFlag2,
      @NonNull ImageView ivMainChipAddressFlag3, @NonNull TextView tvMainChipAddress,
      @NonNull TextView tvMainChipAddressAge, @NonNull TextView tvMainChipAddressTxCount,
      @NonNull TextView tvMainChipIndex, @NonNull FrameLayout vMainChipAddressEditRemark) {
    this.rootView = rootView;
    this.ivMainChipAddressFlag1 = ivMainChipAddressFlag1;
    this.ivMainChipAddressFlag2 = ivMainChipAddressFlag2;
    this.ivMainChipAddressFlag3 = ivMainChipAddressFlag3;
    this.tvMainChipAddress = tvMainChipAddress;
    this.tvMainChipAddressAge = tvMainChipAddressAge;
    this.tvMainChipAddressTxCount = tvMainChipAddressTxCount;
    this.tvMainChipIndex = tvMainChipIndex;
    this.vMainChipAddressEditRemark = vMainChipAddressEditRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainChipAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false yields a detached row sized by parent's layout
    // params.
    View root = inflater.inflate(R.layout.layout_main_chip_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipAddressListItemBinding bind(@NonNull View rootView) {
    // id records each ID just before its lookup, so the shared error path below reports exactly
    // the view that failed.
    int id;
    missingId: {
      // Lookups run in field order: flag 1, 2 and 3, then the four text views, then the
      // FrameLayout.
      ImageView ivMainChipAddressFlag1 = ViewBindings.findChildViewById(rootView, id = R.id.iv_main_chip_address_flag_1);
      if (ivMainChipAddressFlag1 == null) {
        break missingId;
      }

      ImageView ivMainChipAddressFlag2 = ViewBindings.findChildViewById(rootView, id = R.id.iv_main_chip_address_flag_2);
      if (ivMainChipAddressFlag2 == null) {
        break missingId;
      }

      ImageView ivMainChipAddressFlag3 = ViewBindings.findChildViewById(rootView, id = R.id.iv_main_chip_address_flag_3);
      if (ivMainChipAddressFlag3 == null) {
        break missingId;
      }

      TextView tvMainChipAddress = ViewBindings.findChildViewById(rootView, id = R.id.tv_main_chip_address);
      if (tvMainChipAddress == null) {
        break missingId;
      }

      TextView tvMainChipAddressAge = ViewBindings.findChildViewById(rootView, id = R.id.tv_main_chip_address_age);
      if (tvMainChipAddressAge == null) {
        break missingId;
      }

      // If a view is found under this ID but is of another type, the assignment fails with
      // ClassCastException, not the missing-ID message.
      TextView tvMainChipAddressTxCount = ViewBindings.findChildViewById(rootView, id = R.id.tv_main_chip_address_tx_count);
      if (tvMainChipAddressTxCount == null) {
        break missingId;
      }

      TextView tvMainChipIndex = ViewBindings.findChildViewById(rootView, id = R.id.tv_main_chip_index);
      if (tvMainChipIndex == null) {
        break missingId;
      }

      // This is the final required view. If it is absent, id is
      // R.id.v_main_chip_address_edit_remark and the message ends in
      // ":id/v_main_chip_address_edit_remark".
      FrameLayout vMainChipAddressEditRemark = ViewBindings.findChildViewById(rootView, id = R.id.v_main_chip_address_edit_remark);
      if (vMainChipAddressEditRemark == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field is set.
      return new LayoutMainChipAddressListItemBinding((LinearLayout) rootView,
          ivMainChipAddressFlag1, ivMainChipAddressFlag2, ivMainChipAddressFlag3,
          tvMainChipAddress, tvMainChipAddressAge, tvMainChipAddressTxCount, tvMainChipIndex,
          vMainChipAddressEditRemark);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources, and
    // that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
