/*
 * Binds one item_home_hot_coin row: nineteen child views of a LinearLayout root plus a nested
 * binding for an included countdown section. inflate creates the tree, attaches it if asked, and
 * passes the root to bind. bind finds each child by ID in a fixed order, stops at the first absent
 * one, and otherwise builds the binding in a single constructor call. The countdown is found as a
 * plain View and wrapped by IncludeDiscoveryTimeCountDownBinding.bind, so that section is exposed
 * only as the nested binding object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeHotCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view with ID view_countdown rather than being a view itself, so its contents
   * are reached through this nested binding.
   */
  @NonNull
  public final IncludeDiscoveryTimeCountDownBinding countdown;

  @NonNull
  public final ImageView ivHotCoinChain;

  @NonNull
  public final ImageView ivHotCoinIcon;

  @NonNull
  public final ImageView ivHotCoinPlatform;

  @NonNull
  public final ImageView ivHotNftIcon;

  @NonNull
  public final LinearLayout llCoinChange;

  @NonNull
  public final LinearLayout llHotCoinFlag;

  /**
   * Typed as FrameLayout. If the element under rl_hot_coin_icon in the layout is another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlHotCoinIcon;

  @NonNull
  public final TextView tvHotCoin;

  @NonNull
  public final TextView tvHotCoinAudit;

  @NonNull
  public final TextView tvHotCoinBnb;

  @NonNull
  public final TextView tvHotCoinFlag;

  @NonNull
  public final TextView tvHotCoinKyc;

  @NonNull
  public final TextView tvHotCoinLiq;

  @NonNull
  public final TextView tvHotCoinName;

  @NonNull
  public final TextView tvHotCoinPrice;

  @NonNull
  public final TextView tvHotCoinRange;

  @NonNull
  public final TextView tvHotCoinRemark;

  @NonNull
  public final TextView tvHotCoinSafu;

  @NonNull
  public final TextView tvIndex;

  /**
   * countdown is the last constructor parameter even though it is the second field. Keep this
   * order in positional calls: most other parameters are ImageView or TextView, so swapping two of
   * the same type would compile without error and bind the wrong views.
   */
  public ItemHomeHotCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHotCoinChain,
      @NonNull ImageView ivHotCoinIcon, @NonNull ImageView ivHotCoinPlatform,
      @NonNull ImageView ivHotNftIcon, @NonNull LinearLayout llCoinChange,
      @NonNull LinearLayout llHotCoinFlag, @NonNull FrameLayout rlHotCoinIcon,
      @NonNull TextView tvHotCoin, @NonNull TextView tvHotCoinAudit, @NonNull TextView tvHotCoinBnb,
      @NonNull TextView tvHotCoinFlag, @NonNull TextView tvHotCoinKyc,
      @NonNull TextView tvHotCoinLiq, @NonNull TextView tvHotCoinName,
      @NonNull TextView tvHotCoinPrice, @NonNull TextView tvHotCoinRange,
      @NonNull TextView tvHotCoinRemark, @NonNull TextView tvHotCoinSafu,
      @NonNull TextView tvIndex, @NonNull IncludeDiscoveryTimeCountDownBinding countdown) {
    // Plain reference copies. The constructor validates nothing, so a null here is only prevented
    // by the checks in bind.
    this.rootView = rootView;
    this.ivHotCoinChain = ivHotCoinChain;
    this.ivHotCoinIcon = ivHotCoinIcon;
    this.ivHotCoinPlatform = ivHotCoinPlatform;
    this.ivHotNftIcon = ivHotNftIcon;
    this.llCoinChange = llCoinChange;
    this.llHotCoinFlag = llHotCoinFlag;
    this.rlHotCoinIcon = rlHotCoinIcon;
    this.tvHotCoin = tvHotCoin;
    this.tvHotCoinAudit = tvHotCoinAudit;
    this.tvHotCoinBnb = tvHotCoinBnb;
    this.tvHotCoinFlag = tvHotCoinFlag;
    this.tvHotCoinKyc = tvHotCoinKyc;
    this.tvHotCoinLiq = tvHotCoinLiq;
    this.tvHotCoinName = tvHotCoinName;
    this.tvHotCoinPrice = tvHotCoinPrice;
    this.tvHotCoinRange = tvHotCoinRange;
    this.tvHotCoinRemark = tvHotCoinRemark;
    this.tvHotCoinSafu = tvHotCoinSafu;
    this.tvIndex = tvIndex;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed through, so parent, if given,
    // only contributes layout params during inflation.
    View root = inflater.inflate(R.layout.item_home_hot_coin, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotCoinBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that a break can report which one was missing.
    int id;
    // The nineteen direct lookups and then the countdown lookup run in the order written, and the
    // first null ends the block. For example, if tv_hot_coin_liq is absent, the twelve lookups
    // before it succeed, id stays at R.id.tv_hot_coin_liq, and nothing after it, including the
    // countdown, is examined.
    missingId: {
      id = R.id.iv_hot_coin_chain;
      ImageView ivHotCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_icon;
      ImageView ivHotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_coin_platform;
      ImageView ivHotCoinPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCoinPlatform == null) {
        break missingId;
      }

      id = R.id.iv_hot_nft_icon;
      ImageView ivHotNftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotNftIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin_change;
      LinearLayout llCoinChange = ViewBindings.findChildViewById(rootView, id);
      if (llCoinChange == null) {
        break missingId;
      }

      id = R.id.ll_hot_coin_flag;
      LinearLayout llHotCoinFlag = ViewBindings.findChildViewById(rootView, id);
      if (llHotCoinFlag == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_icon;
      FrameLayout rlHotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin;
      TextView tvHotCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoin == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_audit;
      TextView tvHotCoinAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinAudit == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_bnb;
      TextView tvHotCoinBnb = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinBnb == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_flag;
      TextView tvHotCoinFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinFlag == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_kyc;
      TextView tvHotCoinKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinKyc == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_liq;
      TextView tvHotCoinLiq = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinLiq == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_name;
      TextView tvHotCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinName == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_price;
      TextView tvHotCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_range;
      TextView tvHotCoinRange = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinRange == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_remark;
      TextView tvHotCoinRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinRemark == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_safu;
      TextView tvHotCoinSafu = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinSafu == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The countdown section is checked last, and here only for existence as a generic View. Its
      // contents are left to the nested binding's bind.
      id = R.id.view_countdown;
      View viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }
      // Called only once every direct child has been found. Anything the nested bind throws
      // propagates out of this method unchanged, since nothing here catches it.
      IncludeDiscoveryTimeCountDownBinding countdown = IncludeDiscoveryTimeCountDownBinding.bind(viewCountdown);

      // The cast to LinearLayout requires the layout's top element to be a LinearLayout; otherwise
      // this line throws ClassCastException even though every lookup succeeded.
      return new ItemHomeHotCoinBinding((LinearLayout) rootView, ivHotCoinChain,
          ivHotCoinIcon, ivHotCoinPlatform, ivHotNftIcon, llCoinChange, llHotCoinFlag, rlHotCoinIcon,
          tvHotCoin, tvHotCoinAudit, tvHotCoinBnb, tvHotCoinFlag, tvHotCoinKyc, tvHotCoinLiq,
          tvHotCoinName, tvHotCoinPrice, tvHotCoinRange, tvHotCoinRemark, tvHotCoinSafu, tvIndex,
          countdown);
    }
    // Only reached through a break, never after the nested bind has run. The message carries the
    // resource name of the missing ID, which for the example above is the tv_hot_coin_liq entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
