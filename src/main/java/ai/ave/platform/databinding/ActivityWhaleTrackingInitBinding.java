/*
 * Binds the whale tracking setup layout to typed view references. inflate builds
 * activity_whale_tracking_init and passes its root to bind. bind resolves the required children
 * into one binding or throws for the first missing id: the monitor button, the contract and
 * monitor address rows with their delete icons, and the text fields. Fields are fixed once
 * constructed, and callers reach the tree through getRoot() and the public fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWhaleTrackingInitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnMonitor is a RelativeLayout found by the id btn_monitor, so only ViewGroup and View members
   * are available on it, not Button ones.
   */
  @NonNull
  public final RelativeLayout btnMonitor;

  @NonNull
  public final ImageView ivContractAddressDelete;

  @NonNull
  public final ImageView ivMonitorAddressDelete;

  @NonNull
  public final LinearLayout llContractAddress;

  /**
   * Each address area has two LinearLayout fields, one from the plain id and one from the _parent
   * id. They are separate lookups, so the layout must define both ids.
   */
  @NonNull
  public final LinearLayout llContractAddressParent;

  @NonNull
  public final LinearLayout llMonitorAddress;

  @NonNull
  public final LinearLayout llMonitorAddressParent;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvLimitedFree;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvMonitorAddress;

  @NonNull
  public final TextView tvMonitorAddressLabel;

  @NonNull
  public final TextView tvMonitorAddressName;

  /**
   * Parameters are in the same order as the lookups in bind and the field declarations. Adjacent
   * LinearLayout and TextView parameters can be swapped without a compile error, which would bind
   * the wrong views.
   */
  public ActivityWhaleTrackingInitBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMonitor, @NonNull ImageView ivContractAddressDelete,
      @NonNull ImageView ivMonitorAddressDelete, @NonNull LinearLayout llContractAddress,
      @NonNull LinearLayout llContractAddressParent, @NonNull LinearLayout llMonitorAddress,
      @NonNull LinearLayout llMonitorAddressParent, @NonNull TextView tvAddAddress,
      @NonNull TextView tvContractAddress, @NonNull TextView tvLimitedFree,
      @NonNull TextView tvMonitor, @NonNull TextView tvMonitorAddress,
      @NonNull TextView tvMonitorAddressLabel, @NonNull TextView tvMonitorAddressName) {
    this.rootView = rootView;
    this.btnMonitor = btnMonitor;
    this.ivContractAddressDelete = ivContractAddressDelete;
    this.ivMonitorAddressDelete = ivMonitorAddressDelete;
    this.llContractAddress = llContractAddress;
    this.llContractAddressParent = llContractAddressParent;
    this.llMonitorAddress = llMonitorAddress;
    this.llMonitorAddressParent = llMonitorAddressParent;
    this.tvAddAddress = tvAddAddress;
    this.tvContractAddress = tvContractAddress;
    this.tvLimitedFree = tvLimitedFree;
    this.tvMonitor = tvMonitor;
    this.tvMonitorAddress = tvMonitorAddress;
    this.tvMonitorAddressLabel = tvMonitorAddressLabel;
    this.tvMonitorAddressName = tvMonitorAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhaleTrackingInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhaleTrackingInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets a non-null parent supply layout parameters
    // for the root. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_whale_tracking_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWhaleTrackingInitBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing child. If ll_contract_address and tv_monitor are both absent, the message names
    // ll_contract_address because it is checked earlier. A lookup result whose widget class
    // differs from the declared type throws ClassCastException at assignment instead.
    missingId: {
      id = R.id.btn_monitor;
      RelativeLayout btnMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnMonitor == null) {
        break missingId;
      }

      id = R.id.iv_contract_address_delete;
      ImageView ivContractAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivContractAddressDelete == null) {
        break missingId;
      }

      id = R.id.iv_monitor_address_delete;
      ImageView ivMonitorAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorAddressDelete == null) {
        break missingId;
      }

      id = R.id.ll_contract_address;
      LinearLayout llContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (llContractAddress == null) {
        break missingId;
      }

      id = R.id.ll_contract_address_parent;
      LinearLayout llContractAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (llContractAddressParent == null) {
        break missingId;
      }

      id = R.id.ll_monitor_address;
      LinearLayout llMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorAddress == null) {
        break missingId;
      }

      id = R.id.ll_monitor_address_parent;
      LinearLayout llMonitorAddressParent = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorAddressParent == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_limited_free;
      TextView tvLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedFree == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_monitor_address;
      TextView tvMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAddress == null) {
        break missingId;
      }

      id = R.id.tv_monitor_address_label;
      TextView tvMonitorAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_monitor_address_name;
      TextView tvMonitorAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAddressName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException after all fourteen
      // lookups succeeded if the top element is another type.
      return new ActivityWhaleTrackingInitBinding((LinearLayout) rootView, btnMonitor,
          ivContractAddressDelete, ivMonitorAddressDelete, llContractAddress,
          llContractAddressParent, llMonitorAddress, llMonitorAddressParent, tvAddAddress,
          tvContractAddress, tvLimitedFree, tvMonitor, tvMonitorAddress, tvMonitorAddressLabel,
          tvMonitorAddressName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
