/*
 * Binds the item_search_token_result row, a RelativeLayout root with sixteen required children.
 * One of those children is an included empty-state layout kept as a LayoutEmptyDataBinding.
 * Callers get an instance either from inflate, which builds the tree from the layout first, or
 * from bind on an existing tree; both paths share bind's checks. bind looks the children up one at
 * a time in a fixed order and stops at the first missing one with a NullPointerException that
 * names it, so a partly matching layout never yields a holder.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchTokenResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from btn_add_to_favourite. The lookup casts to Button, so another widget type under
   * that id throws ClassCastException.
   */
  @NonNull
  public final Button addToFavouriteButton;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView highRiskIcon;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final ImageView launchPlatformIcon;

  /**
   * Filled from ll_search_token_basic_info.
   */
  @NonNull
  public final LinearLayout basicInfoLayout;

  /**
   * Wrapper around the view found under ll_search_token_empty_view. The raw View from that lookup
   * is not stored separately.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView holdersText;

  @NonNull
  public final TextView liquidityText;

  @NonNull
  public final TextView marketCapText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView volumeText;

  /**
   * Parameters follow the order bind passes them. The four ImageViews and nine TextViews are
   * interchangeable to the compiler, so a reordered call still builds but binds the wrong widgets.
   */
  public ItemSearchTokenResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addToFavouriteButton, @NonNull ImageView chainIcon,
      @NonNull ImageView highRiskIcon, @NonNull ImageView tokenIcon,
      @NonNull ImageView launchPlatformIcon, @NonNull LinearLayout basicInfoLayout,
      @NonNull LayoutEmptyDataBinding emptyView, @NonNull TextView addressText,
      @NonNull TextView ageText, @NonNull TextView changeText, @NonNull TextView holdersText,
      @NonNull TextView liquidityText, @NonNull TextView marketCapText, @NonNull TextView priceText,
      @NonNull TextView symbolText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.addToFavouriteButton = addToFavouriteButton;
    this.chainIcon = chainIcon;
    this.highRiskIcon = highRiskIcon;
    this.tokenIcon = tokenIcon;
    this.launchPlatformIcon = launchPlatformIcon;
    this.basicInfoLayout = basicInfoLayout;
    this.emptyView = emptyView;
    this.addressText = addressText;
    this.ageText = ageText;
    this.changeText = changeText;
    this.holdersText = holdersText;
    this.liquidityText = liquidityText;
    this.marketCapText = marketCapText;
    this.priceText = priceText;
    this.symbolText = symbolText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTokenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTokenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only supplies layout parameters. The manual addView in
    // the next step then attaches the root, and calling with attachToParent true but a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.item_search_token_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTokenResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of missingId carries the failed
    // id to the message code after the block.
    missingId: {
      id = R.id.btn_add_to_favourite;
      Button btnAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourite == null) {
        break missingId;
      }

      id = R.id.iv_search_token_result_chain;
      ImageView ivSearchTokenResultChain = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTokenResultChain == null) {
        break missingId;
      }

      id = R.id.iv_search_token_result_high_risk;
      ImageView ivSearchTokenResultHighRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTokenResultHighRisk == null) {
        break missingId;
      }

      id = R.id.iv_search_token_result_icon;
      ImageView ivSearchTokenResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTokenResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_token_result_launch_platform;
      ImageView ivSearchTokenResultLaunchPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTokenResultLaunchPlatform == null) {
        break missingId;
      }

      id = R.id.ll_search_token_basic_info;
      LinearLayout llSearchTokenBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTokenBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_search_token_empty_view;
      // Looked up as a plain View because the next line turns it into a LayoutEmptyDataBinding
      // rather than storing it directly.
      View llSearchTokenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTokenEmptyView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining text views are checked. If one of those
      // is missing, the exception still follows and this binding is dropped.
      LayoutEmptyDataBinding binding_llSearchTokenEmptyView = LayoutEmptyDataBinding.bind(llSearchTokenEmptyView);

      id = R.id.tv_search_token_result_address;
      TextView tvSearchTokenResultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_age;
      TextView tvSearchTokenResultAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultAge == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_change;
      TextView tvSearchTokenResultChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultChange == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_holders;
      TextView tvSearchTokenResultHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultHolders == null) {
        break missingId;
      }

      // tv_search_token_result_liq feeds liquidityText and tv_search_token_result_mcap feeds
      // marketCapText, as the constructor call below shows.
      id = R.id.tv_search_token_result_liq;
      TextView tvSearchTokenResultLiq = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultLiq == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_mcap;
      TextView tvSearchTokenResultMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultMcap == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_price;
      TextView tvSearchTokenResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_search_token_result_symbol;
      TextView tvSearchTokenResultSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultSymbol == null) {
        break missingId;
      }

      // Last check. Passing it means every argument the constructor needs is non-null, matching
      // its @NonNull parameters.
      id = R.id.tv_search_token_result_volume;
      TextView tvSearchTokenResultVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTokenResultVolume == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast of rootView to RelativeLayout
      // throws ClassCastException for any other root type.
      return new ItemSearchTokenResultBinding((RelativeLayout) rootView, btnAddToFavourite,
          ivSearchTokenResultChain, ivSearchTokenResultHighRisk, ivSearchTokenResultIcon,
          ivSearchTokenResultLaunchPlatform, llSearchTokenBasicInfo, binding_llSearchTokenEmptyView,
          tvSearchTokenResultAddress, tvSearchTokenResultAge, tvSearchTokenResultChange,
          tvSearchTokenResultHolders, tvSearchTokenResultLiq, tvSearchTokenResultMcap,
          tvSearchTokenResultPrice, tvSearchTokenResultSymbol, tvSearchTokenResultVolume);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
