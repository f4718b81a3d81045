/*
 * Gives the wallet info screen typed references to the root LinearLayout and twenty-nine child
 * views of the activity_wallet_info layout. Either inflate overload inflates that layout and
 * passes its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up each required id in a fixed order and builds the binding only when every lookup returns
 * a view. The first lookup that returns null ends the search with a NullPointerException naming
 * that id. Every field is final and assigned once in the constructor, so the references never
 * change for the life of the object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWalletInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind gets it by casting the view it was given, so it is the
   * exact object passed to bind, not a child of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RelativeLayout btnImport;

  @NonNull
  public final ImageView ivWalletChain;

  @NonNull
  public final LinearLayout llFreePay;

  @NonNull
  public final LinearLayout llSubWalletContainerLayout;

  @NonNull
  public final LinearLayout llWalletOperation;

  @NonNull
  public final RelativeLayout rlEmailAddress;

  @NonNull
  public final RelativeLayout rlFreePaySettings;

  @NonNull
  public final RelativeLayout rlWalletNotification;

  @NonNull
  public final RelativeLayout rvImportData;

  @NonNull
  public final Switch swFreePay;

  @NonNull
  public final Switch swPushAsset;

  @NonNull
  public final TextView tvChildWalletCount;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvFreePay;

  @NonNull
  public final TextView tvImportData;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvSyncData;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletFlag;

  @NonNull
  public final TextView tvWalletImportMultisigScript;

  @NonNull
  public final TextView tvWalletImportPublicKey;

  @NonNull
  public final TextView tvWalletMnemonic;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletPassword;

  @NonNull
  public final TextView tvWalletPasswordReset;

  @NonNull
  public final TextView tvWalletPrivateKey;

  @NonNull
  public final TextView tvWalletWatchMultisigKey;

  @NonNull
  public final TextView tvWalletWatchMultisigTx;

  public ActivityWalletInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull RelativeLayout btnImport, @NonNull ImageView ivWalletChain,
      @NonNull LinearLayout llFreePay, @NonNull LinearLayout llSubWalletContainerLayout,
      @NonNull LinearLayout llWalletOperation, @NonNull RelativeLayout rlEmailAddress,
      @NonNull RelativeLayout rlFreePaySettings, @NonNull RelativeLayout rlWalletNotification,
      @NonNull RelativeLayout rvImportData, @NonNull Switch swFreePay, @NonNull Switch swPushAsset,
      @NonNull TextView tvChildWalletCount, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvFreePay, @NonNull TextView tvImportData, @NonNull TextView tvMonitor,
      @NonNull TextView tvSyncData, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletFlag, @NonNull TextView tvWalletImportMultisigScript,
      @NonNull TextView tvWalletImportPublicKey, @NonNull TextView tvWalletMnemonic,
      @NonNull TextView tvWalletName, @NonNull TextView tvWalletPassword,
      @NonNull TextView tvWalletPasswordReset, @NonNull TextView tvWalletPrivateKey,
      @NonNull TextView tvWalletWatchMultisigKey, @NonNull TextView tvWalletWatchMultisigTx) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnImport = btnImport;
    this.ivWalletChain = ivWalletChain;
    this.llFreePay = llFreePay;
    this.llSubWalletContainerLayout = llSubWalletContainerLayout;
    this.llWalletOperation = llWalletOperation;
    this.rlEmailAddress = rlEmailAddress;
    this.rlFreePaySettings = rlFreePaySettings;
    this.rlWalletNotification = rlWalletNotification;
    this.rvImportData = rvImportData;
    this.swFreePay = swFreePay;
    this.swPushAsset = swPushAsset;
    this.tvChildWalletCount = tvChildWalletCount;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFreePay = tvFreePay;
    this.tvImportData = tvImportData;
    this.tvMonitor = tvMonitor;
    this.tvSyncData = tvSyncData;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletFlag = tvWalletFlag;
    this.tvWalletImportMultisigScript = tvWalletImportMultisigScript;
    this.tvWalletImportPublicKey = tvWalletImportPublicKey;
    this.tvWalletMnemonic = tvWalletMnemonic;
    this.tvWalletName = tvWalletName;
    this.tvWalletPassword = tvWalletPassword;
    this.tvWalletPasswordReset = tvWalletPasswordReset;
    this.tvWalletPrivateKey = tvWalletPrivateKey;
    this.tvWalletWatchMultisigKey = tvWalletWatchMultisigKey;
    this.tvWalletWatchMultisigTx = tvWalletWatchMultisigTx;
  }

  /**
   * Returns the same rootView field on every call. The LinearLayout return type narrows
   * ViewBinding's View, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build LayoutParams from and the
   * root's layout_* attributes are not applied. The returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With a parent and attachToParent false, the root gets LayoutParams for that parent,
   * but the caller must add it.
   */
  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. The parent is passed only so the root gets
    // LayoutParams from its layout_* attributes, and the addView below does the attaching so it
    // happens once.
    View root = inflater.inflate(R.layout.activity_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout missing a required id throws only after its
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id
   * holding exactly the id that failed. Lookups run top to bottom. If both tv_monitor and
   * tv_wallet_name were absent, only tv_monitor is reported, and no view after it is searched for.
   */
  @NonNull
  public static ActivityWalletInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    // The labeled block ends in a return, so control reaches the throw after it only through a
    // break.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById is generic and its result is cast at this assignment. A view with id
      // btn_delete whose class is not Button therefore raises ClassCastException here instead of
      // taking the break path. The same holds for every typed lookup below.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_import;
      RelativeLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain;
      ImageView ivWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_free_pay;
      LinearLayout llFreePay = ViewBindings.findChildViewById(rootView, id);
      if (llFreePay == null) {
        break missingId;
      }

      id = R.id.ll_sub_wallet_container_layout;
      LinearLayout llSubWalletContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSubWalletContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_operation;
      LinearLayout llWalletOperation = ViewBindings.findChildViewById(rootView, id);
      if (llWalletOperation == null) {
        break missingId;
      }

      id = R.id.rl_email_address;
      RelativeLayout rlEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailAddress == null) {
        break missingId;
      }

      id = R.id.rl_free_pay_settings;
      RelativeLayout rlFreePaySettings = ViewBindings.findChildViewById(rootView, id);
      if (rlFreePaySettings == null) {
        break missingId;
      }

      id = R.id.rl_wallet_notification;
      RelativeLayout rlWalletNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletNotification == null) {
        break missingId;
      }

      id = R.id.rv_import_data;
      RelativeLayout rvImportData = ViewBindings.findChildViewById(rootView, id);
      if (rvImportData == null) {
        break missingId;
      }

      id = R.id.sw_free_pay;
      Switch swFreePay = ViewBindings.findChildViewById(rootView, id);
      if (swFreePay == null) {
        break missingId;
      }

      id = R.id.sw_push_asset;
      Switch swPushAsset = ViewBindings.findChildViewById(rootView, id);
      if (swPushAsset == null) {
        break missingId;
      }

      id = R.id.tv_child_wallet_count;
      TextView tvChildWalletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildWalletCount == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_free_pay;
      TextView tvFreePay = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePay == null) {
        break missingId;
      }

      id = R.id.tv_import_data;
      TextView tvImportData = ViewBindings.findChildViewById(rootView, id);
      if (tvImportData == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_sync_data;
      TextView tvSyncData = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_flag;
      TextView tvWalletFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletFlag == null) {
        break missingId;
      }

      id = R.id.tv_wallet_import_multisig_script;
      TextView tvWalletImportMultisigScript = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletImportMultisigScript == null) {
        break missingId;
      }

      id = R.id.tv_wallet_import_public_key;
      TextView tvWalletImportPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletImportPublicKey == null) {
        break missingId;
      }

      id = R.id.tv_wallet_mnemonic;
      TextView tvWalletMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMnemonic == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_password;
      TextView tvWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPassword == null) {
        break missingId;
      }

      id = R.id.tv_wallet_password_reset;
      TextView tvWalletPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPasswordReset == null) {
        break missingId;
      }

      id = R.id.tv_wallet_private_key;
      TextView tvWalletPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPrivateKey == null) {
        break missingId;
      }

      id = R.id.tv_wallet_watch_multisig_key;
      TextView tvWalletWatchMultisigKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletWatchMultisigKey == null) {
        break missingId;
      }

      id = R.id.tv_wallet_watch_multisig_tx;
      TextView tvWalletWatchMultisigTx = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletWatchMultisigTx == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast throws ClassCastException if
      // the root of activity_wallet_info is not a LinearLayout, which the null checks above cannot
      // detect.
      return new ActivityWalletInfoBinding((LinearLayout) rootView, btnDelete, btnImport,
          ivWalletChain, llFreePay, llSubWalletContainerLayout, llWalletOperation, rlEmailAddress,
          rlFreePaySettings, rlWalletNotification, rvImportData, swFreePay, swPushAsset,
          tvChildWalletCount, tvEmailAddress, tvFreePay, tvImportData, tvMonitor, tvSyncData,
          tvWalletAddress, tvWalletFlag, tvWalletImportMultisigScript, tvWalletImportPublicKey,
          tvWalletMnemonic, tvWalletName, tvWalletPassword, tvWalletPasswordReset,
          tvWalletPrivateKey, tvWalletWatchMultisigKey, tvWalletWatchMultisigTx);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing tv_sync_data gives a message ending in id/tv_sync_data. This line runs only after a
    // break, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
