/*
 * Gives typed access to the views of the activity_market layout: icons, the address and copy rows,
 * the content container, the toolbar background and the title and tip texts. inflate builds the
 * layout and passes its root to bind, and bind can also wrap an existing root. bind runs eighteen
 * id lookups in a fixed order, stops at the first one that finds nothing and reports it as a
 * NullPointerException. The constructor only stores what bind found, so every field is set once
 * and never changes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMarketBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind takes it from its argument by a cast rather
   * than a lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under id iv_address_copy; it is different from addressCopyLayout, which holds the
   * ll_address_copy row.
   */
  @NonNull
  public final ImageView addressCopy;

  @NonNull
  public final ImageView hotCoinChain;

  @NonNull
  public final ImageView issuePlatform;

  @NonNull
  public final ImageView topCoinFavourite;

  @NonNull
  public final ImageView topCoinIcon;

  @NonNull
  public final ImageView topCoinRemind;

  @NonNull
  public final ImageView topCoinWatch;

  @NonNull
  public final ImageView topTitleMore;

  /**
   * Found under id layout_content, a container where other views can be placed.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final LinearLayout addressCopyLayout;

  /**
   * Typed as a plain View, so any kind of view carrying tool_bar_bg in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View toolBarBg;

  @NonNull
  public final TextView headerTimeAgo;

  @NonNull
  public final TextView highRiskTips;

  @NonNull
  public final TextView pageLeft;

  @NonNull
  public final TextView pageSubTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tokenAddress;

  /**
   * Stores each argument as given, with no checks; bind is the path that ensures none of them is
   * null.
   */
  public ActivityMarketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressCopy,
      @NonNull ImageView hotCoinChain, @NonNull ImageView issuePlatform,
      @NonNull ImageView topCoinFavourite, @NonNull ImageView topCoinIcon,
      @NonNull ImageView topCoinRemind, @NonNull ImageView topCoinWatch,
      @NonNull ImageView topTitleMore, @NonNull FrameLayout content,
      @NonNull LinearLayout address, @NonNull LinearLayout addressCopyLayout,
      @NonNull View toolBarBg, @NonNull TextView headerTimeAgo, @NonNull TextView highRiskTips,
      @NonNull TextView pageLeft, @NonNull TextView pageSubTitle, @NonNull TextView pageTitle,
      @NonNull TextView tokenAddress) {
    this.rootView = rootView;
    this.addressCopy = addressCopy;
    this.hotCoinChain = hotCoinChain;
    this.issuePlatform = issuePlatform;
    this.topCoinFavourite = topCoinFavourite;
    this.topCoinIcon = topCoinIcon;
    this.topCoinRemind = topCoinRemind;
    this.topCoinWatch = topCoinWatch;
    this.topTitleMore = topTitleMore;
    this.content = content;
    this.address = address;
    this.addressCopyLayout = addressCopyLayout;
    this.toolBarBg = toolBarBg;
    this.headerTimeAgo = headerTimeAgo;
    this.highRiskTips = highRiskTips;
    this.pageLeft = pageLeft;
    this.pageSubTitle = pageSubTitle;
    this.pageTitle = pageTitle;
    this.tokenAddress = tokenAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind; the parent, if any, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    if (attachToParent) {
      // Only reached when attaching is asked for, and then parent must not be null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still names the view that was
    // not found.
    int id;
    // A break from any lookup skips the constructor call and jumps to the error code after the
    // block; the order of lookups fixes which id is reported when several are missing.
    missingId: {
      id = R.id.iv_address_copy;
      // findChildViewById infers its result type from the variable, so if the view under this id
      // is not an ImageView, the assignment throws ClassCastException rather than returning null.
      ImageView addressCopy = ViewBindings.findChildViewById(rootView, id);
      if (addressCopy == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_chain;
      ImageView hotCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (hotCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_issue_platform;
      ImageView issuePlatform = ViewBindings.findChildViewById(rootView, id);
      if (issuePlatform == null) {
        break missingId;
      }

      id = R.id.iv_top_coin_favourite;
      ImageView topCoinFavourite = ViewBindings.findChildViewById(rootView, id);
      if (topCoinFavourite == null) {
        break missingId;
      }

      id = R.id.iv_top_coin_icon;
      ImageView topCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (topCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_coin_remind;
      ImageView topCoinRemind = ViewBindings.findChildViewById(rootView, id);
      if (topCoinRemind == null) {
        break missingId;
      }

      id = R.id.iv_top_coin_watch;
      ImageView topCoinWatch = ViewBindings.findChildViewById(rootView, id);
      if (topCoinWatch == null) {
        break missingId;
      }

      id = R.id.iv_top_title_more;
      ImageView topTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (topTitleMore == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ll_address_copy;
      // The ll_address_copy row is kept separate from the iv_address_copy icon found above, and
      // its field name carries a Layout suffix to keep the two apart.
      LinearLayout addressCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCopyLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_bg;
      // Looked up as a plain View, so only its presence is checked here, not its type.
      View toolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.tv_header_time_ago;
      TextView headerTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_high_risk_tips;
      TextView highRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (highRiskTips == null) {
        break missingId;
      }

      id = R.id.tv_page_left;
      TextView pageLeft = ViewBindings.findChildViewById(rootView, id);
      if (pageLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_sub_title;
      TextView pageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tokenAddress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all lookups have passed, so a root of the
      // wrong type fails only once every child has been found.
      return new ActivityMarketBinding((RelativeLayout) rootView, addressCopy, hotCoinChain,
          issuePlatform, topCoinFavourite, topCoinIcon, topCoinRemind, topCoinWatch, topTitleMore,
          content, address, addressCopyLayout, toolBarBg, headerTimeAgo, highRiskTips, pageLeft,
          pageSubTitle, pageTitle, tokenAddress);
    }
    // Turns the stored numeric id into its resource name, for example package:id/tv_token_address,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
