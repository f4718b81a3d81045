/*
 * Binds the layout_signal_public_item layout, a LinearLayout root. Its required children include
 * plain image, text and layout views, three TitleTextViews, and two included sub-layouts that get
 * their own binding objects. inflate builds the tree and passes its root to bind. bind searches
 * each id in a fixed order, and for the two included layouts it calls the nested binding's bind on
 * the found view before moving on. Any absent top-level view ends binding with an exception, so an
 * object returned by bind carries all thirty-one references.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.TitleTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Besides views, holds two nested binding objects whose own fields reach into the included
 * sub-layouts; the views they wrap sit inside this same tree.
 */
public final class LayoutSignalPublicItemBinding implements ViewBinding {
  /**
   * Top of the tree returned by getRoot. bind fills it by casting its argument, so the layout's
   * outer element has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivOnly;

  @NonNull
  public final ImageView ivSignalCollect;

  @NonNull
  public final ImageView ivSignalGlobal;

  @NonNull
  public final ImageView ivSignalShare;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTipSignal;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final ImageView ivTokenAmm;

  @NonNull
  public final LinearLayout llAiHeadLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOnly;

  @NonNull
  public final LinearLayout llRate;

  /**
   * Holds the binding built from the view with id ll_signal_item_detail rather than that view, so
   * its children are reached through that object's own fields.
   */
  @NonNull
  public final LayoutSignalItemDetailBinding llSignalItemDetail;

  /**
   * Same pattern for the view with id ll_signal_item_funds, which bind wraps right after the
   * detail one.
   */
  @NonNull
  public final LayoutSignalItemFundsBinding llSignalItemFunds;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final LinearLayout llTokenTag;

  @NonNull
  public final TextView tvAiHeadLine;

  /**
   * These three TitleTextView fields require their ids to hold that class; a plain TextView in
   * their place makes the lookup assignment throw ClassCastException.
   */
  @NonNull
  public final TitleTextView tvCurrentMc;

  @NonNull
  public final TitleTextView tvFirstMc;

  @NonNull
  public final TitleTextView tvFirstSignalTime;

  @NonNull
  public final TextView tvOnly;

  @NonNull
  public final TextView tvQuickPay;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipIcon;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTokenTime;

