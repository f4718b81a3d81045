/*
 * Gives typed access to the views of the activity_transfer_receive layout: a confirm button, five
 * images, two tab-style radio groups with their six radio buttons, three selectable rows and
 * several text views under a LinearLayout root. The inflate overloads create that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, keeping the current
 * id in a shared local so that a failed lookup can be named. Only when every lookup succeeds does
 * it call the constructor, whose arguments follow the same order as the fields. contentRoot and
 * rootView end up as the same LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityTransferReceiveBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is the same object as contentRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final ImageView receiveChainIcon;

  @NonNull
  public final ImageView receiveTokenOrChainIcon;

  @NonNull
  public final LinearLayout imputationLayout;

  @NonNull
  public final LinearLayout rechargeLayout;

  /**
   * Filled by bind from the root itself rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RadioButton imputationRadio;

  @NonNull
  public final RadioButton legacyTypeRadio;

  @NonNull
  public final RadioButton nativeSegwitTypeRadio;

  @NonNull
  public final RadioButton nestedSegwitTypeRadio;

  @NonNull
  public final RadioButton rechargeRadio;

  @NonNull
  public final RadioButton taprootTypeRadio;

  /**
   * Found by its own id, separately from the four radio buttons it holds; bind does not check
   * which buttons sit in which group.
   */
  @NonNull
  public final RadioGroup btcAddressTypeGroup;

  /**
   * Found by its own id, like btcAddressTypeGroup, and independent of the rechargeRadio and
   * imputationRadio lookups.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RelativeLayout selectTokenLayout;

  @NonNull
  public final RelativeLayout selectWalletLayout;

  @NonNull
  public final RelativeLayout receiveChainContainer;

  @NonNull
  public final TextView chainTipsText;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final TextView fromAddressText;

  @NonNull
  public final TextView receiveAddressText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView receiveTokenOrChainNameText;

  @NonNull
  public final TextView walletAddressText;

  /**
   * The twenty-eight parameters are positional and many share a type, so a caller that swaps two
   * ImageView or TextView arguments compiles but binds the wrong views; bind passes them in field
   * order.
   */
  public ActivityTransferReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView coinIcon, @NonNull ImageView copyIcon,
      @NonNull ImageView qrCodeIcon, @NonNull ImageView receiveChainIcon,
      @NonNull ImageView receiveTokenOrChainIcon, @NonNull LinearLayout imputationLayout,
      @NonNull LinearLayout rechargeLayout, @NonNull LinearLayout contentRoot,
      @NonNull RadioButton imputationRadio, @NonNull RadioButton legacyTypeRadio,
      @NonNull RadioButton nativeSegwitTypeRadio, @NonNull RadioButton nestedSegwitTypeRadio,
      @NonNull RadioButton rechargeRadio, @NonNull RadioButton taprootTypeRadio,
      @NonNull RadioGroup btcAddressTypeGroup, @NonNull RadioGroup tabGroup,
      @NonNull RelativeLayout selectTokenLayout, @NonNull RelativeLayout selectWalletLayout,
      @NonNull RelativeLayout receiveChainContainer, @NonNull TextView chainTipsText,
      @NonNull TextView coinNameText, @NonNull TextView fromAddressText,
      @NonNull TextView receiveAddressText, @NonNull TextView totalAmountText,
      @NonNull TextView receiveTokenOrChainNameText, @NonNull TextView walletAddressText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.coinIcon = coinIcon;
    this.copyIcon = copyIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.receiveChainIcon = receiveChainIcon;
    this.receiveTokenOrChainIcon = receiveTokenOrChainIcon;
    this.imputationLayout = imputationLayout;
    this.rechargeLayout = rechargeLayout;
    this.contentRoot = contentRoot;
    this.imputationRadio = imputationRadio;
    this.legacyTypeRadio = legacyTypeRadio;
    this.nativeSegwitTypeRadio = nativeSegwitTypeRadio;
    this.nestedSegwitTypeRadio = nestedSegwitTypeRadio;
    this.rechargeRadio = rechargeRadio;
    this.taprootTypeRadio = taprootTypeRadio;
    this.btcAddressTypeGroup = btcAddressTypeGroup;
    this.tabGroup = tabGroup;
    this.selectTokenLayout = selectTokenLayout;
    this.selectWalletLayout = selectWalletLayout;
    this.receiveChainContainer = receiveChainContainer;
    this.chainTipsText = chainTipsText;
    this.coinNameText = coinNameText;
    this.fromAddressText = fromAddressText;
    this.receiveAddressText = receiveAddressText;
    this.totalAmountText = totalAmountText;
    this.receiveTokenOrChainNameText = receiveTokenOrChainNameText;
    this.walletAddressText = walletAddressText;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root's real type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityTransferReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; parent, if any,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_transfer_receive, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required view that cannot be found under rootView ends the lookups and
   * causes an exception, and a root that is not a LinearLayout causes ClassCastException.
   */
  @NonNull
  public static ActivityTransferReceiveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose lookup came last, which is the
    // failed one after a break.
    int id;
    missingId: {
      // Lookup order is the order of the checks below, so when several views are missing the error
      // names the first in this sequence, here btn_confirm.
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_transfer_receive_chain;
      ImageView receiveChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_transfer_receive_token_or_chain;
      ImageView receiveTokenOrChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveTokenOrChainIcon == null) {
        break missingId;
      }

      id = R.id.ll_imputation;
      LinearLayout imputationLayout = ViewBindings.findChildViewById(rootView, id);
      if (imputationLayout == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      // Taken from the root by cast with no id, so the error path cannot fire for it, and id keeps
      // the ll_recharge value until the next assignment.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.rb_imputation;
      RadioButton imputationRadio = ViewBindings.findChildViewById(rootView, id);
      if (imputationRadio == null) {
        break missingId;
      }

      id = R.id.rb_legacy_type;
      RadioButton legacyTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (legacyTypeRadio == null) {
        break missingId;
      }

      id = R.id.rb_native_segwit_type;
      RadioButton nativeSegwitTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (nativeSegwitTypeRadio == null) {
        break missingId;
      }

      id = R.id.rb_nested_segwit_type;
      RadioButton nestedSegwitTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (nestedSegwitTypeRadio == null) {
        break missingId;
      }

      id = R.id.rb_recharge;
      RadioButton rechargeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRadio == null) {
        break missingId;
      }

      id = R.id.rb_taproot_type;
      RadioButton taprootTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (taprootTypeRadio == null) {
        break missingId;
      }

      id = R.id.rg_btc_address_type;
      RadioGroup btcAddressTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (btcAddressTypeGroup == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.rl_select_transfer_token;
      RelativeLayout selectTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTokenLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_transfer_wallet;
      RelativeLayout selectWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectWalletLayout == null) {
        break missingId;
      }

      id = R.id.rl_transfer_receive_chain_container;
      RelativeLayout receiveChainContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiveChainContainer == null) {
        break missingId;
      }

      id = R.id.tv_chain_tips;
      TextView chainTipsText = ViewBindings.findChildViewById(rootView, id);
      if (chainTipsText == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinNameText = ViewBindings.findChildViewById(rootView, id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView fromAddressText = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressText == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_receive_token_or_chain_name;
      TextView receiveTokenOrChainNameText = ViewBindings.findChildViewById(rootView, id);
      if (receiveTokenOrChainNameText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressText == null) {
        break missingId;
      }

      // Reached only after all twenty-seven id lookups have returned views, so every field of the
      // result is non-null.
      return new ActivityTransferReceiveBinding((LinearLayout) rootView, confirmButton, coinIcon,
          copyIcon, qrCodeIcon, receiveChainIcon, receiveTokenOrChainIcon, imputationLayout,
          rechargeLayout, contentRoot, imputationRadio, legacyTypeRadio, nativeSegwitTypeRadio,
          nestedSegwitTypeRadio, rechargeRadio, taprootTypeRadio, btcAddressTypeGroup, tabGroup,
          selectTokenLayout, selectWalletLayout, receiveChainContainer, chainTipsText, coinNameText,
          fromAddressText, receiveAddressText, totalAmountText, receiveTokenOrChainNameText,
          walletAddressText);
    }
    // Converts the failing numeric id into its resource name, for example a name ending in
    // id/tv_chain_tips when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's name, instead of a null
    // field that would break later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
