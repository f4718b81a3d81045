/*
 * Binds the rune minting list row: chain and coin images, a minted-progress bar, and four texts
 * for holders, 24h mint times, minted percentage and symbol. The inflate overloads inflate the row
 * layout and pass its root to bind. bind resolves the seven children in a fixed order and builds
 * the binding only when all of them are present. The first absent child stops the lookup and is
 * reported by resource name. The root must be a LinearLayout for the final cast.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRuneMintingListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMintingChain;

  @NonNull
  public final ImageView ivMintingCoin;

  @NonNull
  public final ProgressBar pbMintingItemMintedProgress;

  @NonNull
  public final TextView tvMintingItemHolders;

  @NonNull
  public final TextView tvMintingItemMintTimes24h;

  @NonNull
  public final TextView tvMintingItemMintedPercentage;

  @NonNull
  public final TextView tvMintingItemSymbol;

  /**
   * Takes every view already resolved and does no lookup or check of its own. Callers that bypass
   * bind must supply matching views themselves.
   */
  public LayoutRuneMintingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMintingChain, @NonNull ImageView ivMintingCoin,
      @NonNull ProgressBar pbMintingItemMintedProgress, @NonNull TextView tvMintingItemHolders,
      @NonNull TextView tvMintingItemMintTimes24h,
      @NonNull TextView tvMintingItemMintedPercentage, @NonNull TextView tvMintingItemSymbol) {
    this.rootView = rootView;
    this.ivMintingChain = ivMintingChain;
    this.ivMintingCoin = ivMintingCoin;
    this.pbMintingItemMintedProgress = pbMintingItemMintedProgress;
    this.tvMintingItemHolders = tvMintingItemHolders;
    this.tvMintingItemMintTimes24h = tvMintingItemMintTimes24h;
    this.tvMintingItemMintedPercentage = tvMintingItemMintedPercentage;
    this.tvMintingItemSymbol = tvMintingItemSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuneMintingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuneMintingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. When attachToParent is true, the
    // root is added afterwards through addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_rune_minting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuneMintingListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with chain, coin and the
    // progress bar present but tv_minting_item_holders absent, id holds
    // R.id.tv_minting_item_holders at the break, and the remaining three texts are never searched.
    missingId: {
      id = R.id.iv_minting_chain;
      ImageView ivMintingChain = ViewBindings.findChildViewById(rootView, id);
      if (ivMintingChain == null) {
        break missingId;
      }

      id = R.id.iv_minting_coin;
      ImageView ivMintingCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMintingCoin == null) {
        break missingId;
      }

      id = R.id.pb_minting_item_minted_progress;
      ProgressBar pbMintingItemMintedProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMintingItemMintedProgress == null) {
        break missingId;
      }

      id = R.id.tv_minting_item_holders;
      TextView tvMintingItemHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvMintingItemHolders == null) {
        break missingId;
      }

      id = R.id.tv_minting_item_mint_times_24h;
      TextView tvMintingItemMintTimes24h = ViewBindings.findChildViewById(rootView, id);
      if (tvMintingItemMintTimes24h == null) {
        break missingId;
      }

      id = R.id.tv_minting_item_minted_percentage;
      TextView tvMintingItemMintedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMintingItemMintedPercentage == null) {
        break missingId;
      }

      id = R.id.tv_minting_item_symbol;
      TextView tvMintingItemSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMintingItemSymbol == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null. The only way left to fail is
      // the LinearLayout cast on the root, which throws ClassCastException rather than the
      // missing-view message.
      return new LayoutRuneMintingListItemBinding((LinearLayout) rootView, ivMintingChain,
          ivMintingCoin, pbMintingItemMintedProgress, tvMintingItemHolders,
          tvMintingItemMintTimes24h, tvMintingItemMintedPercentage, tvMintingItemSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