  /**
   * Stores all thirty-two arguments as given, nested bindings included, in the order bind finds
   * them. Nothing is checked, so direct callers must pass non-null values.
   */
  public LayoutSignalPublicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChain,
      @NonNull ImageView ivOnly, @NonNull ImageView ivSignalCollect,
      @NonNull ImageView ivSignalGlobal, @NonNull ImageView ivSignalShare,
      @NonNull ImageView ivTime, @NonNull ImageView ivTipSignal, @NonNull ImageView ivToken,
      @NonNull ImageView ivTokenAmm, @NonNull LinearLayout llAiHeadLine,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOnly, @NonNull LinearLayout llRate,
      @NonNull LayoutSignalItemDetailBinding llSignalItemDetail,
      @NonNull LayoutSignalItemFundsBinding llSignalItemFunds, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llTokenInfo, @NonNull LinearLayout llTokenTag,
      @NonNull TextView tvAiHeadLine, @NonNull TitleTextView tvCurrentMc,
      @NonNull TitleTextView tvFirstMc, @NonNull TitleTextView tvFirstSignalTime,
      @NonNull TextView tvOnly, @NonNull TextView tvQuickPay, @NonNull TextView tvRate,
      @NonNull TextView tvRateTip, @NonNull TextView tvTime, @NonNull TextView tvTipIcon,
      @NonNull TextView tvTipInfo, @NonNull TextView tvTokenName, @NonNull TextView tvTokenTime) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivOnly = ivOnly;
    this.ivSignalCollect = ivSignalCollect;
    this.ivSignalGlobal = ivSignalGlobal;
    this.ivSignalShare = ivSignalShare;
    this.ivTime = ivTime;
    this.ivTipSignal = ivTipSignal;
    this.ivToken = ivToken;
    this.ivTokenAmm = ivTokenAmm;
    this.llAiHeadLine = llAiHeadLine;
    this.llBottom = llBottom;
    this.llOnly = llOnly;
    this.llRate = llRate;
    this.llSignalItemDetail = llSignalItemDetail;
    this.llSignalItemFunds = llSignalItemFunds;
    this.llTip = llTip;
    this.llTokenInfo = llTokenInfo;
    this.llTokenTag = llTokenTag;
    this.tvAiHeadLine = tvAiHeadLine;
    this.tvCurrentMc = tvCurrentMc;
    this.tvFirstMc = tvFirstMc;
    this.tvFirstSignalTime = tvFirstSignalTime;
    this.tvOnly = tvOnly;
    this.tvQuickPay = tvQuickPay;
    this.tvRate = tvRate;
    this.tvRateTip = tvRateTip;
    this.tvTime = tvTime;
    this.tvTipIcon = tvTipIcon;
    this.tvTipInfo = tvTipInfo;
    this.tvTokenName = tvTokenName;
    this.tvTokenTime = tvTokenTime;
  }

  /**
   * Returns the LinearLayout kept from construction, narrowed from the interface's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout params from any container.
   */
  @NonNull
  public static LayoutSignalPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflation
   * itself never attaches.
   */
  @NonNull
  public static LayoutSignalPublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signal_public_item, parent, false);
    // Attaching by hand after inflating keeps root as the layout's own top view; an attaching
    // inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so attaching changes nothing
    // about the lookups.
    return bind(root);
  }

  @NonNull
  public static LayoutSignalPublicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. The block
    // is left normally only by the return below.
    missingId: {
      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_only;
      ImageView ivOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivOnly == null) {
        break missingId;
      }

      id = R.id.iv_signal_collect;
      ImageView ivSignalCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalCollect == null) {
        break missingId;
      }

      id = R.id.iv_signal_global;
      ImageView ivSignalGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalGlobal == null) {
        break missingId;
      }

      id = R.id.iv_signal_share;
      ImageView ivSignalShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalShare == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_tip_signal;
      ImageView ivTipSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSignal == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.iv_token_amm;
      ImageView ivTokenAmm = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenAmm == null) {
        break missingId;
      }

      id = R.id.ll_ai_headLine;
      LinearLayout llAiHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (llAiHeadLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_only;
      LinearLayout llOnly = ViewBindings.findChildViewById(rootView, id);
      if (llOnly == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      // Checked for presence like the others, so an absent include is reported under its own id.
      // The view is held as a plain View because only the binding made from it is kept.
      id = R.id.ll_signal_item_detail;
      View llSignalItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSignalItemDetail == null) {
        break missingId;
      }
      // The nested bind runs right away, between the ll_signal_item_detail and
      // ll_signal_item_funds lookups, so anything it throws comes out of this bind before later
      // ids are checked.
      LayoutSignalItemDetailBinding binding__llSignalItemDetail = LayoutSignalItemDetailBinding.bind(llSignalItemDetail);

      id = R.id.ll_signal_item_funds;
      View llSignalItemFunds = ViewBindings.findChildViewById(rootView, id);
      if (llSignalItemFunds == null) {
        break missingId;
      }
      // The funds layout gets the same treatment; its binding stays in a local until the
      // constructor call below.
      LayoutSignalItemFundsBinding binding__llSignalItemFunds = LayoutSignalItemFundsBinding.bind(llSignalItemFunds);

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_token_info;
      LinearLayout llTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTokenInfo == null) {
        break missingId;
      }

      id = R.id.ll_token_tag;
      LinearLayout llTokenTag = ViewBindings.findChildViewById(rootView, id);
      if (llTokenTag == null) {
        break missingId;
      }

      id = R.id.tv_ai_headLine;
      TextView tvAiHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHeadLine == null) {
        break missingId;
      }

      id = R.id.tv_current_mc;
      TitleTextView tvCurrentMc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMc == null) {
        break missingId;
      }

      id = R.id.tv_first_mc;
      TitleTextView tvFirstMc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMc == null) {
        break missingId;
      }

      id = R.id.tv_first_signal_time;
      TitleTextView tvFirstSignalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSignalTime == null) {
        break missingId;
      }

      id = R.id.tv_only;
      TextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_quick_pay;
      TextView tvQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPay == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_tip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_icon;
      TextView tvTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip_info;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // The last lookup; after it succeeds, every top-level view in the list has been found.
      id = R.id.tv_token_time;
      TextView tvTokenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other type throws ClassCastException
      // after all lookups, nested binds included, have run.
      return new LayoutSignalPublicItemBinding((LinearLayout) rootView, ivChain, ivOnly,
          ivSignalCollect, ivSignalGlobal, ivSignalShare, ivTime, ivTipSignal, ivToken, ivTokenAmm,
          llAiHeadLine, llBottom, llOnly, llRate, binding__llSignalItemDetail,
          binding__llSignalItemFunds, llTip, llTokenInfo, llTokenTag, tvAiHeadLine, tvCurrentMc,
          tvFirstMc, tvFirstSignalTime, tvOnly, tvQuickPay, tvRate, tvRateTip, tvTime, tvTipIcon,
          tvTipInfo, tvTokenName, tvTokenTime);
    }
    // Only reached by a break. The message names the first absent id in lookup order, so with
    // iv_only and tv_token_time both missing it reports iv_only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
