/*
 * Wraps the inflated dialog_ave_swap_settings layout and exposes each of its required child views
 * as a typed final field. A caller gets an instance in one of two ways: inflate builds the view
 * tree with a LayoutInflater and hands its root to bind, or the caller calls bind directly on a
 * tree that is already inflated. bind looks up every id in a fixed order and passes the results to
 * the constructor. If any lookup fails, bind throws instead of returning a partial binding, so a
 * binding returned by bind or inflate never holds a null view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are fixed holders: every field is final and assigned once in the constructor, and no
 * method here changes any view's state.
 */
public final class DialogAveSwapSettingsBinding implements ViewBinding {
  /**
   * The layout root itself, the same object getRoot returns. bind casts its argument to
   * LinearLayout, so the layout's top-level element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbDialogAutoSlippage;

  /**
   * The four custom fast-trade inputs are declared, constructed and looked up in name order (Four,
   * One, Three, Two) rather than numeric order. Any positional edit to the constructor or to its
   * call in bind must keep that sequence.
   */
  @NonNull
  public final EditText edtFastTradeCustomFour;

  @NonNull
  public final EditText edtFastTradeCustomOne;

  @NonNull
  public final EditText edtFastTradeCustomThree;

  @NonNull
  public final EditText edtFastTradeCustomTwo;

  @NonNull
  public final EditText edtGasFeeCustom;

  @NonNull
  public final EditText edtPriorityFeeCustom;

  @NonNull
  public final EditText edtSlippageIndexCustom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMevNotSupportedPlace;

  /**
   * Container views are held with their concrete layout class. bind assigns each lookup result to
   * a variable of that class, so changing the element type in the XML makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llGasSettings;

  @NonNull
  public final LinearLayout llPrioritySettings;

  @NonNull
  public final LinearLayout llPriorityTips;

  @NonNull
  public final LinearLayout llSlippageTips;

  @NonNull
  public final RelativeLayout rlMevParent;

  /**
   * Typed as the platform android.widget.Switch, so the layout element must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch switchMevProtection;

  @NonNull
  public final TextView tvFastTradeAmountLabel;

  @NonNull
  public final TextView tvFastTradeCustomLabelFour;

  @NonNull
  public final TextView tvFastTradeCustomLabelOne;

  @NonNull
  public final TextView tvFastTradeCustomLabelThree;

  @NonNull
  public final TextView tvFastTradeCustomLabelTwo;

  /**
   * Each gas, priority and slippage trio follows the same name ordering as the custom inputs: One,
   * Three, Two.
   */
  @NonNull
  public final TextView tvGasIndexOne;

  @NonNull
  public final TextView tvGasIndexThree;

  @NonNull
  public final TextView tvGasIndexTwo;

  @NonNull
  public final TextView tvGasValueOne;

  @NonNull
  public final TextView tvGasValueThree;

  @NonNull
  public final TextView tvGasValueTwo;

  @NonNull
  public final TextView tvPriorityIndexOne;

  @NonNull
  public final TextView tvPriorityIndexThree;

  @NonNull
  public final TextView tvPriorityIndexTwo;

  @NonNull
  public final TextView tvPriorityTips;

  @NonNull
  public final TextView tvSlippageIndexOne;

  @NonNull
  public final TextView tvSlippageIndexThree;

  @NonNull
  public final TextView tvSlippageIndexTwo;

