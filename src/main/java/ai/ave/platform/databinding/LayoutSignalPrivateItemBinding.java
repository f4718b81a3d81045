/*
 * Binds the layout_signal_private_item layout, a LinearLayout root with twenty required children:
 * five image views, four LinearLayout groups and eleven TextViews. inflate creates the tree and
 * forwards its root to bind. bind searches for each child by id in a fixed order and stops at the
 * first one not found; otherwise it passes every reference to the constructor in that same order.
 * The result only stores final references, so later changes to the views go through these fields
 * on the one tree under rootView.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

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
 * Each public field is assigned once from bind's lookups and no view is created here, so two
 * bindings made over the same root share the same view objects.
 */
public final class LayoutSignalPrivateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAmm;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivMCapLabel;

  @NonNull
  public final ImageView ivTipChain;

  /**
   * Typed as TextView despite its prefix, so the view with id iv_tip_icon must be a TextView or
   * its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivTipIcon;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final LinearLayout llTokenTag;

  @NonNull
  public final TextView tvMCap;

  @NonNull
  public final TextView tvMCapName;

  @NonNull
  public final TextView tvMCapTotal;

  @NonNull
  public final TextView tvQuickPay;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Keeps the arguments as given, in the same order bind looks them up. No argument is checked
   * here, so a direct caller must supply non-null views itself.
   */
  public LayoutSignalPrivateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAmm,
      @NonNull ImageView ivChain, @NonNull ImageView ivMCapLabel, @NonNull ImageView ivTipChain,
      @NonNull TextView ivTipIcon, @NonNull ImageView ivToken, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llTokenInfo,
      @NonNull LinearLayout llTokenTag, @NonNull TextView tvMCap, @NonNull TextView tvMCapName,
      @NonNull TextView tvMCapTotal, @NonNull TextView tvQuickPay, @NonNull TextView tvRate,
      @NonNull TextView tvRateTip, @NonNull TextView tvTime, @NonNull TextView tvTipInfo,
      @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.ivAmm = ivAmm;
    this.ivChain = ivChain;
    this.ivMCapLabel = ivMCapLabel;
    this.ivTipChain = ivTipChain;
    this.ivTipIcon = ivTipIcon;
    this.ivToken = ivToken;
    this.llBottom = llBottom;
    this.llRate = llRate;
    this.llTokenInfo = llTokenInfo;
    this.llTokenTag = llTokenTag;
    this.tvMCap = tvMCap;
    this.tvMCapName = tvMCapName;
    this.tvMCapTotal = tvMCapTotal;
    this.tvQuickPay = tvQuickPay;
    this.tvRate = tvRate;
    this.tvRateTip = tvRateTip;
    this.tvTime = tvTime;
    this.tvTipInfo = tvTipInfo;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
  }

  /**
   * Hands back the LinearLayout stored at construction, typed narrower than the interface so no
   * cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the inflated root keeps no layout params from a container until one
   * adds it.
   */
  @NonNull
  public static LayoutSignalPrivateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null because addView is called on it; when
   * false, parent is only used while inflating.
   */
  @NonNull
  public static LayoutSignalPrivateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, whatever the caller asked, makes inflate return the layout's own root
    // instead of parent, so bind always receives the right tree.
    View root = inflater.inflate(R.layout.layout_signal_private_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalPrivateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // still set to the child just searched for.
    missingId: {
      id = R.id.iv_amm;
      ImageView ivAmm = ViewBindings.findChildViewById(rootView, id);
      if (ivAmm == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_m_cap_label;
      ImageView ivMCapLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMCapLabel == null) {
        break missingId;
      }

      id = R.id.iv_tip_chain;
      ImageView ivTipChain = ViewBindings.findChildViewById(rootView, id);
      if (ivTipChain == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      TextView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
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

      id = R.id.tv_m_cap;
      TextView tvMCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMCap == null) {
        break missingId;
      }

      id = R.id.tv_m_cap_name;
      TextView tvMCapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMCapName == null) {
        break missingId;
      }

      id = R.id.tv_m_cap_total;
      TextView tvMCapTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMCapTotal == null) {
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

      id = R.id.tv_tip_info;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, all twenty references are known to be non-null.
      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type, after
      // all twenty lookups have succeeded.
      return new LayoutSignalPrivateItemBinding((LinearLayout) rootView, ivAmm, ivChain,
          ivMCapLabel, ivTipChain, ivTipIcon, ivToken, llBottom, llRate, llTokenInfo, llTokenTag,
          tvMCap, tvMCapName, tvMCapTotal, tvQuickPay, tvRate, tvRateTip, tvTime, tvTipInfo,
          tvTokenAddress, tvTokenName);
    }
    // The message carries the resource name of the first child absent in lookup order; for
    // example, a tree without ll_rate and tv_time reports ll_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
