/*
 * Binds the fragment_me layout, whose root is a ScrollView. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind looks up thirty-one child views by id (images,
 * linear, relative and frame layouts, and text views) and passes them with the root to the
 * constructor, which stores them in final fields. Every view is required: the first id not found
 * aborts binding with an exception that names it. The root is stored twice, as rootView and as
 * rootScrollView.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once, so the binding keeps the views found at bind time and never
 * looks them up again.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The root ScrollView, returned by getRoot. It is the same object as rootScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Fields follow the lookup order in bind: four ImageViews, then fifteen LinearLayouts, two
   * RelativeLayouts, six TextViews and four FrameLayouts.
   */
  @NonNull
  public final ImageView ivBalanceDetail;

  @NonNull
  public final ImageView ivWalletChainIcon;

  @NonNull
  public final ImageView ivWalletList;

  @NonNull
  public final ImageView ivWatchWallet;

  /**
   * Like every child field, this one is required by bind, so the layout must contain a view with
   * the matching id.
   */
  @NonNull
  public final LinearLayout llAveDiscord;

  @NonNull
  public final LinearLayout llAveTelegram;

  @NonNull
  public final LinearLayout llBuyCrypto;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llMeTopLabel;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final LinearLayout llMyChat;

  @NonNull
  public final LinearLayout llMyDapp;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final LinearLayout llMyReward;

  @NonNull
  public final LinearLayout llNewPool;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSwitchWalletChain;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final LinearLayout llWalletList;

  /**
   * rlMeConnectedWallet and rlMeToConnectWallet are both required, so the layout must hold both
   * views at once; bind does not choose between them.
   */
  @NonNull
  public final RelativeLayout rlMeConnectedWallet;

  @NonNull
  public final RelativeLayout rlMeToConnectWallet;

  /**
   * These text fields are bound but never written by this class; any text shown comes from the
   * layout or from callers.
   */
  @NonNull
  public final TextView tvBalanceNumber;

  @NonNull
  public final TextView tvMyIntegral;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletChainName;

  @NonNull
  public final TextView tvWalletName;

  /**
   * The four FrameLayouts are the last views looked up by bind. A missing one is reported only if
   * every earlier view was found.
   */
  @NonNull
  public final FrameLayout vMeWalletBridge;

  @NonNull
  public final FrameLayout vMeWalletReceive;

  @NonNull
  public final FrameLayout vMeWalletScan;

  @NonNull
  public final FrameLayout vMeWalletTransfer;

  /**
   * Same ScrollView as rootView, since bind passes root for both the first and the last parameter.
   */
  @NonNull
  public final ScrollView rootScrollView;

  public FragmentMeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBalanceDetail,
      @NonNull ImageView ivWalletChainIcon, @NonNull ImageView ivWalletList,
      @NonNull ImageView ivWatchWallet, @NonNull LinearLayout llAveDiscord,
      @NonNull LinearLayout llAveTelegram, @NonNull LinearLayout llBuyCrypto,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llMeTopLabel,
      @NonNull LinearLayout llMyBalance, @NonNull LinearLayout llMyChat,
      @NonNull LinearLayout llMyDapp, @NonNull LinearLayout llMyIntegral,
      @NonNull LinearLayout llMyReward, @NonNull LinearLayout llNewPool,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llSwitchWalletChain,
      @NonNull LinearLayout llVersionInfo, @NonNull LinearLayout llWalletList,
      @NonNull RelativeLayout rlMeConnectedWallet, @NonNull RelativeLayout rlMeToConnectWallet,
      @NonNull TextView tvBalanceNumber, @NonNull TextView tvMyIntegral,
      @NonNull TextView tvVersionName, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletChainName, @NonNull TextView tvWalletName,
      @NonNull FrameLayout vMeWalletBridge, @NonNull FrameLayout vMeWalletReceive,
      @NonNull FrameLayout vMeWalletScan, @NonNull FrameLayout vMeWalletTransfer,
      @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.ivBalanceDetail = ivBalanceDetail;
    this.ivWalletChainIcon = ivWalletChainIcon;
    this.ivWalletList = ivWalletList;
    this.ivWatchWallet = ivWatchWallet;
    this.llAveDiscord = llAveDiscord;
    this.llAveTelegram = llAveTelegram;
    this.llBuyCrypto = llBuyCrypto;
    this.llContactUs = llContactUs;
    this.llMeTopLabel = llMeTopLabel;
    this.llMyBalance = llMyBalance;
    this.llMyChat = llMyChat;
    this.llMyDapp = llMyDapp;
    this.llMyIntegral = llMyIntegral;
    this.llMyReward = llMyReward;
    this.llNewPool = llNewPool;
    this.llSettings = llSettings;
    this.llSwitchWalletChain = llSwitchWalletChain;
    this.llVersionInfo = llVersionInfo;
    this.llWalletList = llWalletList;
    this.rlMeConnectedWallet = rlMeConnectedWallet;
    this.rlMeToConnectWallet = rlMeToConnectWallet;
    this.tvBalanceNumber = tvBalanceNumber;
    this.tvMyIntegral = tvMyIntegral;
    this.tvVersionName = tvVersionName;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletChainName = tvWalletChainName;
    this.tvWalletName = tvWalletName;
    this.vMeWalletBridge = vMeWalletBridge;
    this.vMeWalletReceive = vMeWalletReceive;
    this.vMeWalletScan = vMeWalletScan;
    this.vMeWalletTransfer = vMeWalletTransfer;
    this.rootScrollView = rootScrollView;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the root for the caller to place.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only uses parent for the root's layout params.
    // Attaching, when asked for, needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Runs thirty-one lookups in a fixed order and stops at the first missing id. Example: if
   * ll_settings and tv_wallet_name are both absent, the scan breaks at ll_settings, the sixteenth
   * lookup, and tv_wallet_name is never checked or reported.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.iv_balance_detail;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id, which is what each check below relies on.
      ImageView ivBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceDetail == null) {
        break missingId;
      }

      id = R.id.iv_wallet_chain_icon;
      ImageView ivWalletChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_list;
      ImageView ivWalletList = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletList == null) {
        break missingId;
      }

      id = R.id.iv_watch_wallet;
      ImageView ivWatchWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchWallet == null) {
        break missingId;
      }

      id = R.id.ll_ave_discord;
      LinearLayout llAveDiscord = ViewBindings.findChildViewById(rootView, id);
      if (llAveDiscord == null) {
        break missingId;
      }

      id = R.id.ll_ave_telegram;
      LinearLayout llAveTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llAveTelegram == null) {
        break missingId;
      }

      id = R.id.ll_buy_crypto;
      LinearLayout llBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCrypto == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_me_top_label;
      LinearLayout llMeTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (llMeTopLabel == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.ll_my_chat;
      LinearLayout llMyChat = ViewBindings.findChildViewById(rootView, id);
      if (llMyChat == null) {
        break missingId;
      }

      id = R.id.ll_my_dapp;
      LinearLayout llMyDapp = ViewBindings.findChildViewById(rootView, id);
      if (llMyDapp == null) {
        break missingId;
      }

      id = R.id.ll_my_integral;
      LinearLayout llMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.ll_my_reward;
      LinearLayout llMyReward = ViewBindings.findChildViewById(rootView, id);
      if (llMyReward == null) {
        break missingId;
      }

      id = R.id.ll_new_pool;
      LinearLayout llNewPool = ViewBindings.findChildViewById(rootView, id);
      if (llNewPool == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_switch_wallet_chain;
      LinearLayout llSwitchWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.ll_wallet_list;
      LinearLayout llWalletList = ViewBindings.findChildViewById(rootView, id);
      if (llWalletList == null) {
        break missingId;
      }

      // Both relative layouts are looked up the same way, so neither may be left out of the
      // layout.
      id = R.id.rl_me_connected_wallet;
      RelativeLayout rlMeConnectedWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeConnectedWallet == null) {
        break missingId;
      }

      id = R.id.rl_me_to_connect_wallet;
      RelativeLayout rlMeToConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlMeToConnectWallet == null) {
        break missingId;
      }

      id = R.id.tv_balance_number;
      TextView tvBalanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_chain_name;
      TextView tvWalletChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletChainName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The frame layouts come last, after every image, linear, relative and text view has been
      // found.
      id = R.id.v_me_wallet_bridge;
      FrameLayout vMeWalletBridge = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletBridge == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_receive;
      FrameLayout vMeWalletReceive = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletReceive == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_scan;
      FrameLayout vMeWalletScan = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletScan == null) {
        break missingId;
      }

      id = R.id.v_me_wallet_transfer;
      FrameLayout vMeWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (vMeWalletTransfer == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A missing child is reported first, and a
      // non-ScrollView root surfaces as ClassCastException only when every child exists.
      ScrollView root = (ScrollView) rootView;
      // root is passed as both the first and the last argument, which makes rootView and
      // rootScrollView one object.
      return new FragmentMeBinding(root, ivBalanceDetail, ivWalletChainIcon,
          ivWalletList, ivWatchWallet, llAveDiscord, llAveTelegram, llBuyCrypto, llContactUs,
          llMeTopLabel, llMyBalance, llMyChat, llMyDapp, llMyIntegral, llMyReward, llNewPool,
          llSettings, llSwitchWalletChain, llVersionInfo, llWalletList, rlMeConnectedWallet,
          rlMeToConnectWallet, tvBalanceNumber, tvMyIntegral, tvVersionName, tvWalletAddress,
          tvWalletChainName, tvWalletName, vMeWalletBridge, vMeWalletReceive, vMeWalletScan,
          vMeWalletTransfer, root);
    }
    // getResourceName maps the numeric id to its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; failure is this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