  /**
   * Stores each reference as given, with no null or type checks of its own. The non-null guarantee
   * comes from bind, which reaches this constructor only after every lookup has succeeded.
   */
  public DialogAveSwapSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbDialogAutoSlippage, @NonNull EditText edtFastTradeCustomFour,
      @NonNull EditText edtFastTradeCustomOne, @NonNull EditText edtFastTradeCustomThree,
      @NonNull EditText edtFastTradeCustomTwo, @NonNull EditText edtGasFeeCustom,
      @NonNull EditText edtPriorityFeeCustom, @NonNull EditText edtSlippageIndexCustom,
      @NonNull ImageView ivClose, @NonNull ImageView ivMevNotSupportedPlace,
      @NonNull LinearLayout llGasSettings, @NonNull LinearLayout llPrioritySettings,
      @NonNull LinearLayout llPriorityTips, @NonNull LinearLayout llSlippageTips,
      @NonNull RelativeLayout rlMevParent, @NonNull Switch switchMevProtection,
      @NonNull TextView tvFastTradeAmountLabel, @NonNull TextView tvFastTradeCustomLabelFour,
      @NonNull TextView tvFastTradeCustomLabelOne, @NonNull TextView tvFastTradeCustomLabelThree,
      @NonNull TextView tvFastTradeCustomLabelTwo, @NonNull TextView tvGasIndexOne,
      @NonNull TextView tvGasIndexThree, @NonNull TextView tvGasIndexTwo,
      @NonNull TextView tvGasValueOne, @NonNull TextView tvGasValueThree,
      @NonNull TextView tvGasValueTwo, @NonNull TextView tvPriorityIndexOne,
      @NonNull TextView tvPriorityIndexThree, @NonNull TextView tvPriorityIndexTwo,
      @NonNull TextView tvPriorityTips, @NonNull TextView tvSlippageIndexOne,
      @NonNull TextView tvSlippageIndexThree, @NonNull TextView tvSlippageIndexTwo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbDialogAutoSlippage = cbDialogAutoSlippage;
    this.edtFastTradeCustomFour = edtFastTradeCustomFour;
    this.edtFastTradeCustomOne = edtFastTradeCustomOne;
    this.edtFastTradeCustomThree = edtFastTradeCustomThree;
    this.edtFastTradeCustomTwo = edtFastTradeCustomTwo;
    this.edtGasFeeCustom = edtGasFeeCustom;
    this.edtPriorityFeeCustom = edtPriorityFeeCustom;
    this.edtSlippageIndexCustom = edtSlippageIndexCustom;
    this.ivClose = ivClose;
    this.ivMevNotSupportedPlace = ivMevNotSupportedPlace;
    this.llGasSettings = llGasSettings;
    this.llPrioritySettings = llPrioritySettings;
    this.llPriorityTips = llPriorityTips;
    this.llSlippageTips = llSlippageTips;
    this.rlMevParent = rlMevParent;
    this.switchMevProtection = switchMevProtection;
    this.tvFastTradeAmountLabel = tvFastTradeAmountLabel;
    this.tvFastTradeCustomLabelFour = tvFastTradeCustomLabelFour;
    this.tvFastTradeCustomLabelOne = tvFastTradeCustomLabelOne;
    this.tvFastTradeCustomLabelThree = tvFastTradeCustomLabelThree;
    this.tvFastTradeCustomLabelTwo = tvFastTradeCustomLabelTwo;
    this.tvGasIndexOne = tvGasIndexOne;
    this.tvGasIndexThree = tvGasIndexThree;
    this.tvGasIndexTwo = tvGasIndexTwo;
    this.tvGasValueOne = tvGasValueOne;
    this.tvGasValueThree = tvGasValueThree;
    this.tvGasValueTwo = tvGasValueTwo;
    this.tvPriorityIndexOne = tvPriorityIndexOne;
    this.tvPriorityIndexThree = tvPriorityIndexThree;
    this.tvPriorityIndexTwo = tvPriorityIndexTwo;
    this.tvPriorityTips = tvPriorityTips;
    this.tvSlippageIndexOne = tvSlippageIndexOne;
    this.tvSlippageIndexThree = tvSlippageIndexThree;
    this.tvSlippageIndexTwo = tvSlippageIndexTwo;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes from the XML get no LayoutParams from
   * a parent. Use the three-argument form when the root will be placed in a known container.
   */
  @NonNull
  public static DialogAveSwapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. parent may be null only when
   * attachToParent is false, because the true branch calls parent.addView.
   */
  @NonNull
  public static DialogAveSwapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies LayoutParams for the root, but
    // inflate then returns the layout's own root rather than parent, which is the view that bind
    // needs and casts.
    View root = inflater.inflate(R.layout.dialog_ave_swap_settings, parent, false);
    // Attaching is done by hand after inflation, so the view joins parent only when asked and only
    // once per call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-five child ids under rootView, one at a time in constructor-parameter
   * order, and builds the binding only when every one is found.
   */
  @NonNull
  public static DialogAveSwapSettingsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // A labeled block replaces nested ifs: a break skips both the remaining lookups and the
    // return, so control reaches the throw only on failure.
    missingId: {
      // findChildViewById searches the views under rootView for the id; a view with that id
      // outside this tree is not found.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if the layout has btn_confirm but not cb_dialog_auto_slippage, the first check
      // passes and id becomes R.id.cb_dialog_auto_slippage. The null result breaks out here, and
      // none of the later thirty-three lookups run.
      id = R.id.cb_dialog_auto_slippage;
      CheckBox cbDialogAutoSlippage = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogAutoSlippage == null) {
        break missingId;
      }

      id = R.id.edt_fast_trade_custom_four;
      EditText edtFastTradeCustomFour = ViewBindings.findChildViewById(rootView, id);
      if (edtFastTradeCustomFour == null) {
        break missingId;
      }

      id = R.id.edt_fast_trade_custom_one;
      EditText edtFastTradeCustomOne = ViewBindings.findChildViewById(rootView, id);
      if (edtFastTradeCustomOne == null) {
        break missingId;
      }

      id = R.id.edt_fast_trade_custom_three;
      EditText edtFastTradeCustomThree = ViewBindings.findChildViewById(rootView, id);
      if (edtFastTradeCustomThree == null) {
        break missingId;
      }

      id = R.id.edt_fast_trade_custom_two;
      EditText edtFastTradeCustomTwo = ViewBindings.findChildViewById(rootView, id);
      if (edtFastTradeCustomTwo == null) {
        break missingId;
      }

