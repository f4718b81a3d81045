/*
 * Holds direct references to the required views of the activity_persional_center layout, so
 * callers avoid repeated id lookups. inflate builds the view tree and passes it to bind. bind
 * looks up all twenty-four child views by id in a fixed order and stops at the first one that is
 * missing, reporting it by resource name. Otherwise it hands them, with the root, to the
 * constructor. Every field is final and set once, and getRoot returns the LinearLayout at the top
 * of the tree.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ActivityPersionalCenterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose top view has another type
   * fails with ClassCastException, not with the missing-id message.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Eighteen LinearLayout fields follow, each bound from its own ll_ id; bind throws if any is
   * absent, so an instance made through bind never holds null here.
   */
  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout appNodeSwitchingLayout;

  @NonNull
  public final LinearLayout appThemeLayout;

  @NonNull
  public final LinearLayout buyCryptoLayout;

  @NonNull
  public final LinearLayout changeNodeLayout;

  @NonNull
  public final LinearLayout customerServiceLayout;

  @NonNull
  public final LinearLayout ecosystemLayout;

  @NonNull
  public final LinearLayout floatingWindowLayout;

  @NonNull
  public final LinearLayout globalZoneLayout;

  @NonNull
  public final LinearLayout myChatLayout;

  @NonNull
  public final LinearLayout myDappLayout;

  @NonNull
  public final LinearLayout myRewardLayout;

  @NonNull
  public final LinearLayout notificationManageLayout;

  @NonNull
  public final LinearLayout runeAndInscriptionLayout;

  @NonNull
  public final LinearLayout switchColorLayout;

  @NonNull
  public final LinearLayout switchCurrencyLayout;

  @NonNull
  public final LinearLayout switchFingerprintLayout;

  @NonNull
  public final LinearLayout switchLanguageLayout;

  /**
   * The two Switch fields are looked up by switch_ ids of their own, separate from the
   * ll_switch_color and ll_switch_fingerprint fields, so each pair holds two distinct views.
   */
  @NonNull
  public final Switch switchColor;

  @NonNull
  public final Switch switchFingerprint;

  /**
   * The four TextView fields are the last lookups in bind, so a missing one is only reported after
   * every row and switch was found.
   */
  @NonNull
  public final TextView appThemeStatusText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView myIntegralText;

  public ActivityPersionalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout appNodeSwitchingLayout,
      @NonNull LinearLayout appThemeLayout, @NonNull LinearLayout buyCryptoLayout,
      @NonNull LinearLayout changeNodeLayout, @NonNull LinearLayout customerServiceLayout,
      @NonNull LinearLayout ecosystemLayout, @NonNull LinearLayout floatingWindowLayout,
      @NonNull LinearLayout globalZoneLayout, @NonNull LinearLayout myChatLayout,
      @NonNull LinearLayout myDappLayout, @NonNull LinearLayout myRewardLayout,
      @NonNull LinearLayout notificationManageLayout, @NonNull LinearLayout runeAndInscriptionLayout,
      @NonNull LinearLayout switchColorLayout, @NonNull LinearLayout switchCurrencyLayout,
      @NonNull LinearLayout switchFingerprintLayout, @NonNull LinearLayout switchLanguageLayout,
      @NonNull Switch switchColor, @NonNull Switch switchFingerprint,
      @NonNull TextView appThemeStatusText, @NonNull TextView currencyText,
      @NonNull TextView languageText, @NonNull TextView myIntegralText) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.appNodeSwitchingLayout = appNodeSwitchingLayout;
    this.appThemeLayout = appThemeLayout;
    this.buyCryptoLayout = buyCryptoLayout;
    this.changeNodeLayout = changeNodeLayout;
    this.customerServiceLayout = customerServiceLayout;
    this.ecosystemLayout = ecosystemLayout;
    this.floatingWindowLayout = floatingWindowLayout;
    this.globalZoneLayout = globalZoneLayout;
    this.myChatLayout = myChatLayout;
    this.myDappLayout = myDappLayout;
    this.myRewardLayout = myRewardLayout;
    this.notificationManageLayout = notificationManageLayout;
    this.runeAndInscriptionLayout = runeAndInscriptionLayout;
    this.switchColorLayout = switchColorLayout;
    this.switchCurrencyLayout = switchCurrencyLayout;
    this.switchFingerprintLayout = switchFingerprintLayout;
    this.switchLanguageLayout = switchLanguageLayout;
    this.switchColor = switchColor;
    this.switchFingerprint = switchFingerprint;
    this.appThemeStatusText = appThemeStatusText;
    this.currencyText = currencyText;
    this.languageText = languageText;
    this.myIntegralText = myIntegralText;
  }

  /**
   * Returns the same view bind received; after inflate with attachToParent true, this is the view
   * already added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller attaches it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPersionalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so the root's layout params suit that container, but
   * attaching is always off there. LayoutInflater returns the parent when it attaches, while this
   * method must wrap the layout's own root, so it calls addView itself. With attachToParent true,
   * parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityPersionalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_persional_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersionalCenterBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Any failed lookup breaks out of this block; only reaching the return at its end means all
    // twenty-four views exist.
    missingId: {
      // Because lookups run in this order, when several views are missing only the earliest one is
      // reported, ll_about_us first.
      id = R.id.ll_about_us;
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.ll_app_node_switching;
      LinearLayout appNodeSwitchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appNodeSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.ll_app_theme;
      LinearLayout appThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appThemeLayout == null) {
        break missingId;
      }

      id = R.id.ll_buy_crypto;
      LinearLayout buyCryptoLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyCryptoLayout == null) {
        break missingId;
      }

      id = R.id.ll_change_node;
      LinearLayout changeNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeNodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.ll_ecosystem;
      LinearLayout ecosystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecosystemLayout == null) {
        break missingId;
      }

      id = R.id.ll_floating_window;
      LinearLayout floatingWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowLayout == null) {
        break missingId;
      }

      id = R.id.ll_global_zone;
      LinearLayout globalZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalZoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_chat;
      LinearLayout myChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (myChatLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_dapp;
      LinearLayout myDappLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDappLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_reward;
      LinearLayout myRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_notification_manage;
      LinearLayout notificationManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationManageLayout == null) {
        break missingId;
      }

      id = R.id.ll_rune_and_inscription;
      LinearLayout runeAndInscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (runeAndInscriptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_color;
      LinearLayout switchColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchColorLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_currency;
      LinearLayout switchCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_fingerprint;
      LinearLayout switchFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprintLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_language;
      LinearLayout switchLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageLayout == null) {
        break missingId;
      }

      id = R.id.switch_color;
      Switch switchColor = ViewBindings.findChildViewById(rootView, id);
      if (switchColor == null) {
        break missingId;
      }

      id = R.id.switch_fingerprint;
      Switch switchFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_app_theme_status;
      TextView appThemeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appThemeStatusText == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      TextView myIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast is where a
      // non-LinearLayout root would fail.
      return new ActivityPersionalCenterBinding((LinearLayout) rootView, aboutUsLayout,
          appNodeSwitchingLayout, appThemeLayout, buyCryptoLayout, changeNodeLayout,
          customerServiceLayout, ecosystemLayout, floatingWindowLayout, globalZoneLayout,
          myChatLayout, myDappLayout, myRewardLayout, notificationManageLayout,
          runeAndInscriptionLayout, switchColorLayout, switchCurrencyLayout,
          switchFingerprintLayout, switchLanguageLayout, switchColor, switchFingerprint,
          appThemeStatusText, currencyText, languageText, myIntegralText);
    }
    // getResourceName turns the numeric id into a readable name in the form package:id/entry, so a
    // missing ll_my_chat is named rather than shown as an integer. The NullPointerException makes
    // a mismatch between layout and binding fail at bind time instead of at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
