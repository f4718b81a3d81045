/*
 * Gives typed access to every view of the transfer-send layout and checks that each one is present
 * before handing them out. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both routes end in bind. bind looks up
 * each of the 54 child views under the root in a fixed order and stops at the first one that is
 * absent, throwing an exception that names its resource. On success it passes the root, cast to
 * LinearLayout, and all 54 views to the constructor, which stores them in final fields that never
 * change afterward.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per view with an ID in the layout, plus the root; the references stay tied
 * to this one inflated hierarchy, so a new binding is needed for each inflation.
 */
public final class ActivityTransferSendBinding implements ViewBinding {
  /**
   * Top view of the hierarchy; bind casts the root it is given to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or bind fails with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtCustomGasLimit;

  @NonNull
  public final EditText edtCustomGasPrice;

  @NonNull
  public final EditText edtSolCustomGasLimit;

  @NonNull
  public final EditText edtSolCustomGasPrice;

  @NonNull
  public final EditText edtToAddress;

  @NonNull
  public final EditText edtTransferAmount;

  @NonNull
  public final EditText edtTransferRemarks;

  @NonNull
  public final EditText etTransferChainData;

  @NonNull
  public final FrameLayout flCoinAndChain;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivRepeatSendDecrease;

  @NonNull
  public final ImageView ivRepeatSendIncrease;

  @NonNull
  public final ImageView ivTransferAdvancedSettingsUpOrDown;

  @NonNull
  public final ImageView ivTransferChain;

  @NonNull
  public final ImageView ivTransferCoin;

  @NonNull
  public final ImageView ivTransferScan;

  @NonNull
  public final ImageView ivTransferTokenSelect;

  @NonNull
  public final ImageView ivWalletAddressClear;

  @NonNull
  public final LinearLayout llAdvancedSettingsInputDataContainer;

  @NonNull
  public final LinearLayout llGasFeeParent;

  @NonNull
  public final LinearLayout llRepeatSendContainer;

  @NonNull
  public final LinearLayout llSolGasFeeParent;

  @NonNull
  public final LinearLayout llTransferAdvancedSettingsTitle;

  @NonNull
  public final LinearLayout llTransferSendRemarks;

  @NonNull
  public final LinearLayout llTransferTokenSelect;

  @NonNull
  public final ProgressBar pbTransferLoading;

  /**
   * The four rbGasFee buttons and rgGasFee are looked up separately under the root, so bind needs
   * each to exist but does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbGasFee1;

  @NonNull
  public final RadioButton rbGasFee2;

  @NonNull
  public final RadioButton rbGasFee3;

  @NonNull
  public final RadioButton rbGasFee4;

  /**
   * Second set of four buttons paired with rgSolGasFee, bound the same way as the rbGasFee set and
   * just as independently of their group.
   */
  @NonNull
  public final RadioButton rbSolGasFee1;

  @NonNull
  public final RadioButton rbSolGasFee2;

  @NonNull
  public final RadioButton rbSolGasFee3;

  @NonNull
  public final RadioButton rbSolGasFee4;

  @NonNull
  public final RadioGroup rgGasFee;

  @NonNull
  public final RadioGroup rgSolGasFee;

  /**
   * Typed LinearLayout like the two rl fields after it, so the matching views in the layout must
   * be LinearLayout; any other class fails when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout rlAverageReceiveAmount;

  @NonNull
  public final LinearLayout rlCustomGasFee;

  @NonNull
  public final LinearLayout rlSolCustomGasFee;

  /**
   * Both Switch fields are android.widget.Switch, so the layout must use that class or a subclass
   * of it for these IDs.
   */
  @NonNull
  public final Switch switchCustomGasFixed;

  @NonNull
  public final Switch switchSolCustomGasFixed;

  @NonNull
  public final TextView tvAverageReceiveAmount;

  @NonNull
  public final TextView tvCustomGasFee;

  @NonNull
  public final TextView tvGasLimitLabel;

  @NonNull
  public final TextView tvGasPriceLabel;

  @NonNull
  public final TextView tvInputDataHexText;

  @NonNull
  public final TextView tvInputDataSingleText;

  @NonNull
  public final TextView tvSolCustomGasFee;

  @NonNull
  public final TextView tvSolanaTransferTip;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTransferAll;

  @NonNull
  public final TextView tvTransferRepeatedCount;

  @NonNull
  public final TextView tvTransferSymbolName;

