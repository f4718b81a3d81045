/*
 * Binds the activity_skyeye_monitory_add layout's LinearLayout root and twenty-nine required child
 * views to final fields. Callers get a binding through an inflate overload, which inflates without
 * attaching, optionally adds the root to a parent and then calls bind. Alternatively they call
 * bind on a root they inflated themselves. bind resolves each child by ID in field-declaration
 * order and stops at the first absent one, throwing a NullPointerException that names it, so a
 * returned binding never holds a null field. The views mix RadioButtons, RadioGroups, one
 * CheckBox, containers and text views.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySkyeyeMonitoryAddBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout rather than any Button class, so callers get container methods on
   * it, not Button ones.
   */
  @NonNull
  public final RelativeLayout btnMonitor;

  /**
   * These four cb-prefixed fields are RadioButtons, not CheckBoxes. A user tap can check a
   * RadioButton but not uncheck it, so code must not expect them to toggle independently.
   */
  @NonNull
  public final RadioButton cbTokenMonitorAddressTop10;

  @NonNull
  public final RadioButton cbTokenMonitorAddressTop20;

  @NonNull
  public final RadioButton cbTokenMonitorAddressTop50;

  @NonNull
  public final RadioButton cbTokenMonitorAddressTopAll;

  /**
   * The only CheckBox in this binding: a tap toggles it both ways, independently of the radio
   * fields.
   */
  @NonNull
  public final CheckBox cbTokenMonitorLiq;

  /**
   * Three more RadioButtons found individually by ID; the binding does not itself tie any button
   * to one of the RadioGroups below.
   */
  @NonNull
  public final RadioButton cbTokenMonitorVolume1;

  @NonNull
  public final RadioButton cbTokenMonitorVolume2;

  @NonNull
  public final RadioButton cbTokenMonitorVolume3;

  /**
   * The three cbUserMonitorVolume buttons are separate fields from the three cbTokenMonitorVolume
   * ones; matching numeric suffixes do not link them in this code.
   */
  @NonNull
  public final RadioButton cbUserMonitorVolume1;

  @NonNull
  public final RadioButton cbUserMonitorVolume2;

  @NonNull
  public final RadioButton cbUserMonitorVolume3;

  @NonNull
  public final ImageView ivMonitorAddressDelete;

  /**
   * Four LinearLayout containers; their nesting comes from the layout, and bind finds each by ID
   * at any depth under the root.
   */
  @NonNull
  public final LinearLayout llMonitorAddress;

  @NonNull
  public final LinearLayout llMonitorAddressParent;

  @NonNull
  public final LinearLayout llTokenMonitorContent;

  @NonNull
  public final LinearLayout llUserMonitorContent;

  /**
   * rbMonitorAddress and rbMonitorContract are the only rb-prefixed RadioButtons; the other
   * RadioButtons here carry a cb prefix.
   */
  @NonNull
  public final RadioButton rbMonitorAddress;

  @NonNull
  public final RadioButton rbMonitorContract;

  /**
   * Four RadioGroups. A RadioGroup keeps at most one of its RadioButton children checked and
   * reports the choice by view ID through getCheckedRadioButtonId, which returns -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup rgMonitorType;

  @NonNull
  public final RadioGroup rgTokenMonitorLevel;

  @NonNull
  public final RadioGroup rgTokenMonitorRange;

  @NonNull
  public final RadioGroup rgUserMonitorLevel;

  /**
   * Six TextViews, each found by its own ID; the binding sets no text on them.
   */
  @NonNull
  public final TextView tvAddAddress;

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
   * Stores the given views as-is, with no null or type checks. The binding attaches no listeners
   * and changes no state on any view; callers own all behaviour.
   */
  public ActivitySkyeyeMonitoryAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMonitor, @NonNull RadioButton cbTokenMonitorAddressTop10,
      @NonNull RadioButton cbTokenMonitorAddressTop20,
      @NonNull RadioButton cbTokenMonitorAddressTop50,
      @NonNull RadioButton cbTokenMonitorAddressTopAll, @NonNull CheckBox cbTokenMonitorLiq,
      @NonNull RadioButton cbTokenMonitorVolume1, @NonNull RadioButton cbTokenMonitorVolume2,
      @NonNull RadioButton cbTokenMonitorVolume3, @NonNull RadioButton cbUserMonitorVolume1,
      @NonNull RadioButton cbUserMonitorVolume2, @NonNull RadioButton cbUserMonitorVolume3,
      @NonNull ImageView ivMonitorAddressDelete, @NonNull LinearLayout llMonitorAddress,
      @NonNull LinearLayout llMonitorAddressParent, @NonNull LinearLayout llTokenMonitorContent,
      @NonNull LinearLayout llUserMonitorContent, @NonNull RadioButton rbMonitorAddress,
      @NonNull RadioButton rbMonitorContract, @NonNull RadioGroup rgMonitorType,
      @NonNull RadioGroup rgTokenMonitorLevel, @NonNull RadioGroup rgTokenMonitorRange,
      @NonNull RadioGroup rgUserMonitorLevel, @NonNull TextView tvAddAddress,
      @NonNull TextView tvLimitedFree, @NonNull TextView tvMonitor,
      @NonNull TextView tvMonitorAddress, @NonNull TextView tvMonitorAddressLabel,
      @NonNull TextView tvMonitorAddressName) {
    this.rootView = rootView;
    this.btnMonitor = btnMonitor;
    this.cbTokenMonitorAddressTop10 = cbTokenMonitorAddressTop10;
    this.cbTokenMonitorAddressTop20 = cbTokenMonitorAddressTop20;
    this.cbTokenMonitorAddressTop50 = cbTokenMonitorAddressTop50;
    this.cbTokenMonitorAddressTopAll = cbTokenMonitorAddressTopAll;
    this.cbTokenMonitorLiq = cbTokenMonitorLiq;
    this.cbTokenMonitorVolume1 = cbTokenMonitorVolume1;
    this.cbTokenMonitorVolume2 = cbTokenMonitorVolume2;
    this.cbTokenMonitorVolume3 = cbTokenMonitorVolume3;
    this.cbUserMonitorVolume1 = cbUserMonitorVolume1;
    this.cbUserMonitorVolume2 = cbUserMonitorVolume2;
    this.cbUserMonitorVolume3 = cbUserMonitorVolume3;
    this.ivMonitorAddressDelete = ivMonitorAddressDelete;
    this.llMonitorAddress = llMonitorAddress;
    this.llMonitorAddressParent = llMonitorAddressParent;
    this.llTokenMonitorContent = llTokenMonitorContent;
    this.llUserMonitorContent = llUserMonitorContent;
    this.rbMonitorAddress = rbMonitorAddress;
    this.rbMonitorContract = rbMonitorContract;
    this.rgMonitorType = rgMonitorType;
    this.rgTokenMonitorLevel = rgTokenMonitorLevel;
    this.rgTokenMonitorRange = rgTokenMonitorRange;
    this.rgUserMonitorLevel = rgUserMonitorLevel;
    this.tvAddAddress = tvAddAddress;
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
  public static ActivitySkyeyeMonitoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkyeyeMonitoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. With true it
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_skyeye_monitory_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkyeyeMonitoryAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id at the first missing child. With lookups
    // in declaration order, a layout missing both btn_monitor and tv_monitor reports only
    // btn_monitor.
    missingId: {
      id = R.id.btn_monitor;
      // findChildViewById searches the root's descendants at any depth and returns null when the
      // ID is absent. Its generic result is implicitly cast to the declared type, so a view of the
      // wrong class throws ClassCastException here instead of the missing-view error.
      RelativeLayout btnMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnMonitor == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_address_top_10;
      RadioButton cbTokenMonitorAddressTop10 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorAddressTop10 == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_address_top_20;
      RadioButton cbTokenMonitorAddressTop20 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorAddressTop20 == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_address_top_50;
      RadioButton cbTokenMonitorAddressTop50 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorAddressTop50 == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_address_top_all;
      RadioButton cbTokenMonitorAddressTopAll = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorAddressTopAll == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_liq;
      // Looked up as a CheckBox; if the layout held a different view class at this ID, the
      // assignment would throw ClassCastException.
      CheckBox cbTokenMonitorLiq = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorLiq == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_volume_1;
      RadioButton cbTokenMonitorVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorVolume1 == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_volume_2;
      RadioButton cbTokenMonitorVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorVolume2 == null) {
        break missingId;
      }

      id = R.id.cb_token_monitor_volume_3;
      RadioButton cbTokenMonitorVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (cbTokenMonitorVolume3 == null) {
        break missingId;
      }

      id = R.id.cb_user_monitor_volume_1;
      RadioButton cbUserMonitorVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (cbUserMonitorVolume1 == null) {
        break missingId;
      }

      id = R.id.cb_user_monitor_volume_2;
      RadioButton cbUserMonitorVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (cbUserMonitorVolume2 == null) {
        break missingId;
      }

      id = R.id.cb_user_monitor_volume_3;
      RadioButton cbUserMonitorVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (cbUserMonitorVolume3 == null) {
        break missingId;
      }

      id = R.id.iv_monitor_address_delete;
      ImageView ivMonitorAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorAddressDelete == null) {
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

      id = R.id.ll_token_monitor_content;
      LinearLayout llTokenMonitorContent = ViewBindings.findChildViewById(rootView, id);
      if (llTokenMonitorContent == null) {
        break missingId;
      }

      id = R.id.ll_user_monitor_content;
      LinearLayout llUserMonitorContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserMonitorContent == null) {
        break missingId;
      }

      id = R.id.rb_monitor_address;
      RadioButton rbMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbMonitorAddress == null) {
        break missingId;
      }

      id = R.id.rb_monitor_contract;
      RadioButton rbMonitorContract = ViewBindings.findChildViewById(rootView, id);
      if (rbMonitorContract == null) {
        break missingId;
      }

      // Uses the same R.id.rg_monitor_type constant as the manage binding. Lookup returns the
      // first matching view in this tree, so the ID only needs to be unique within this layout.
      id = R.id.rg_monitor_type;
      RadioGroup rgMonitorType = ViewBindings.findChildViewById(rootView, id);
      if (rgMonitorType == null) {
        break missingId;
      }

      id = R.id.rg_token_monitor_level;
      RadioGroup rgTokenMonitorLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgTokenMonitorLevel == null) {
        break missingId;
      }

      id = R.id.rg_token_monitor_range;
      RadioGroup rgTokenMonitorRange = ViewBindings.findChildViewById(rootView, id);
      if (rgTokenMonitorRange == null) {
        break missingId;
      }

      id = R.id.rg_user_monitor_level;
      RadioGroup rgUserMonitorLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgUserMonitorLevel == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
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

      // The root is cast to LinearLayout only after all twenty-nine lookups succeed. Arguments
      // follow the constructor's parameter order, so swapping two same-typed arguments, such as
      // two Volume buttons, would still compile but bind the wrong views.
      return new ActivitySkyeyeMonitoryAddBinding((LinearLayout) rootView, btnMonitor,
          cbTokenMonitorAddressTop10, cbTokenMonitorAddressTop20, cbTokenMonitorAddressTop50,
          cbTokenMonitorAddressTopAll, cbTokenMonitorLiq, cbTokenMonitorVolume1,
          cbTokenMonitorVolume2, cbTokenMonitorVolume3, cbUserMonitorVolume1, cbUserMonitorVolume2,
          cbUserMonitorVolume3, ivMonitorAddressDelete, llMonitorAddress, llMonitorAddressParent,
          llTokenMonitorContent, llUserMonitorContent, rbMonitorAddress, rbMonitorContract,
          rgMonitorType, rgTokenMonitorLevel, rgTokenMonitorRange, rgUserMonitorLevel, tvAddAddress,
          tvLimitedFree, tvMonitor, tvMonitorAddress, tvMonitorAddressLabel, tvMonitorAddressName);
    }
    // Reached only through a break; getResourceName converts the saved numeric ID into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
