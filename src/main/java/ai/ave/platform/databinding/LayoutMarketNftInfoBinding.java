/*
 * Wraps an inflated R.layout.layout_market_nft_info tree and holds typed references to its
 * LinearLayout root and seventeen required child views. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree they already have. bind
 * looks up each child by ID in a fixed order. It either builds the binding with all of them or
 * throws on the first one not found, so a returned instance never holds a null field. The
 * references are final and set once, in the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names drop the ID prefix: iv_info_discord becomes infoDiscord and
 * view_info_parent_token_info becomes infoParentTokenInfo. To trace a field back to the layout,
 * search by ID rather than by field name.
 */
public final class LayoutMarketNftInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coinInfoIcon;

  @NonNull
  public final ImageView infoDiscord;

  @NonNull
  public final ImageView infoInstagram;

  @NonNull
  public final ImageView infoMedium;

  @NonNull
  public final ImageView infoTelegram;

  @NonNull
  public final ImageView infoTwitter;

  @NonNull
  public final ImageView infoYoutube;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final TextView coinInfoCommunicationLabel;

  @NonNull
  public final TextView coinInfoName;

  @NonNull
  public final TextView coinInfoOfficialLinksLabel;

  @NonNull
  public final TextView coinInfoOfficialLinksWebsite;

  @NonNull
  public final TextView coinInfoTokenInfo;

  @NonNull
  public final TextView coinInfoTokenInfoLabel;

  @NonNull
  public final RelativeLayout infoParentCommunication;

  @NonNull
  public final RelativeLayout infoParentOfficialLinks;

  @NonNull
  public final RelativeLayout infoParentTokenInfo;

  /**
   * The constructor only assigns and does no lookups or null checks of its own, so code that calls
   * it directly instead of through bind must supply every view itself.
   */
  public LayoutMarketNftInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinInfoIcon,
      @NonNull ImageView infoDiscord, @NonNull ImageView infoInstagram,
      @NonNull ImageView infoMedium, @NonNull ImageView infoTelegram,
      @NonNull ImageView infoTwitter, @NonNull ImageView infoYoutube,
      @NonNull RelativeLayout info, @NonNull TextView coinInfoCommunicationLabel,
      @NonNull TextView coinInfoName, @NonNull TextView coinInfoOfficialLinksLabel,
      @NonNull TextView coinInfoOfficialLinksWebsite, @NonNull TextView coinInfoTokenInfo,
      @NonNull TextView coinInfoTokenInfoLabel, @NonNull RelativeLayout infoParentCommunication,
      @NonNull RelativeLayout infoParentOfficialLinks, @NonNull RelativeLayout infoParentTokenInfo) {
    this.rootView = rootView;
    this.coinInfoIcon = coinInfoIcon;
    this.infoDiscord = infoDiscord;
    this.infoInstagram = infoInstagram;
    this.infoMedium = infoMedium;
    this.infoTelegram = infoTelegram;
    this.infoTwitter = infoTwitter;
    this.infoYoutube = infoYoutube;
    this.info = info;
    this.coinInfoCommunicationLabel = coinInfoCommunicationLabel;
    this.coinInfoName = coinInfoName;
    this.coinInfoOfficialLinksLabel = coinInfoOfficialLinksLabel;
    this.coinInfoOfficialLinksWebsite = coinInfoOfficialLinksWebsite;
    this.coinInfoTokenInfo = coinInfoTokenInfo;
    this.coinInfoTokenInfoLabel = coinInfoTokenInfoLabel;
    this.infoParentCommunication = infoParentCommunication;
    this.infoParentOfficialLinks = infoParentOfficialLinks;
    this.infoParentTokenInfo = infoParentTokenInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketNftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketNftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and attach is
    // always false. Attaching is done separately below, so bind runs on the layout root; inflate
    // would return the parent if it attached.
    View root = inflater.inflate(R.layout.layout_market_nft_info, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketNftInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed check jump past the return to the shared throw below.
    // Checks run in the order written, so if both iv_info_discord and iv_info_youtube are absent,
    // only the discord one is reported.
    missingId: {
      id = R.id.iv_coin_info_icon;
      // findChildViewById searches the views beneath rootView and returns null, not an exception,
      // when the ID is absent.
      ImageView coinInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_discord;
      ImageView infoDiscord = ViewBindings.findChildViewById(rootView, id);
      if (infoDiscord == null) {
        break missingId;
      }

      id = R.id.iv_info_instagram;
      ImageView infoInstagram = ViewBindings.findChildViewById(rootView, id);
      if (infoInstagram == null) {
        break missingId;
      }

      id = R.id.iv_info_medium;
      ImageView infoMedium = ViewBindings.findChildViewById(rootView, id);
      if (infoMedium == null) {
        break missingId;
      }

      id = R.id.iv_info_telegram;
      ImageView infoTelegram = ViewBindings.findChildViewById(rootView, id);
      if (infoTelegram == null) {
        break missingId;
      }

      id = R.id.iv_info_twitter;
      ImageView infoTwitter = ViewBindings.findChildViewById(rootView, id);
      if (infoTwitter == null) {
        break missingId;
      }

      id = R.id.iv_info_youtube;
      ImageView infoYoutube = ViewBindings.findChildViewById(rootView, id);
      if (infoYoutube == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_communication_label;
      TextView coinInfoCommunicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoCommunicationLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_name;
      TextView coinInfoName = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoName == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_official_links_label;
      TextView coinInfoOfficialLinksLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoOfficialLinksLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_official_links_website;
      TextView coinInfoOfficialLinksWebsite = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoOfficialLinksWebsite == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_token_info;
      TextView coinInfoTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoTokenInfo == null) {
        break missingId;
      }

      id = R.id.tv_coin_info_token_info_label;
      TextView coinInfoTokenInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoTokenInfoLabel == null) {
        break missingId;
      }

      id = R.id.view_info_parent_communication;
      RelativeLayout infoParentCommunication = ViewBindings.findChildViewById(rootView, id);
      if (infoParentCommunication == null) {
        break missingId;
      }

      id = R.id.view_info_parent_official_links;
      RelativeLayout infoParentOfficialLinks = ViewBindings.findChildViewById(rootView, id);
      if (infoParentOfficialLinks == null) {
        break missingId;
      }

      id = R.id.view_info_parent_token_info;
      RelativeLayout infoParentTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (infoParentTokenInfo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutMarketNftInfoBinding((LinearLayout) rootView, coinInfoIcon, infoDiscord,
          infoInstagram, infoMedium, infoTelegram, infoTwitter, infoYoutube, info,
          coinInfoCommunicationLabel, coinInfoName, coinInfoOfficialLinksLabel,
          coinInfoOfficialLinksWebsite, coinInfoTokenInfo, coinInfoTokenInfoLabel,
          infoParentCommunication, infoParentOfficialLinks, infoParentTokenInfo);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_info_medium yields a
    // message ending in a name of the form package:id/iv_info_medium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
