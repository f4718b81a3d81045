/*
 * Inflates layout_inscription_minting_list_item and holds typed references to its LinearLayout
 * root, two ImageViews, a ProgressBar and five TextViews. Both inflate overloads run through bind,
 * which checks the eight children in declaration order. bind builds the holder only when all eight
 * are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class LayoutInscriptionMintingListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMintingChain;

  @NonNull
  public final ImageView ivMintingCoin;

  /**
   * Typed as android.widget.ProgressBar, so the lookup for pb_minting_item_minted_progress accepts
   * any ProgressBar subclass and fails with ClassCastException for other view types.
   */
  @NonNull
  public final ProgressBar pbMintingItemMintedProgress;

  @NonNull
  public final TextView tvMintingItemChain;

  @NonNull
  public final TextView tvMintingItemHolders;

  @NonNull
  public final TextView tvMintingItemMintTimes24h;

  @NonNull
  public final TextView tvMintingItemMintedPercentage;

  @NonNull
  public final TextView tvMintingItemSymbol;

  /**
   * Stores the views as given without checks; bind is the path that ensures each argument is
   * non-null and was found under the same root.
   */
  public LayoutInscriptionMintingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMintingChain, @NonNull ImageView ivMintingCoin,
      @NonNull ProgressBar pbMintingItemMintedProgress, @NonNull TextView tvMintingItemChain,
      @NonNull TextView tvMintingItemHolders, @NonNull TextView tvMintingItemMintTimes24h,
      @NonNull TextView tvMintingItemMintedPercentage, @NonNull TextView tvMintingItemSymbol) {
    this.rootView = rootView;
    this.ivMintingChain = ivMintingChain;
    this.ivMintingCoin = ivMintingCoin;
    this.pbMintingItemMintedProgress = pbMintingItemMintedProgress;
    this.tvMintingItemChain = tvMintingItemChain;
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
  public static LayoutInscriptionMintingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached holder whose root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionMintingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the layout's own root as the return value while still
    // deriving its layout params from parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_inscription_minting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionMintingListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each miss exits this block with id still set to the failed lookup. E.g. if the ProgressBar
    // is absent, both image lookups succeed, id is pb_minting_item_minted_progress, and the five
    // TextView lookups never run.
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

      id = R.id.tv_minting_item_chain;
      TextView tvMintingItemChain = ViewBindings.findChildViewById(rootView, id);
      if (tvMintingItemChain == null) {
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

      // All eight lookups succeeded; the root cast requires the layout's top-level view to be a
      // LinearLayout.
      return new LayoutInscriptionMintingListItemBinding((LinearLayout) rootView, ivMintingChain,
          ivMintingCoin, pbMintingItemMintedProgress, tvMintingItemChain, tvMintingItemHolders,
          tvMintingItemMintTimes24h, tvMintingItemMintedPercentage, tvMintingItemSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
