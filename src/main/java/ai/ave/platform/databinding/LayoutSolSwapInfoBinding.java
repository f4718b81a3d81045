package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.wallet.market.SolSwapInfoView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_sol_swap_info.
 */
public final class LayoutSolSwapInfoBinding implements ViewBinding {
  @NonNull
  public final SolSwapInfoView rootView;

  @NonNull
  public final CheckBox cbCurrentToken;

  @NonNull
  public final FrameLayout fmSolTradingEntrustContainer;

  @NonNull
  public final ImageView ivAmountIcon;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTransactionHistory;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTxsHeader;

  @NonNull
  public final RadioButton rbOrder;

  @NonNull
  public final RadioButton rbTx;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvSolData;

  public LayoutSolSwapInfoBinding(@NonNull SolSwapInfoView rootView,
      @NonNull CheckBox cbCurrentToken, @NonNull FrameLayout fmSolTradingEntrustContainer,
      @NonNull ImageView ivAmountIcon, @NonNull ImageView ivTime,
      @NonNull ImageView ivTransactionHistory, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTxsHeader, @NonNull RadioButton rbOrder,
      @NonNull RadioButton rbTx, @NonNull RadioGroup rgType, @NonNull RecyclerView rvSolData) {
    this.rootView = rootView;
    this.cbCurrentToken = cbCurrentToken;
    this.fmSolTradingEntrustContainer = fmSolTradingEntrustContainer;
    this.ivAmountIcon = ivAmountIcon;
    this.ivTime = ivTime;
    this.ivTransactionHistory = ivTransactionHistory;
    this.llAmount = llAmount;
    this.llTime = llTime;
    this.llTxsHeader = llTxsHeader;
    this.rbOrder = rbOrder;
    this.rbTx = rbTx;
    this.rgType = rgType;
    this.rvSolData = rvSolData;
  }

  @Override
  @NonNull
  public SolSwapInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolSwapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolSwapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sol_swap_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolSwapInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_current_token;
      CheckBox cbCurrentToken = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrentToken == null) {
        break missingId;
      }

      id = R.id.fm_sol_trading_entrust_container;
      FrameLayout fmSolTradingEntrustContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmSolTradingEntrustContainer == null) {
        break missingId;
      }

      id = R.id.iv_amount_icon;
      ImageView ivAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_transaction_history;
      ImageView ivTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionHistory == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_txs_header;
      LinearLayout llTxsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTxsHeader == null) {
        break missingId;
      }

      id = R.id.rb_order;
      RadioButton rbOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.rb_tx;
      RadioButton rbTx = ViewBindings.findChildViewById(rootView, id);
      if (rbTx == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_sol_data;
      RecyclerView rvSolData = ViewBindings.findChildViewById(rootView, id);
      if (rvSolData == null) {
        break missingId;
      }

      return new LayoutSolSwapInfoBinding((SolSwapInfoView) rootView, cbCurrentToken,
          fmSolTradingEntrustContainer, ivAmountIcon, ivTime, ivTransactionHistory, llAmount,
          llTime, llTxsHeader, rbOrder, rbTx, rgType, rvSolData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
