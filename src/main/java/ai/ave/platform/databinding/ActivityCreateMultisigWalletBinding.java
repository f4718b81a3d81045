/*
 * Wraps the view tree of the activity_create_multisig_wallet layout and exposes each required
 * child view as a typed final field. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a root they already have. bind
 * looks up every required view by id in a fixed order and builds the binding only when all of them
 * are present; the first id it cannot find is reported by resource name in a NullPointerException.
 * The toolbar is held as its own nested binding, built from the view found under tool_bar_vg.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only and keeps no other state; every field is set once in the constructor
 * and never reassigned.
 */
public final class ActivityCreateMultisigWalletBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it receives to RelativeLayout, and getRoot returns
   * this same object unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivUsers;

  @NonNull
  public final LinearLayout llAddKey;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlWalletType;

  @NonNull
  public final RecyclerView rvKeys;

  /**
   * A nested binding built from the view found under tool_bar_vg, not the raw view, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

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
  public final TextView tvUsersMin;

  @NonNull
  public final TextView tvUsersSum;

  @NonNull
  public final TextView tvWalletAddressTitle;

  @NonNull
  public final TextView tvWalletKeysTitle;

  @NonNull
  public final TextView tvWalletNameTitle;

  @NonNull
  public final TextView tvWalletSignTitle;

  @NonNull
  public final TextView tvWalletType;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument is
   * non-null, so code calling this constructor directly must supply every view itself.
   */
  public ActivityCreateMultisigWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbUserAgreement, @NonNull EditText etName,
      @NonNull ImageView ivAdd, @NonNull ImageView ivArrow, @NonNull ImageView ivChain,
      @NonNull ImageView ivClear, @NonNull ImageView ivRemove, @NonNull ImageView ivUsers,
      @NonNull LinearLayout llAddKey, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlWalletType, @NonNull RecyclerView rvKeys,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvChain, @NonNull TextView tvRecommend,
      @NonNull TextView tvTip, @NonNull TextView tvUserAgreement, @NonNull TextView tvUserPrivacy,
      @NonNull TextView tvUsersMin, @NonNull TextView tvUsersSum,
      @NonNull TextView tvWalletAddressTitle, @NonNull TextView tvWalletKeysTitle,
      @NonNull TextView tvWalletNameTitle, @NonNull TextView tvWalletSignTitle,
      @NonNull TextView tvWalletType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbUserAgreement = cbUserAgreement;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivChain = ivChain;
    this.ivClear = ivClear;
    this.ivRemove = ivRemove;
    this.ivUsers = ivUsers;
    this.llAddKey = llAddKey;
    this.llAgreement = llAgreement;
    this.rlWalletType = rlWalletType;
    this.rvKeys = rvKeys;
    this.toolBar = toolBar;
    this.tvChain = tvChain;
    this.tvRecommend = tvRecommend;
    this.tvTip = tvTip;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPrivacy = tvUserPrivacy;
    this.tvUsersMin = tvUsersMin;
    this.tvUsersSum = tvUsersSum;
    this.tvWalletAddressTitle = tvWalletAddressTitle;
    this.tvWalletKeysTitle = tvWalletKeysTitle;
    this.tvWalletNameTitle = tvWalletNameTitle;
    this.tvWalletSignTitle = tvWalletSignTitle;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityCreateMultisigWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMultisigWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here; with true, LayoutInflater would return the parent instead of this
    // layout's root, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_create_multisig_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if et_name is absent, the block exits with id still equal to R.id.et_name, and the
   * exception message ends with that id's resource name in package:id/et_name form.
   */
  @NonNull
  public static ActivityCreateMultisigWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any missing view breaks out of this block to the error path below; falling off its end is
    // impossible because the block ends in a return. Lookups run in this order, so when several
    // views are missing only the first is reported.
    missingId: {
      // Each id is stored before its lookup; moving the assignment after the null check would make
      // the error name the previous id instead.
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_users;
      ImageView ivUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivUsers == null) {
        break missingId;
      }

      id = R.id.ll_add_key;
      LinearLayout llAddKey = ViewBindings.findChildViewById(rootView, id);
      if (llAddKey == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rl_wallet_type;
      RelativeLayout rlWalletType = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletType == null) {
        break missingId;
      }

      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and checked for null first, so a missing tool_bar_vg
      // is reported before LayoutToolbarBinding.bind is ever called.
      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      LayoutToolbarBinding toolBar = LayoutToolbarBinding.bind(toolBarVg);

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

      id = R.id.tv_users_min;
      TextView tvUsersMin = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersMin == null) {
        break missingId;
      }

      id = R.id.tv_users_sum;
      TextView tvUsersSum = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersSum == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_title;
      TextView tvWalletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_keys_title;
      TextView tvWalletKeysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletKeysTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_title;
      TextView tvWalletNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_sign_title;
      TextView tvWalletSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is given the root of a different layout.
      return new ActivityCreateMultisigWalletBinding((RelativeLayout) rootView, btnConfirm,
          cbUserAgreement, etName, ivAdd, ivArrow, ivChain, ivClear, ivRemove, ivUsers, llAddKey,
          llAgreement, rlWalletType, rvKeys, toolBar, tvChain, tvRecommend, tvTip, tvUserAgreement,
          tvUserPrivacy, tvUsersMin, tvUsersSum, tvWalletAddressTitle, tvWalletKeysTitle,
          tvWalletNameTitle, tvWalletSignTitle, tvWalletType);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as a NullPointerException, so callers that want to handle
    // it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
