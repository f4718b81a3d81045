/*
 * Wraps the view tree of the dialog_pump_quick_buy layout in one object with a typed, final field
 * for each required view, so callers reach those views without looking them up again. A binding
 * comes from either inflate overload, which inflates the layout and hands the root to bind, or
 * from bind directly on a root that already exists. bind looks up every required id under the root
 * in a fixed order and stops at the first one it cannot find, reporting that id. getRoot returns
 * the RelativeLayout root for use as dialog content.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field holds a view found under the root passed to bind. The fields are final and set once,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class DialogPumpQuickBuyBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts it to RelativeLayout, and getRoot hands back this
   * same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind finds every field from here down by its matching R.id under rootView, so none is null
   * when the constructor is reached through bind.
   */
  @NonNull
  public final EditText edtSlippageIndexCustom;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSlippageTips;

  @NonNull
  public final LinearLayout llSlippageValue;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rvAmount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSlippageIndexOne;

  @NonNull
  public final TextView tvSlippageIndexThree;

  @NonNull
  public final TextView tvSlippageIndexTwo;

  @NonNull
  public final LinearLayout vgSlippageIndexCustom;

  @NonNull
  public final LinearLayout vgSlippageIndexOne;

  @NonNull
  public final LinearLayout vgSlippageIndexThree;

  @NonNull
  public final LinearLayout vgSlippageIndexTwo;

  /**
   * Only stores its arguments and checks nothing, so a caller that builds a binding here directly
   * instead of through bind must supply the right views itself.
   */
  public DialogPumpQuickBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSlippageIndexCustom, @NonNull EditText etValue,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSlippageTips, @NonNull LinearLayout llSlippageValue,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rvAmount,
      @NonNull TextView tvConfirm, @NonNull TextView tvLabel, @NonNull TextView tvReset,
      @NonNull TextView tvSlippageIndexOne, @NonNull TextView tvSlippageIndexThree,
      @NonNull TextView tvSlippageIndexTwo, @NonNull LinearLayout vgSlippageIndexCustom,
      @NonNull LinearLayout vgSlippageIndexOne, @NonNull LinearLayout vgSlippageIndexThree,
      @NonNull LinearLayout vgSlippageIndexTwo) {
    this.rootView = rootView;
    this.edtSlippageIndexCustom = edtSlippageIndexCustom;
    this.etValue = etValue;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.llSlippageTips = llSlippageTips;
    this.llSlippageValue = llSlippageValue;
    this.rlTitle = rlTitle;
    this.rvAmount = rvAmount;
    this.tvConfirm = tvConfirm;
    this.tvLabel = tvLabel;
    this.tvReset = tvReset;
    this.tvSlippageIndexOne = tvSlippageIndexOne;
    this.tvSlippageIndexThree = tvSlippageIndexThree;
    this.tvSlippageIndexTwo = tvSlippageIndexTwo;
    this.vgSlippageIndexCustom = vgSlippageIndexCustom;
    this.vgSlippageIndexOne = vgSlippageIndexOne;
    this.vgSlippageIndexThree = vgSlippageIndexThree;
    this.vgSlippageIndexTwo = vgSlippageIndexTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
   * params from a parent.
   */
  @NonNull
  public static DialogPumpQuickBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPumpQuickBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is still used to build
    // the root's layout params, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_pump_quick_buy, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPumpQuickBuyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id that was not found, which
    // the error message then reports.
    int id;
    // Each failed lookup leaves this labeled block early; only a run in which all 19 lookups
    // succeed reaches the return inside it.
    missingId: {
      // Lookups go in a fixed order, so only the first missing id is reported. For example, if
      // both et_value and iv_clear are absent, the message names et_value.
      id = R.id.edt_slippage_index_custom;
      EditText edtSlippageIndexCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtSlippageIndexCustom == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_slippage_tips;
      LinearLayout llSlippageTips = ViewBindings.findChildViewById(rootView, id);
      if (llSlippageTips == null) {
        break missingId;
      }

      id = R.id.ll_slippage_value;
      LinearLayout llSlippageValue = ViewBindings.findChildViewById(rootView, id);
      if (llSlippageValue == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RelativeLayout rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      id = R.id.vg_slippage_index_custom;
      LinearLayout vgSlippageIndexCustom = ViewBindings.findChildViewById(rootView, id);
      if (vgSlippageIndexCustom == null) {
        break missingId;
      }

      id = R.id.vg_slippage_index_one;
      LinearLayout vgSlippageIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (vgSlippageIndexOne == null) {
        break missingId;
      }

      id = R.id.vg_slippage_index_three;
      LinearLayout vgSlippageIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (vgSlippageIndexThree == null) {
        break missingId;
      }

      id = R.id.vg_slippage_index_two;
      LinearLayout vgSlippageIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (vgSlippageIndexTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a RelativeLayout,
      // for example a root taken from some other layout.
      return new DialogPumpQuickBuyBinding((RelativeLayout) rootView, edtSlippageIndexCustom,
          etValue, ivClear, ivClose, llBottom, llSlippageTips, llSlippageValue, rlTitle, rvAmount,
          tvConfirm, tvLabel, tvReset, tvSlippageIndexOne, tvSlippageIndexThree, tvSlippageIndexTwo,
          vgSlippageIndexCustom, vgSlippageIndexOne, vgSlippageIndexThree, vgSlippageIndexTwo);
    }
    // Turns the numeric id into its resource name, so the message shows the readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
