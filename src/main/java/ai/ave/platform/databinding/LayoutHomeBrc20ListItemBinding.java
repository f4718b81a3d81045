/*
 * Holds a LinearLayout root and eighteen child views of layout_home_brc20_list_item: a
 * FrameLayout, two ImageViews, five LinearLayouts, a ProgressBar and nine TextViews. The inflate
 * overloads create the tree and hand it to bind, which can also take a view inflated elsewhere.
 * bind searches for every child ID in the same order the fields are declared and passes them all
 * to the constructor. If any ID is not found, it throws a NullPointerException that names the
 * first missing resource.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once the object is built, so code holding an instance can read
 * any view without null checks or further lookups.
 */
public final class LayoutHomeBrc20ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivHotChain;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final LinearLayout llCoinChange;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llHotCoin24Volume;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final ProgressBar pbHotCoin;

  @NonNull
  public final TextView tvHotCoin24Volume;

  @NonNull
  public final TextView tvHotCoinAmount;

  @NonNull
  public final TextView tvHotCoinChainName;

  @NonNull
  public final TextView tvHotCoinHold;

  @NonNull
  public final TextView tvHotCoinName;

  @NonNull
  public final TextView tvHotCoinPrice;

  @NonNull
  public final TextView tvHotCoinRange;

  @NonNull
  public final TextView tvHotCoinStas;

  @NonNull
  public final TextView tvRate;

  /**
   * The constructor takes each view as its own argument, in field order, and only stores it.
   * Building an instance directly therefore skips the presence and type checks that bind performs.
   */
  public LayoutHomeBrc20ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivHotChain, @NonNull ImageView ivHotIcon,
      @NonNull LinearLayout llCoinChange, @NonNull LinearLayout llHold,
      @NonNull LinearLayout llHotCoin24Volume, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRate, @NonNull ProgressBar pbHotCoin,
      @NonNull TextView tvHotCoin24Volume, @NonNull TextView tvHotCoinAmount,
      @NonNull TextView tvHotCoinChainName, @NonNull TextView tvHotCoinHold,
      @NonNull TextView tvHotCoinName, @NonNull TextView tvHotCoinPrice,
      @NonNull TextView tvHotCoinRange, @NonNull TextView tvHotCoinStas, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivHotChain = ivHotChain;
    this.ivHotIcon = ivHotIcon;
    this.llCoinChange = llCoinChange;
    this.llHold = llHold;
    this.llHotCoin24Volume = llHotCoin24Volume;
    this.llPrice = llPrice;
    this.llRate = llRate;
    this.pbHotCoin = pbHotCoin;
    this.tvHotCoin24Volume = tvHotCoin24Volume;
    this.tvHotCoinAmount = tvHotCoinAmount;
    this.tvHotCoinChainName = tvHotCoinChainName;
    this.tvHotCoinHold = tvHotCoinHold;
    this.tvHotCoinName = tvHotCoinName;
    this.tvHotCoinPrice = tvHotCoinPrice;
    this.tvHotCoinRange = tvHotCoinRange;
    this.tvHotCoinStas = tvHotCoinStas;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBrc20ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBrc20ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; false stops the inflater
    // from attaching the view. The branch below attaches it instead, and fails at addView if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_home_brc20_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBrc20ListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eighteen checks one shared failure exit and avoids eighteen
    // separate throw statements.
    missingId: {
      // Lookups run in field order, and the first ID that is not found ends the block. A layout
      // missing both fl_icon and tv_rate therefore reports only fl_icon.
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_hot_chain;
      ImageView ivHotChain = ViewBindings.findChildViewById(rootView, id);
      if (ivHotChain == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin_change;
      LinearLayout llCoinChange = ViewBindings.findChildViewById(rootView, id);
      if (llCoinChange == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_hot_coin_24_volume;
      LinearLayout llHotCoin24Volume = ViewBindings.findChildViewById(rootView, id);
      if (llHotCoin24Volume == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      // This lookup is typed as well: a view with this ID that is not a ProgressBar causes a
      // ClassCastException, which does not go through the missing-ID path below.
      id = R.id.pb_hot_coin;
      ProgressBar pbHotCoin = ViewBindings.findChildViewById(rootView, id);
      if (pbHotCoin == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_24_volume;
      TextView tvHotCoin24Volume = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoin24Volume == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_amount;
      TextView tvHotCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_chain_name;
      TextView tvHotCoinChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinChainName == null) {
        break missingId;
      }

      id = R.id.tv_hot_coin_hold;
      TextView tvHotCoinHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinHold == null) {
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

      id = R.id.tv_hot_coin_stas;
      TextView tvHotCoinStas = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCoinStas == null) {
        break missingId;
      }

      // This is the last check, so getting past it means all eighteen children were found.
      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose top view has a different type fails
      // at this point even though every child lookup succeeded.
      return new LayoutHomeBrc20ListItemBinding((LinearLayout) rootView, flIcon, ivHotChain,
          ivHotIcon, llCoinChange, llHold, llHotCoin24Volume, llPrice, llRate, pbHotCoin,
          tvHotCoin24Volume, tvHotCoinAmount, tvHotCoinChainName, tvHotCoinHold, tvHotCoinName,
          tvHotCoinPrice, tvHotCoinRange, tvHotCoinStas, tvRate);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // searching. For example, a failure at tv_hot_coin_price leaves id equal to
    // R.id.tv_hot_coin_price, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers that inflate or bind this row do not have to
    // declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
