/*
 * Binds activity_import_multisig_wallet, the largest layout here. It holds a confirm button, an
 * agreement check box, name and script inputs, five images, a paste row, a wallet-type row, an
 * included toolbar and nine text views. bind performs 21 lookups in field order and builds the
 * binding only after all of them succeed. The toolbar lookup also wraps its view in a
 * LayoutToolbarBinding. Every field is public and final and is assigned once in the constructor,
 * so a binding cannot later be pointed at other views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImportMultisigWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etScript;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llPaste;

  @NonNull
  public final RelativeLayout rlWalletType;

  /**
   * Holds the nested binding built from the view found under tool_bar_vg, not that view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserPrivacy;

  @NonNull
  public final TextView tvWalletAddressTitle;

  @NonNull
  public final TextView tvWalletNameTitle;

  @NonNull
  public final TextView tvWalletType;

  /**
   * The parameter order must match the argument list in bind exactly. Many neighbours share a type
   * (two EditTexts, five ImageViews, nine TextViews), so a swap would still compile and quietly
   * attach the wrong view to a field.
   */
  public ActivityImportMultisigWalletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbUserAgreement, @NonNull EditText etName,
      @NonNull EditText etScript, @NonNull ImageView ivArrow, @NonNull ImageView ivChain,
      @NonNull ImageView ivClear, @NonNull ImageView ivPaste, @NonNull ImageView ivScan,
      @NonNull LinearLayout llPaste, @NonNull RelativeLayout rlWalletType,
      @NonNull LayoutToolbarBinding toolBarVg, @NonNull TextView tvBottomTip,
      @NonNull TextView tvChain, @NonNull TextView tvRecommend, @NonNull TextView tvTip,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserPrivacy,
      @NonNull TextView tvWalletAddressTitle, @NonNull TextView tvWalletNameTitle,
      @NonNull TextView tvWalletType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbUserAgreement = cbUserAgreement;
    this.etName = etName;
    this.etScript = etScript;
    this.ivArrow = ivArrow;
    this.ivChain = ivChain;
    this.ivClear = ivClear;
    this.ivPaste = ivPaste;
    this.ivScan = ivScan;
    this.llPaste = llPaste;
    this.rlWalletType = rlWalletType;
    this.toolBarVg = toolBarVg;
    this.tvBottomTip = tvBottomTip;
    this.tvChain = tvChain;
    this.tvRecommend = tvRecommend;
    this.tvTip = tvTip;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvWalletAddressTitle = tvWalletAddressTitle;
    this.tvWalletNameTitle = tvWalletNameTitle;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportMultisigWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportMultisigWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root manually keeps one code path,
    // whichever value attachToParent has.
    View root = inflater.inflate(R.layout.activity_import_multisig_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportMultisigWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break always carries the first missing child's ID.
    // For example, if both et_script and tv_tip are absent, the error names et_script, because it
    // comes earlier in the sequence.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_script;
      EditText etScript = ViewBindings.findChildViewById(rootView, id);
      if (etScript == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_paste;
      LinearLayout llPaste = ViewBindings.findChildViewById(rootView, id);
      if (llPaste == null) {
        break missingId;
      }

      id = R.id.rl_wallet_type;
      RelativeLayout rlWalletType = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletType == null) {
        break missingId;
      }

      // Unlike the other children, this one is resolved in two steps: a null check on the raw
      // view, then LayoutToolbarBinding.bind.
      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // The nested binding is created before the text views below are checked. If any later lookup
      // fails, the nested binding is dropped along with everything else.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      TextView tvUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_title;
      TextView tvWalletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_title;
      TextView tvWalletNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The cast requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityImportMultisigWalletBinding((LinearLayout) rootView, btnConfirm,
          cbUserAgreement, etName, etScript, ivArrow, ivChain, ivClear, ivPaste, ivScan, llPaste,
          rlWalletType, binding_toolBarVg, tvBottomTip, tvChain, tvRecommend, tvTip, tvUserAgreement,
          tvUserPrivacy, tvWalletAddressTitle, tvWalletNameTitle, tvWalletType);
    }
    // Only a break reaches this line. getResourceName maps the stored numeric ID to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
