/*
 * Builds a typed holder for the views of the activity_transaction_detail layout, either by
 * inflating that layout or by wrapping a view tree that is already inflated. Both inflate
 * overloads end in bind, which looks up every required child by its R.id in a fixed order and
 * stops at the first one it cannot find. After bind succeeds, each public field points at a live
 * view in the tree, and rootView and refreshLayout point at the same SwipeRefreshLayout root. The
 * holder keeps no other state and only hands out the references it was given.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree; getRoot returns it, and bind fills it by casting the root, so
   * it is the same object as refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final LinearLayout energyUsageLayout;

  @NonNull
  public final LinearLayout inputDataContainer;

  @NonNull
  public final LinearLayout netUsageLayout;

  @NonNull
  public final LinearLayout transactionRemarksLayout;

  @NonNull
  public final LinearLayout evmGasFeeLayout;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final LinearLayout tronNetFeeLayout;

  /**
   * Not looked up by id: bind sets it to the root view itself, so refresh calls made through this
   * field and through rootView act on one widget.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView blockExplorerText;

  @NonNull
  public final TextView energyUsageText;

  @NonNull
  public final TextView fromAddressText;

  @NonNull
  public final TextView gasFeeText;

  @NonNull
  public final TextView inputDataHexText;

  @NonNull
  public final TextView inputDataSingleText;

  @NonNull
  public final TextView netUsageText;

  @NonNull
  public final TextView networkText;

  @NonNull
  public final TextView toAddressText;

  @NonNull
  public final TextView transactionHashText;

  @NonNull
  public final TextView transactionRemarksText;

  @NonNull
  public final TextView transactionStatusText;

  @NonNull
  public final TextView transactionTimeText;

  @NonNull
  public final TextView transferAgainText;

  @NonNull
  public final TextView transferAmountText;

  @NonNull
  public final TextView transferChainDataText;

  public ActivityTransactionDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView networkIcon, @NonNull ImageView qrCodeIcon,
      @NonNull LinearLayout energyUsageLayout, @NonNull LinearLayout inputDataContainer,
      @NonNull LinearLayout netUsageLayout, @NonNull LinearLayout transactionRemarksLayout,
      @NonNull LinearLayout evmGasFeeLayout, @NonNull LinearLayout networkLayout,
      @NonNull LinearLayout tronNetFeeLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView blockExplorerText, @NonNull TextView energyUsageText,
      @NonNull TextView fromAddressText, @NonNull TextView gasFeeText,
      @NonNull TextView inputDataHexText, @NonNull TextView inputDataSingleText,
      @NonNull TextView netUsageText, @NonNull TextView networkText, @NonNull TextView toAddressText,
      @NonNull TextView transactionHashText, @NonNull TextView transactionRemarksText,
      @NonNull TextView transactionStatusText, @NonNull TextView transactionTimeText,
      @NonNull TextView transferAgainText, @NonNull TextView transferAmountText,
      @NonNull TextView transferChainDataText) {
    this.rootView = rootView;
    this.networkIcon = networkIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.energyUsageLayout = energyUsageLayout;
    this.inputDataContainer = inputDataContainer;
    this.netUsageLayout = netUsageLayout;
    this.transactionRemarksLayout = transactionRemarksLayout;
    this.evmGasFeeLayout = evmGasFeeLayout;
    this.networkLayout = networkLayout;
    this.tronNetFeeLayout = tronNetFeeLayout;
    this.refreshLayout = refreshLayout;
    this.blockExplorerText = blockExplorerText;
    this.energyUsageText = energyUsageText;
    this.fromAddressText = fromAddressText;
    this.gasFeeText = gasFeeText;
    this.inputDataHexText = inputDataHexText;
    this.inputDataSingleText = inputDataSingleText;
    this.netUsageText = netUsageText;
    this.networkText = networkText;
    this.toAddressText = toAddressText;
    this.transactionHashText = transactionHashText;
    this.transactionRemarksText = transactionRemarksText;
    this.transactionStatusText = transactionStatusText;
    this.transactionTimeText = transactionTimeText;
    this.transferAgainText = transferAgainText;
    this.transferAmountText = transferAmountText;
    this.transferChainDataText = transferChainDataText;
  }

  /**
   * Returns the SwipeRefreshLayout rather than a plain View, so callers can pass it to
   * setContentView or use it for refresh control without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root and not
    // the parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    // Attaching is done by hand after inflation, so the view given to bind is always the layout
    // root whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that
    // failed.
    int id;
    // Each lookup that returns null leaves this block with break, skipping the constructor call
    // and falling through to the error path below it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.iv_network;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.ll_energy_usage;
      LinearLayout energyUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageLayout == null) {
        break missingId;
      }

      id = R.id.ll_input_data_container;
      LinearLayout inputDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_net_usage;
      LinearLayout netUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (netUsageLayout == null) {
        break missingId;
      }

      id = R.id.ll_transaction_remarks;
      LinearLayout transactionRemarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionRemarksLayout == null) {
        break missingId;
      }

      id = R.id.lv_evm_gas_fee;
      LinearLayout evmGasFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (evmGasFeeLayout == null) {
        break missingId;
      }

      id = R.id.lv_network;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.lv_tron_net_fee;
      LinearLayout tronNetFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tronNetFeeLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is the refresh container; id is
      // left unchanged, so a failure below still reports a real child id.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_block_explorer;
      TextView blockExplorerText = ViewBindings.findChildViewById(rootView, id);
      if (blockExplorerText == null) {
        break missingId;
      }

      id = R.id.tv_energy_usage;
      TextView energyUsageText = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageText == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView fromAddressText = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressText == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView gasFeeText = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeText == null) {
        break missingId;
      }

      id = R.id.tv_input_data_hex_text;
      TextView inputDataHexText = ViewBindings.findChildViewById(rootView, id);
      if (inputDataHexText == null) {
        break missingId;
      }

      id = R.id.tv_input_data_single_text;
      TextView inputDataSingleText = ViewBindings.findChildViewById(rootView, id);
      if (inputDataSingleText == null) {
        break missingId;
      }

      id = R.id.tv_net_usage;
      TextView netUsageText = ViewBindings.findChildViewById(rootView, id);
      if (netUsageText == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView networkText = ViewBindings.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView toAddressText = ViewBindings.findChildViewById(rootView, id);
      if (toAddressText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_hash;
      TextView transactionHashText = ViewBindings.findChildViewById(rootView, id);
      if (transactionHashText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_remarks;
      TextView transactionRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (transactionRemarksText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView transactionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView transactionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_again;
      TextView transferAgainText = ViewBindings.findChildViewById(rootView, id);
      if (transferAgainText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView transferAmountText = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_chain_data;
      TextView transferChainDataText = ViewBindings.findChildViewById(rootView, id);
      if (transferChainDataText == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have returned views, so every field of the new
      // binding is non-null.
      return new ActivityTransactionDetailBinding((SwipeRefreshLayout) rootView, networkIcon,
          qrCodeIcon, energyUsageLayout, inputDataContainer, netUsageLayout,
          transactionRemarksLayout, evmGasFeeLayout, networkLayout, tronNetFeeLayout, refreshLayout,
          blockExplorerText, energyUsageText, fromAddressText, gasFeeText, inputDataHexText,
          inputDataSingleText, netUsageText, networkText, toAddressText, transactionHashText,
          transactionRemarksText, transactionStatusText, transactionTimeText, transferAgainText,
          transferAmountText, transferChainDataText);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry; for
    // example, if tv_gas_fee is absent, id still holds that id and the name ends in id/tv_gas_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the view, so a layout that lacks a required id
    // fails at bind time and not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
