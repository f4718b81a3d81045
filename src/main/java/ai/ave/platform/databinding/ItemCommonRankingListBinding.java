/*
 * Holds typed references to every identified view of the item_common_ranking_list row under a
 * LinearLayout root. These include image views, nested LinearLayouts, a ProgressBar, a
 * RelativeLayout, a FrameLayout, a RecyclerView, text views and a plain separator View. The
 * inflate overloads inflate that layout and pass its root to bind, which looks up the twenty-nine
 * children by ID one at a time, in alphabetical order of ID, and stops at the first one missing.
 * On success the lookups feed the constructor in the same order as its parameters; on failure a
 * NullPointerException names the missing resource. Fields are final and never reassigned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonRankingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to this type, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 链
   */
  @NonNull
  public final ImageView ivHotCoinChain;

  /**
   * 币logo
   */
  @NonNull
  public final ImageView ivHotCoinIcon;

  /**
   * Looked up through iv_issue_platform as an ImageView; like every field here, it is non-null
   * once bind returns.
   */
  @NonNull
  public final ImageView ivIssuePlatform;

  /**
   * 宝藏
   */
  @NonNull
  public final ImageView ivTreasureSignalTag;

  /**
   * ai摘要
   */
  @NonNull
  public final LinearLayout llAiSummary;

  /**
   * Resolved from ll_coin_change as a LinearLayout; a view with that ID but another class would
   * fail on the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout llCoinChange;

  @NonNull
  public final LinearLayout llCreateTime;

  /**
   * 名称
   */
  @NonNull
  public final LinearLayout llName;

  /**
   * 进度条
   */
  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final LinearLayout llPriceAndRange;

  @NonNull
  public final LinearLayout llTreasureSignal;

  /**
   * 进度条
   */
  @NonNull
  public final ProgressBar pbCoin;

  @NonNull
  public final RelativeLayout rlHotCoinChain;

  /**
   * Declared and looked up as a FrameLayout; the field type, not the ID, decides which class the
   * layout element must be.
   */
  @NonNull
  public final FrameLayout rlHotCoinIcon;

  /**
   * An androidx RecyclerView nested in the row; bind only finds it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvTreasureTag;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvHolders;

  /**
   * 币名称
   */
  @NonNull
  public final TextView tvHotCoinName;

  @NonNull
  public final TextView tvHotCoinPrice;

  @NonNull
  public final TextView tvHotCoinRange;

  @NonNull
  public final TextView tvInsider;

  @NonNull
  public final TextView tvPoolSymbol;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTreasureSignalComment;

  @NonNull
  public final TextView tvTreasureSmartMoney;

  @NonNull
  public final TextView tvVolume;

  /**
   * Typed as plain View, so an element of any class carrying view_separate_second satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSeparateSecond;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. The only call, at the
   * end of bind, passes arguments by position, so reordering either side would silently swap views
   * of the same type, such as two TextViews.
   */
  public ItemCommonRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHotCoinChain, @NonNull ImageView ivHotCoinIcon,
      @NonNull ImageView ivIssuePlatform, @NonNull ImageView ivTreasureSignalTag,
      @NonNull LinearLayout llAiSummary, @NonNull LinearLayout llCoinChange,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPb, @NonNull LinearLayout llPriceAndRange,
      @NonNull LinearLayout llTreasureSignal, @NonNull ProgressBar pbCoin,
      @NonNull RelativeLayout rlHotCoinChain, @NonNull FrameLayout rlHotCoinIcon,
      @NonNull RecyclerView rvTreasureTag, @NonNull TextView tvAiSummary,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDev, @NonNull TextView tvHolders,
      @NonNull TextView tvHotCoinName, @NonNull TextView tvHotCoinPrice,
      @NonNull TextView tvHotCoinRange, @NonNull TextView tvInsider, @NonNull TextView tvPoolSymbol,
      @NonNull TextView tvProgress, @NonNull TextView tvTreasureSignalComment,
      @NonNull TextView tvTreasureSmartMoney, @NonNull TextView tvVolume,
      @NonNull View viewSeparateSecond) {
    this.rootView = rootView;
    this.ivHotCoinChain = ivHotCoinChain;
    this.ivHotCoinIcon = ivHotCoinIcon;
    this.ivIssuePlatform = ivIssuePlatform;
    this.ivTreasureSignalTag = ivTreasureSignalTag;
    this.llAiSummary = llAiSummary;
    this.llCoinChange = llCoinChange;
    this.llCreateTime = llCreateTime;
    this.llName = llName;
    this.llPb = llPb;
    this.llPriceAndRange = llPriceAndRange;
    this.llTreasureSignal = llTreasureSignal;
    this.pbCoin = pbCoin;
    this.rlHotCoinChain = rlHotCoinChain;
    this.rlHotCoinIcon = rlHotCoinIcon;
    this.rvTreasureTag = rvTreasureTag;
    this.tvAiSummary = tvAiSummary;
    this.tvCreateTime = tvCreateTime;
    this.tvDev = tvDev;
    this.tvHolders = tvHolders;
    this.tvHotCoinName = tvHotCoinName;
    this.tvHotCoinPrice = tvHotCoinPrice;
    this.tvHotCoinRange = tvHotCoinRange;
    this.tvInsider = tvInsider;
    this.tvPoolSymbol = tvPoolSymbol;
    this.tvProgress = tvProgress;
    this.tvTreasureSignalComment = tvTreasureSignalComment;
    this.tvTreasureSmartMoney = tvTreasureSmartMoney;
    this.tvVolume = tvVolume;
    this.viewSeparateSecond = viewSeparateSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but with a parent it still derives layout params
    // from it. A true attachToParent needs a non-null parent, since parent.addView is called next.
    View root = inflater.inflate(R.layout.item_common_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommonRankingListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break and can be used to build the error
    // message.
    int id;
    // Each lookup below assigns id first and breaks on null; reaching the end of the block means
    // all twenty-nine views were found.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // each of these IDs must belong to a child.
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

      id = R.id.iv_issue_platform;
      ImageView ivIssuePlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuePlatform == null) {
        break missingId;
      }

      id = R.id.iv_treasure_signal_tag;
      ImageView ivTreasureSignalTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureSignalTag == null) {
        break missingId;
      }

      id = R.id.ll_ai_summary;
      LinearLayout llAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAiSummary == null) {
        break missingId;
      }

      id = R.id.ll_coin_change;
      LinearLayout llCoinChange = ViewBindings.findChildViewById(rootView, id);
      if (llCoinChange == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // ll_pb is checked before pb_coin and tv_progress. If several IDs are missing, only the
      // earliest in this sequence appears in the exception.
      id = R.id.ll_pb;
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.ll_price_and_range;
      LinearLayout llPriceAndRange = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAndRange == null) {
        break missingId;
      }

      id = R.id.ll_treasure_signal;
      LinearLayout llTreasureSignal = ViewBindings.findChildViewById(rootView, id);
      if (llTreasureSignal == null) {
        break missingId;
      }

      // Found as a ProgressBar, so a layout element of another class with this ID causes a
      // ClassCastException rather than the missing-ID exception.
      id = R.id.pb_coin;
      ProgressBar pbCoin = ViewBindings.findChildViewById(rootView, id);
      if (pbCoin == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_chain;
      RelativeLayout rlHotCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCoinChain == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_icon;
      FrameLayout rlHotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCoinIcon == null) {
        break missingId;
      }

      id = R.id.rv_treasure_tag;
      RecyclerView rvTreasureTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTreasureTag == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_holders;
      TextView tvHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvHolders == null) {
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

      id = R.id.tv_insider;
      TextView tvInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvInsider == null) {
        break missingId;
      }

      id = R.id.tv_pool_symbol;
      TextView tvPoolSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolSymbol == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_treasure_signal_comment;
      TextView tvTreasureSignalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureSignalComment == null) {
        break missingId;
      }

      id = R.id.tv_treasure_smart_money;
      TextView tvTreasureSmartMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureSmartMoney == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.view_separate_second;
      // As the last lookup, a missing separator is reported only when all twenty-eight earlier
      // views exist.
      View viewSeparateSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparateSecond == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a wrong root type surfaces as a
      // ClassCastException, not a missing-ID error.
      return new ItemCommonRankingListBinding((LinearLayout) rootView, ivHotCoinChain, ivHotCoinIcon,
          ivIssuePlatform, ivTreasureSignalTag, llAiSummary, llCoinChange, llCreateTime, llName, llPb,
          llPriceAndRange, llTreasureSignal, pbCoin, rlHotCoinChain, rlHotCoinIcon, rvTreasureTag,
          tvAiSummary, tvCreateTime, tvDev, tvHolders, tvHotCoinName, tvHotCoinPrice, tvHotCoinRange,
          tvInsider, tvPoolSymbol, tvProgress, tvTreasureSignalComment, tvTreasureSmartMoney, tvVolume,
          viewSeparateSecond);
    }
    // Example: a row lacking tv_dev leaves id equal to R.id.tv_dev, and the message reads "Missing
    // required view with ID: " followed by that ID's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