      id = R.id.edt_gas_fee_custom;
      EditText edtGasFeeCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtGasFeeCustom == null) {
        break missingId;
      }

      id = R.id.edt_priority_fee_custom;
      EditText edtPriorityFeeCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtPriorityFeeCustom == null) {
        break missingId;
      }

      id = R.id.edt_slippage_index_custom;
      EditText edtSlippageIndexCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtSlippageIndexCustom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mev_not_supported_place;
      ImageView ivMevNotSupportedPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivMevNotSupportedPlace == null) {
        break missingId;
      }

      id = R.id.ll_gas_settings;
      LinearLayout llGasSettings = ViewBindings.findChildViewById(rootView, id);
      if (llGasSettings == null) {
        break missingId;
      }

      id = R.id.ll_priority_settings;
      LinearLayout llPrioritySettings = ViewBindings.findChildViewById(rootView, id);
      if (llPrioritySettings == null) {
        break missingId;
      }

      id = R.id.ll_priority_tips;
      LinearLayout llPriorityTips = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityTips == null) {
        break missingId;
      }

      id = R.id.ll_slippage_tips;
      LinearLayout llSlippageTips = ViewBindings.findChildViewById(rootView, id);
      if (llSlippageTips == null) {
        break missingId;
      }

      id = R.id.rl_mev_parent;
      RelativeLayout rlMevParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMevParent == null) {
        break missingId;
      }

      id = R.id.switch_mev_protection;
      Switch switchMevProtection = ViewBindings.findChildViewById(rootView, id);
      if (switchMevProtection == null) {
        break missingId;
      }

      id = R.id.tv_fast_trade_amount_label;
      TextView tvFastTradeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTradeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_fast_trade_custom_label_four;
      TextView tvFastTradeCustomLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTradeCustomLabelFour == null) {
        break missingId;
      }

      id = R.id.tv_fast_trade_custom_label_one;
      TextView tvFastTradeCustomLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTradeCustomLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_fast_trade_custom_label_three;
      TextView tvFastTradeCustomLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTradeCustomLabelThree == null) {
        break missingId;
      }

      id = R.id.tv_fast_trade_custom_label_two;
      TextView tvFastTradeCustomLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTradeCustomLabelTwo == null) {
        break missingId;
      }

      id = R.id.tv_gas_index_one;
      TextView tvGasIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGasIndexOne == null) {
        break missingId;
      }

      id = R.id.tv_gas_index_three;
      TextView tvGasIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGasIndexThree == null) {
        break missingId;
      }

      id = R.id.tv_gas_index_two;
      TextView tvGasIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGasIndexTwo == null) {
        break missingId;
      }

      id = R.id.tv_gas_value_one;
      TextView tvGasValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGasValueOne == null) {
        break missingId;
      }

      id = R.id.tv_gas_value_three;
      TextView tvGasValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGasValueThree == null) {
        break missingId;
      }

      id = R.id.tv_gas_value_two;
      TextView tvGasValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGasValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_priority_index_one;
      TextView tvPriorityIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityIndexOne == null) {
        break missingId;
      }

      id = R.id.tv_priority_index_three;
      TextView tvPriorityIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityIndexThree == null) {
        break missingId;
      }

      id = R.id.tv_priority_index_two;
      TextView tvPriorityIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityIndexTwo == null) {
        break missingId;
      }

      id = R.id.tv_priority_tips;
      TextView tvPriorityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityTips == null) {
        break missingId;
      }

      id = R.id.tv_slippage_index_one;
      TextView tvSlippageIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageIndexOne == null) {
        break missingId;
      }

      id = R.id.tv_slippage_index_three;
      TextView tvSlippageIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageIndexThree == null) {
        break missingId;
      }

      id = R.id.tv_slippage_index_two;
      TextView tvSlippageIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageIndexTwo == null) {
        break missingId;
      }

      // This cast is the only check on rootView's own type. A root of another class raises
      // ClassCastException here, after all child lookups have passed.
      return new DialogAveSwapSettingsBinding((LinearLayout) rootView, btnConfirm, cbDialogAutoSlippage,
          edtFastTradeCustomFour, edtFastTradeCustomOne, edtFastTradeCustomThree,
          edtFastTradeCustomTwo, edtGasFeeCustom, edtPriorityFeeCustom, edtSlippageIndexCustom,
          ivClose, ivMevNotSupportedPlace, llGasSettings, llPrioritySettings, llPriorityTips,
          llSlippageTips, rlMevParent, switchMevProtection, tvFastTradeAmountLabel,
          tvFastTradeCustomLabelFour, tvFastTradeCustomLabelOne, tvFastTradeCustomLabelThree,
          tvFastTradeCustomLabelTwo, tvGasIndexOne, tvGasIndexThree, tvGasIndexTwo, tvGasValueOne,
          tvGasValueThree, tvGasValueTwo, tvPriorityIndexOne, tvPriorityIndexThree,
          tvPriorityIndexTwo, tvPriorityTips, tvSlippageIndexOne, tvSlippageIndexThree,
          tvSlippageIndexTwo);
    }
    // getResourceName yields the full package:type/entry form, so the example above produces a
    // message ending in a name of the form package:id/cb_dialog_auto_slippage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers need no null check on the result. A
    // layout that has lost a required id is caught when the dialog is bound, not later at a field
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