  /**
   * Stores each argument as given, with no checks of its own; bind is the route that guarantees
   * none of these are null, so a direct caller must do that itself.
   */
  public ActivityTransferSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtCustomGasLimit, @NonNull EditText edtCustomGasPrice,
      @NonNull EditText edtSolCustomGasLimit, @NonNull EditText edtSolCustomGasPrice,
      @NonNull EditText edtToAddress, @NonNull EditText edtTransferAmount,
      @NonNull EditText edtTransferRemarks, @NonNull EditText etTransferChainData,
      @NonNull FrameLayout flCoinAndChain, @NonNull ImageView ivContact,
      @NonNull ImageView ivRepeatSendDecrease, @NonNull ImageView ivRepeatSendIncrease,
      @NonNull ImageView ivTransferAdvancedSettingsUpOrDown, @NonNull ImageView ivTransferChain,
      @NonNull ImageView ivTransferCoin, @NonNull ImageView ivTransferScan,
      @NonNull ImageView ivTransferTokenSelect, @NonNull ImageView ivWalletAddressClear,
      @NonNull LinearLayout llAdvancedSettingsInputDataContainer,
      @NonNull LinearLayout llGasFeeParent, @NonNull LinearLayout llRepeatSendContainer,
      @NonNull LinearLayout llSolGasFeeParent,
      @NonNull LinearLayout llTransferAdvancedSettingsTitle,
      @NonNull LinearLayout llTransferSendRemarks, @NonNull LinearLayout llTransferTokenSelect,
      @NonNull ProgressBar pbTransferLoading, @NonNull RadioButton rbGasFee1,
      @NonNull RadioButton rbGasFee2, @NonNull RadioButton rbGasFee3, @NonNull RadioButton rbGasFee4,
      @NonNull RadioButton rbSolGasFee1, @NonNull RadioButton rbSolGasFee2,
      @NonNull RadioButton rbSolGasFee3, @NonNull RadioButton rbSolGasFee4,
      @NonNull RadioGroup rgGasFee, @NonNull RadioGroup rgSolGasFee,
      @NonNull LinearLayout rlAverageReceiveAmount, @NonNull LinearLayout rlCustomGasFee,
      @NonNull LinearLayout rlSolCustomGasFee, @NonNull Switch switchCustomGasFixed,
      @NonNull Switch switchSolCustomGasFixed, @NonNull TextView tvAverageReceiveAmount,
      @NonNull TextView tvCustomGasFee, @NonNull TextView tvGasLimitLabel,
      @NonNull TextView tvGasPriceLabel, @NonNull TextView tvInputDataHexText,
      @NonNull TextView tvInputDataSingleText, @NonNull TextView tvSolCustomGasFee,
      @NonNull TextView tvSolanaTransferTip, @NonNull TextView tvTokenBalance,
      @NonNull TextView tvTransferAll, @NonNull TextView tvTransferRepeatedCount,
      @NonNull TextView tvTransferSymbolName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtCustomGasLimit = edtCustomGasLimit;
    this.edtCustomGasPrice = edtCustomGasPrice;
    this.edtSolCustomGasLimit = edtSolCustomGasLimit;
    this.edtSolCustomGasPrice = edtSolCustomGasPrice;
    this.edtToAddress = edtToAddress;
    this.edtTransferAmount = edtTransferAmount;
    this.edtTransferRemarks = edtTransferRemarks;
    this.etTransferChainData = etTransferChainData;
    this.flCoinAndChain = flCoinAndChain;
    this.ivContact = ivContact;
    this.ivRepeatSendDecrease = ivRepeatSendDecrease;
    this.ivRepeatSendIncrease = ivRepeatSendIncrease;
    this.ivTransferAdvancedSettingsUpOrDown = ivTransferAdvancedSettingsUpOrDown;
    this.ivTransferChain = ivTransferChain;
    this.ivTransferCoin = ivTransferCoin;
    this.ivTransferScan = ivTransferScan;
    this.ivTransferTokenSelect = ivTransferTokenSelect;
    this.ivWalletAddressClear = ivWalletAddressClear;
    this.llAdvancedSettingsInputDataContainer = llAdvancedSettingsInputDataContainer;
    this.llGasFeeParent = llGasFeeParent;
    this.llRepeatSendContainer = llRepeatSendContainer;
    this.llSolGasFeeParent = llSolGasFeeParent;
    this.llTransferAdvancedSettingsTitle = llTransferAdvancedSettingsTitle;
    this.llTransferSendRemarks = llTransferSendRemarks;
    this.llTransferTokenSelect = llTransferTokenSelect;
    this.pbTransferLoading = pbTransferLoading;
    this.rbGasFee1 = rbGasFee1;
    this.rbGasFee2 = rbGasFee2;
    this.rbGasFee3 = rbGasFee3;
    this.rbGasFee4 = rbGasFee4;
    this.rbSolGasFee1 = rbSolGasFee1;
    this.rbSolGasFee2 = rbSolGasFee2;
    this.rbSolGasFee3 = rbSolGasFee3;
    this.rbSolGasFee4 = rbSolGasFee4;
    this.rgGasFee = rgGasFee;
    this.rgSolGasFee = rgSolGasFee;
    this.rlAverageReceiveAmount = rlAverageReceiveAmount;
    this.rlCustomGasFee = rlCustomGasFee;
    this.rlSolCustomGasFee = rlSolCustomGasFee;
    this.switchCustomGasFixed = switchCustomGasFixed;
    this.switchSolCustomGasFixed = switchSolCustomGasFixed;
    this.tvAverageReceiveAmount = tvAverageReceiveAmount;
    this.tvCustomGasFee = tvCustomGasFee;
    this.tvGasLimitLabel = tvGasLimitLabel;
    this.tvGasPriceLabel = tvGasPriceLabel;
    this.tvInputDataHexText = tvInputDataHexText;
    this.tvInputDataSingleText = tvInputDataSingleText;
    this.tvSolCustomGasFee = tvSolCustomGasFee;
    this.tvSolanaTransferTip = tvSolanaTransferTip;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTransferAll = tvTransferAll;
    this.tvTransferRepeatedCount = tvTransferRepeatedCount;
    this.tvTransferSymbolName = tvTransferSymbolName;
  }

  /**
   * Returns the same LinearLayout given to the constructor, which is what the ViewBinding
   * interface hands to callers such as setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the result is usually passed straight to setContentView.
   */
  @NonNull
  public static ActivityTransferSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityTransferSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view; the attach step is done separately below so that bind still
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_transfer_send, parent, false);
    // addView runs before bind, so if bind then throws for a missing view, the inflated root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing a required ID fails here just as it
    // would in a direct call to bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, whether it came from inflate or was
   * inflated elsewhere; it creates no views of its own.
   */
  @NonNull
  public static ActivityTransferSendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message reports.
    int id;
    // Each lookup leaves this block on a null result; reaching the end of the block means every
    // view was found, and the return inside it skips the throw below.
    missingId: {
      // The ID is stored before the lookup in every step, so when a lookup fails, id already names
      // that view rather than the one before it.
      id = R.id.btn_confirm;
      // findChildViewById returns its result as whatever type the variable declares, so a view of
      // the wrong class here surfaces as a ClassCastException, not as a missing ID.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so with two IDs missing only the earlier one
      // is reported; for example, with both edt_custom_gas_limit and edt_to_address absent, the
      // message names edt_custom_gas_limit.
      id = R.id.edt_custom_gas_limit;
      EditText edtCustomGasLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomGasLimit == null) {
        break missingId;
      }

      id = R.id.edt_custom_gas_price;
      EditText edtCustomGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomGasPrice == null) {
        break missingId;
      }

      id = R.id.edt_sol_custom_gas_limit;
      EditText edtSolCustomGasLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtSolCustomGasLimit == null) {
        break missingId;
      }

      id = R.id.edt_sol_custom_gas_price;
      EditText edtSolCustomGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSolCustomGasPrice == null) {
        break missingId;
      }

      id = R.id.edt_to_address;
      EditText edtToAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtToAddress == null) {
        break missingId;
      }

      id = R.id.edt_transfer_amount;
      EditText edtTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferAmount == null) {
        break missingId;
      }

      id = R.id.edt_transfer_remarks;
      EditText edtTransferRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferRemarks == null) {
        break missingId;
      }

      id = R.id.et_transfer_chain_data;
      EditText etTransferChainData = ViewBindings.findChildViewById(rootView, id);
      if (etTransferChainData == null) {
        break missingId;
      }

      // A FrameLayout lookup; the layout must use that class or a subclass of it for this ID.
      id = R.id.fl_coin_and_chain;
      FrameLayout flCoinAndChain = ViewBindings.findChildViewById(rootView, id);
      if (flCoinAndChain == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_repeat_send_decrease;
      ImageView ivRepeatSendDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatSendDecrease == null) {
        break missingId;
      }

      id = R.id.iv_repeat_send_increase;
      ImageView ivRepeatSendIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatSendIncrease == null) {
        break missingId;
      }

      id = R.id.iv_transfer_advanced_settings_up_or_down;
      ImageView ivTransferAdvancedSettingsUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferAdvancedSettingsUpOrDown == null) {
        break missingId;
      }

      id = R.id.iv_transfer_chain;
      ImageView ivTransferChain = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferChain == null) {
        break missingId;
      }

      id = R.id.iv_transfer_coin;
      ImageView ivTransferCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferCoin == null) {
        break missingId;
      }

      id = R.id.iv_transfer_scan;
      ImageView ivTransferScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferScan == null) {
        break missingId;
      }

      id = R.id.iv_transfer_token_select;
      ImageView ivTransferTokenSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferTokenSelect == null) {
        break missingId;
      }

      id = R.id.iv_wallet_address_clear;
      ImageView ivWalletAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddressClear == null) {
        break missingId;
      }

      // Every LinearLayout lookup from here through ll_transfer_token_select has the same rule:
      // the view must be a LinearLayout or a subclass of it.
      id = R.id.ll_advanced_settings_input_data_container;
      LinearLayout llAdvancedSettingsInputDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancedSettingsInputDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_gas_fee_parent;
      LinearLayout llGasFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llGasFeeParent == null) {
        break missingId;
      }

      id = R.id.ll_repeat_send_container;
      LinearLayout llRepeatSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatSendContainer == null) {
        break missingId;
      }

      id = R.id.ll_sol_gas_fee_parent;
      LinearLayout llSolGasFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llSolGasFeeParent == null) {
        break missingId;
      }

      id = R.id.ll_transfer_advanced_settings_title;
      LinearLayout llTransferAdvancedSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTransferAdvancedSettingsTitle == null) {
        break missingId;
      }

      id = R.id.ll_transfer_send_remarks;
      LinearLayout llTransferSendRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llTransferSendRemarks == null) {
        break missingId;
      }

      id = R.id.ll_transfer_token_select;
      LinearLayout llTransferTokenSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTransferTokenSelect == null) {
        break missingId;
      }

      // The ProgressBar is bound like any other view; bind does not change its visibility or any
      // other state.
      id = R.id.pb_transfer_loading;
      ProgressBar pbTransferLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbTransferLoading == null) {
        break missingId;
      }

      // Each button is found by its own ID under the root, not through rgGasFee, so moving a
      // button out of its group still binds without error.
      id = R.id.rb_gas_fee_1;
      RadioButton rbGasFee1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGasFee1 == null) {
        break missingId;
      }

      id = R.id.rb_gas_fee_2;
      RadioButton rbGasFee2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGasFee2 == null) {
        break missingId;
      }

      id = R.id.rb_gas_fee_3;
      RadioButton rbGasFee3 = ViewBindings.findChildViewById(rootView, id);
      if (rbGasFee3 == null) {
        break missingId;
      }

      id = R.id.rb_gas_fee_4;
      RadioButton rbGasFee4 = ViewBindings.findChildViewById(rootView, id);
      if (rbGasFee4 == null) {
        break missingId;
      }

      id = R.id.rb_sol_gas_fee_1;
      RadioButton rbSolGasFee1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSolGasFee1 == null) {
        break missingId;
      }

      id = R.id.rb_sol_gas_fee_2;
      RadioButton rbSolGasFee2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSolGasFee2 == null) {
        break missingId;
      }

      id = R.id.rb_sol_gas_fee_3;
      RadioButton rbSolGasFee3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSolGasFee3 == null) {
        break missingId;
      }

      id = R.id.rb_sol_gas_fee_4;
      RadioButton rbSolGasFee4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSolGasFee4 == null) {
        break missingId;
      }

      // The group is bound after its four buttons; if only the group is absent, all eight button
      // lookups succeed first and the error then names rg_gas_fee.
      id = R.id.rg_gas_fee;
      RadioGroup rgGasFee = ViewBindings.findChildViewById(rootView, id);
      if (rgGasFee == null) {
        break missingId;
      }

      id = R.id.rg_sol_gas_fee;
      RadioGroup rgSolGasFee = ViewBindings.findChildViewById(rootView, id);
      if (rgSolGasFee == null) {
        break missingId;
      }

      // Assigned to a LinearLayout variable, so this view must be a LinearLayout even though its
      // ID starts with rl.
      id = R.id.rl_average_receive_amount;
      LinearLayout rlAverageReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAverageReceiveAmount == null) {
        break missingId;
      }

      id = R.id.rl_custom_gas_fee;
      LinearLayout rlCustomGasFee = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomGasFee == null) {
        break missingId;
      }

      id = R.id.rl_sol_custom_gas_fee;
      LinearLayout rlSolCustomGasFee = ViewBindings.findChildViewById(rootView, id);
      if (rlSolCustomGasFee == null) {
        break missingId;
      }

      // A Switch lookup; if the layout declared a different toggle class for this ID, the
      // assignment would throw a ClassCastException.
      id = R.id.switch_custom_gas_fixed;
      Switch switchCustomGasFixed = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomGasFixed == null) {
        break missingId;
      }

      id = R.id.switch_sol_custom_gas_fixed;
      Switch switchSolCustomGasFixed = ViewBindings.findChildViewById(rootView, id);
      if (switchSolCustomGasFixed == null) {
        break missingId;
      }

      id = R.id.tv_average_receive_amount;
      TextView tvAverageReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_custom_gas_fee;
      TextView tvCustomGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_limit_label;
      TextView tvGasLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasLimitLabel == null) {
        break missingId;
      }

      id = R.id.tv_gas_price_label;
      TextView tvGasPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_input_data_hex_text;
      TextView tvInputDataHexText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDataHexText == null) {
        break missingId;
      }

      id = R.id.tv_input_data_single_text;
      TextView tvInputDataSingleText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDataSingleText == null) {
        break missingId;
      }

      id = R.id.tv_sol_custom_gas_fee;
      TextView tvSolCustomGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSolCustomGasFee == null) {
        break missingId;
      }

      id = R.id.tv_solana_transfer_tip;
      TextView tvSolanaTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSolanaTransferTip == null) {
        break missingId;
      }

      // The TextView lookups from tv_average_receive_amount onward follow the same pattern; any
      // TextView subclass in the layout, such as a Button, satisfies them.
      id = R.id.tv_token_balance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }

      id = R.id.tv_transfer_all;
      TextView tvTransferAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAll == null) {
        break missingId;
      }

      id = R.id.tv_transfer_repeated_count;
      TextView tvTransferRepeatedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferRepeatedCount == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 54 IDs were found, so the constructor below
      // receives only non-null views.
      id = R.id.tv_transfer_symbol_name;
      TextView tvTransferSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferSymbolName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups succeed, so a layout with
      // the wrong root type still reports any missing ID first.
      return new ActivityTransferSendBinding((LinearLayout) rootView, btnConfirm,
          edtCustomGasLimit, edtCustomGasPrice, edtSolCustomGasLimit, edtSolCustomGasPrice,
          edtToAddress, edtTransferAmount, edtTransferRemarks, etTransferChainData, flCoinAndChain,
          ivContact, ivRepeatSendDecrease, ivRepeatSendIncrease, ivTransferAdvancedSettingsUpOrDown,
          ivTransferChain, ivTransferCoin, ivTransferScan, ivTransferTokenSelect,
          ivWalletAddressClear, llAdvancedSettingsInputDataContainer, llGasFeeParent,
          llRepeatSendContainer, llSolGasFeeParent, llTransferAdvancedSettingsTitle,
          llTransferSendRemarks, llTransferTokenSelect, pbTransferLoading, rbGasFee1, rbGasFee2,
          rbGasFee3, rbGasFee4, rbSolGasFee1, rbSolGasFee2, rbSolGasFee3, rbSolGasFee4, rgGasFee,
          rgSolGasFee, rlAverageReceiveAmount, rlCustomGasFee, rlSolCustomGasFee,
          switchCustomGasFixed, switchSolCustomGasFixed, tvAverageReceiveAmount, tvCustomGasFee,
          tvGasLimitLabel, tvGasPriceLabel, tvInputDataHexText, tvInputDataSingleText,
          tvSolCustomGasFee, tvSolanaTransferTip, tvTokenBalance, tvTransferAll,
          tvTransferRepeatedCount, tvTransferSymbolName);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName turns
    // it into a name of the form package:id/edt_custom_gas_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name, so the
    // failure names the exact ID rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
