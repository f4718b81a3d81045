/*
 * Binds the dialog_bot_position_sell layout: seventeen required child views, including an
 * app-specific BubbleSeekBar, plus the LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up each id in constructor order and, on the first one not found, throws
 * a NullPointerException carrying that id's resource name. Every returned binding therefore holds
 * all its views, and the fields stay fixed for the life of the instance.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.seekbar.BubbleSeekBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class adds no behaviour beyond lookup. Reading or writing the widgets, and setting their
 * listeners and values, is left to whoever owns the binding.
 */
public final class DialogBotPositionSellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSell;

  /**
   * cbSellLoss and cbSellProfit share the CheckBox type, so swapping their ids in the layout would
   * still bind without error. Only the id, not the position, ties each field to its view.
   */
  @NonNull
  public final CheckBox cbSellLoss;

  @NonNull
  public final CheckBox cbSellProfit;

  @NonNull
  public final EditText edtLimitChange;

  @NonNull
  public final EditText edtSellAmount;

  @NonNull
  public final EditText edtSellPrice;

  @NonNull
  public final ImageView ivSellLossTips;

  @NonNull
  public final ImageView ivSellProfitTips;

  @NonNull
  public final ImageView ivTokenChainIcon;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final LinearLayout llSelectTradingToken;

  /**
   * The only field whose type comes from this app's own view package. bind assigns the lookup to a
   * BubbleSeekBar variable, so the layout must declare that class or a subclass at
   * sb_progress_amount.
   */
  @NonNull
  public final BubbleSeekBar sbProgressAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvGasFeeValue;

  @NonNull
  public final TextView tvTokenChainName;

  @NonNull
  public final TextView tvTradingTokenName;

  /**
   * Assigns each argument directly. The constructor does no checking, so direct callers must
   * supply non-null views themselves.
   */
  public DialogBotPositionSellBinding(@NonNull LinearLayout rootView, @NonNull Button btnSell,
      @NonNull CheckBox cbSellLoss, @NonNull CheckBox cbSellProfit,
      @NonNull EditText edtLimitChange, @NonNull EditText edtSellAmount,
      @NonNull EditText edtSellPrice, @NonNull ImageView ivSellLossTips,
      @NonNull ImageView ivSellProfitTips, @NonNull ImageView ivTokenChainIcon,
      @NonNull ImageView ivTokenIcon, @NonNull LinearLayout llSelectTradingToken,
      @NonNull BubbleSeekBar sbProgressAmount, @NonNull TextView tvBalance,
      @NonNull TextView tvCostPrice, @NonNull TextView tvGasFeeValue,
      @NonNull TextView tvTokenChainName, @NonNull TextView tvTradingTokenName) {
    this.rootView = rootView;
    this.btnSell = btnSell;
    this.cbSellLoss = cbSellLoss;
    this.cbSellProfit = cbSellProfit;
    this.edtLimitChange = edtLimitChange;
    this.edtSellAmount = edtSellAmount;
    this.edtSellPrice = edtSellPrice;
    this.ivSellLossTips = ivSellLossTips;
    this.ivSellProfitTips = ivSellProfitTips;
    this.ivTokenChainIcon = ivTokenChainIcon;
    this.ivTokenIcon = ivTokenIcon;
    this.llSelectTradingToken = llSelectTradingToken;
    this.sbProgressAmount = sbProgressAmount;
    this.tvBalance = tvBalance;
    this.tvCostPrice = tvCostPrice;
    this.tvGasFeeValue = tvGasFeeValue;
    this.tvTokenChainName = tvTokenChainName;
    this.tvTradingTokenName = tvTradingTokenName;
  }

  /**
   * Returns the stored root rather than re-resolving it, so it is the same instance bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotPositionSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attachToParent flag is honoured by an explicit addView after inflation, which throws if
   * parent is null.
   */
  @NonNull
  public static DialogBotPositionSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent type build the root's
    // LayoutParams while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_bot_position_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup updates id before searching, so a failure always leaves id pointing at the view
   * that was not found.
   */
  @NonNull
  public static DialogBotPositionSellBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_sell;
      Button btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      // Example: with btn_sell present and cb_sell_loss absent, id is R.id.cb_sell_loss when the
      // break fires, and the remaining fifteen lookups are skipped.
      id = R.id.cb_sell_loss;
      CheckBox cbSellLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbSellLoss == null) {
        break missingId;
      }

      id = R.id.cb_sell_profit;
      CheckBox cbSellProfit = ViewBindings.findChildViewById(rootView, id);
      if (cbSellProfit == null) {
        break missingId;
      }

      id = R.id.edt_limit_change;
      EditText edtLimitChange = ViewBindings.findChildViewById(rootView, id);
      if (edtLimitChange == null) {
        break missingId;
      }

      id = R.id.edt_sell_amount;
      EditText edtSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtSellAmount == null) {
        break missingId;
      }

      id = R.id.edt_sell_price;
      EditText edtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSellPrice == null) {
        break missingId;
      }

      id = R.id.iv_sell_loss_tips;
      ImageView ivSellLossTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSellLossTips == null) {
        break missingId;
      }

      id = R.id.iv_sell_profit_tips;
      ImageView ivSellProfitTips = ViewBindings.findChildViewById(rootView, id);
      if (ivSellProfitTips == null) {
        break missingId;
      }

      id = R.id.iv_token_chain_icon;
      ImageView ivTokenChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_select_trading_token;
      LinearLayout llSelectTradingToken = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTradingToken == null) {
        break missingId;
      }

      // If sb_progress_amount is present but its element is a different class, bind fails here
      // with ClassCastException, not with the missing-view exception.
      id = R.id.sb_progress_amount;
      BubbleSeekBar sbProgressAmount = ViewBindings.findChildViewById(rootView, id);
      if (sbProgressAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee_value;
      TextView tvGasFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_token_chain_name;
      TextView tvTokenChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenChainName == null) {
        break missingId;
      }

      id = R.id.tv_trading_token_name;
      TextView tvTradingTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingTokenName == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several parameters share a type, so a
      // reordering such as swapping edtSellAmount and edtSellPrice would compile and silently
      // cross the fields.
      return new DialogBotPositionSellBinding((LinearLayout) rootView, btnSell, cbSellLoss,
          cbSellProfit, edtLimitChange, edtSellAmount, edtSellPrice, ivSellLossTips,
          ivSellProfitTips, ivTokenChainIcon, ivTokenIcon, llSelectTradingToken, sbProgressAmount,
          tvBalance, tvCostPrice, tvGasFeeValue, tvTokenChainName, tvTradingTokenName);
    }
    // For the cb_sell_loss example, the name resolves to the form package:id/cb_sell_loss, which
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
