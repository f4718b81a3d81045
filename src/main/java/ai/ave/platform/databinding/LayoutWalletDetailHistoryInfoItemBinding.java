/*
 * Holds typed references to the LinearLayout root of the layout_wallet_detail_history_info_item
 * resource and to fourteen views found beneath it. Both inflate overloads build the tree and hand
 * its root to bind. bind resolves every view by id in a fixed order, then either builds the
 * binding through the constructor or throws, naming the first id it could not find. The references
 * are final and set once, so a binding stays tied to the tree it was created from. To use another
 * tree, call bind again on that tree's root.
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
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 */
public final class LayoutWalletDetailHistoryInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIconView;

  @NonNull
  public final ImageView tokenHighRiskView;

  @NonNull
  public final ImageView tokenIconView;

  @NonNull
  public final LinearLayout amountAndSymbol1Layout;

  @NonNull
  public final LinearLayout amountAndSymbol2Layout;

  @NonNull
  public final TextView amount1View;

  @NonNull
  public final TextView amount2View;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView symbol1View;

  @NonNull
  public final TextView symbol2View;

  @NonNull
  public final TextView timeAgoView;

  @NonNull
  public final TextView tokenNameView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView volumeView;

  /**
   * Stores the given views without checking them. The non-null guarantee and the fact that all
   * views sit under rootView come from bind, not from this constructor.
   */
  public LayoutWalletDetailHistoryInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIconView, @NonNull ImageView tokenHighRiskView,
      @NonNull ImageView tokenIconView, @NonNull LinearLayout amountAndSymbol1Layout,
      @NonNull LinearLayout amountAndSymbol2Layout, @NonNull TextView amount1View,
      @NonNull TextView amount2View, @NonNull TextView priceView, @NonNull TextView symbol1View,
      @NonNull TextView symbol2View, @NonNull TextView timeAgoView, @NonNull TextView tokenNameView,
      @NonNull TextView typeView, @NonNull TextView volumeView) {
    this.rootView = rootView;
    this.chainIconView = chainIconView;
    this.tokenHighRiskView = tokenHighRiskView;
    this.tokenIconView = tokenIconView;
    this.amountAndSymbol1Layout = amountAndSymbol1Layout;
    this.amountAndSymbol2Layout = amountAndSymbol2Layout;
    this.amount1View = amount1View;
    this.amount2View = amount2View;
    this.priceView = priceView;
    this.symbol1View = symbol1View;
    this.symbol2View = symbol2View;
    this.timeAgoView = timeAgoView;
    this.tokenNameView = tokenNameView;
    this.typeView = typeView;
    this.volumeView = volumeView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object that bind
   * cast and stored, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's XML layout width and height as
   * LayoutParams. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static LayoutWalletDetailHistoryInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static LayoutWalletDetailHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for parent's type and
    // return the new root itself, leaving the add to the explicit step below.
    View root = inflater.inflate(R.layout.layout_wallet_detail_history_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view surfaces as an exception after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Lookups search below rootView, not rootView itself. If rootView is not a ViewGroup, the first
   * lookup returns null and its id is the one reported.
   */
  @NonNull
  public static LayoutWalletDetailHistoryInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block gives one exit for all fourteen checks. A break skips the constructor call
    // and lands at the error code with id still holding the id that failed.
    missingId: {
      // Lookup order decides what is reported. If the views for
      // iv_wallet_detail_history_chain_icon and tv_wallet_detail_history_price were both absent,
      // the message names only the first.
      id = R.id.iv_wallet_detail_history_chain_icon;
      ImageView chainIconView = ViewBindings.findChildViewById(rootView, id);
      if (chainIconView == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_token_high_risk;
      ImageView tokenHighRiskView = ViewBindings.findChildViewById(rootView, id);
      if (tokenHighRiskView == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_token_icon;
      ImageView tokenIconView = ViewBindings.findChildViewById(rootView, id);
      if (tokenIconView == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_amount_and_symbol_1;
      LinearLayout amountAndSymbol1Layout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbol1Layout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_amount_and_symbol_2;
      LinearLayout amountAndSymbol2Layout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndSymbol2Layout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_amount_1;
      TextView amount1View = ViewBindings.findChildViewById(rootView, id);
      if (amount1View == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_amount_2;
      TextView amount2View = ViewBindings.findChildViewById(rootView, id);
      if (amount2View == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_symbol_1;
      TextView symbol1View = ViewBindings.findChildViewById(rootView, id);
      if (symbol1View == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_symbol_2;
      TextView symbol2View = ViewBindings.findChildViewById(rootView, id);
      if (symbol2View == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_time_ago;
      TextView timeAgoView = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_token_name;
      TextView tokenNameView = ViewBindings.findChildViewById(rootView, id);
      if (tokenNameView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_type;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_history_volume;
      TextView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The LinearLayout cast comes
      // last, so a root of another type fails here with ClassCastException rather than a
      // missing-id error.
      return new LayoutWalletDetailHistoryInfoItemBinding((LinearLayout) rootView, chainIconView,
          tokenHighRiskView, tokenIconView, amountAndSymbol1Layout, amountAndSymbol2Layout,
          amount1View, amount2View, priceView, symbol1View, symbol2View, timeAgoView, tokenNameView,
          typeView, volumeView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For an id
    // unknown to these resources it throws Resources.NotFoundException before the message below is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only tv_wallet_detail_history_volume absent, thirteen lookups pass and id
    // equals R.id.tv_wallet_detail_history_volume. The message is the prefix joined with that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
