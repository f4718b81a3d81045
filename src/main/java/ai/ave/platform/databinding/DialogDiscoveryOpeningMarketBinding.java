/*
 * Binds the dialog_discovery_opening_market layout, whose root is a RelativeLayout rather than a
 * LinearLayout. It exposes a swap button; chain, platform and token image views; and twelve text
 * views for names, times, description, project links, token address and platform details. The
 * inflate overloads create the tree and delegate to bind, which looks up all sixteen children in
 * field order. bind returns a binding only when every child is present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDiscoveryOpeningMarketBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot and the cast in bind both depend on that root type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSwap;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOpeningTimeLabel;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvProjectWebsite;

  @NonNull
  public final TextView tvProjectWhitePaper;

  @NonNull
  public final TextView tvPublicChain;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTranslationPlatform;

  /**
   * Arguments are assigned by position, and twelve of them are TextViews and three are ImageViews.
   * A swapped pair in a call would still compile and point fields at the wrong views, so the call
   * order must keep matching the order in bind.
   */
  public DialogDiscoveryOpeningMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSwap, @NonNull ImageView ivChainIcon, @NonNull ImageView ivPlatformIcon,
      @NonNull ImageView ivTokenIcon, @NonNull TextView tvChainName,
      @NonNull TextView tvDescription, @NonNull TextView tvOnlineTime,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvOpeningTimeLabel,
      @NonNull TextView tvPlatformName, @NonNull TextView tvProjectWebsite,
      @NonNull TextView tvProjectWhitePaper, @NonNull TextView tvPublicChain,
      @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenName,
      @NonNull TextView tvTranslationPlatform) {
    this.rootView = rootView;
    this.btnSwap = btnSwap;
    this.ivChainIcon = ivChainIcon;
    this.ivPlatformIcon = ivPlatformIcon;
    this.ivTokenIcon = ivTokenIcon;
    this.tvChainName = tvChainName;
    this.tvDescription = tvDescription;
    this.tvOnlineTime = tvOnlineTime;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOpeningTimeLabel = tvOpeningTimeLabel;
    this.tvPlatformName = tvPlatformName;
    this.tvProjectWebsite = tvProjectWebsite;
    this.tvProjectWhitePaper = tvProjectWhitePaper;
    this.tvPublicChain = tvPublicChain;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
    this.tvTranslationPlatform = tvTranslationPlatform;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscoveryOpeningMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscoveryOpeningMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent, if given, only sets the layout parameters,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_discovery_opening_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscoveryOpeningMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen guarded lookups run in field order, and whichever null comes first decides the
    // message. For example, with iv_token_icon and tv_token_name both absent, the error names
    // iv_token_icon.
    missingId: {
      id = R.id.btn_swap;
      Button btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      // The image views are looked up right after the button, so a missing iv_chain_icon stops
      // binding before any text view is searched for.
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      // The twelve text views follow, and none is looked up unless the button and all three image
      // views were found.
      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_online_time;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_opening_time;
      TextView tvOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_opening_time_label;
      TextView tvOpeningTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_project_website;
      TextView tvProjectWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectWebsite == null) {
        break missingId;
      }

      id = R.id.tv_project_white_paper;
      TextView tvProjectWhitePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectWhitePaper == null) {
        break missingId;
      }

      id = R.id.tv_public_chain;
      TextView tvPublicChain = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicChain == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all sixteen views were found.
      id = R.id.tv_translation_platform;
      TextView tvTranslationPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationPlatform == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if this tree comes from a layout with
      // another root type.
      return new DialogDiscoveryOpeningMarketBinding((RelativeLayout) rootView, btnSwap, ivChainIcon,
          ivPlatformIcon, ivTokenIcon, tvChainName, tvDescription, tvOnlineTime, tvOpeningTime,
          tvOpeningTimeLabel, tvPlatformName, tvProjectWebsite, tvProjectWhitePaper, tvPublicChain,
          tvTokenAddress, tvTokenName, tvTranslationPlatform);
    }
    // Maps the id left by the failed lookup to its resource name, so the exception says which of
    // the sixteen views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
