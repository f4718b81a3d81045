/*
 * Binds the item_wallet_detail_tab_activity layout, rooted at a ShapeLayout, to four TitleTextView
 * fields plus a nested LayoutCommonHeaderBinding for the view with ID layout_head. Inflating
 * always ends in bind. bind resolves the header view first, builds the nested binding from it,
 * then looks up the four text views and stops at the first absent ID. Every field is final and set
 * once by the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.TitleTextView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletDetailTabActivityBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  /**
   * Nested binding created in bind from the layout_head view. That view is not kept as a separate
   * field and is reached only through this binding.
   */
  @NonNull
  public final LayoutCommonHeaderBinding header;

  @NonNull
  public final TitleTextView tvAmount;

  @NonNull
  public final TitleTextView tvBalance;

  @NonNull
  public final TitleTextView tvPrice;

  @NonNull
  public final TitleTextView tvType;

  /**
   * Stores the arguments unchecked. bind only calls it after every lookup and the header bind have
   * succeeded.
   */
  public ItemWalletDetailTabActivityBinding(@NonNull ShapeLayout rootView,
      @NonNull LayoutCommonHeaderBinding header, @NonNull TitleTextView tvAmount,
      @NonNull TitleTextView tvBalance, @NonNull TitleTextView tvPrice,
      @NonNull TitleTextView tvType) {
    this.rootView = rootView;
    this.header = header;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back. Attaching, if requested,
    // is done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_detail_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailTabActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The header is found as a plain View and passed to LayoutCommonHeaderBinding.bind. Any
      // exception from that call propagates out of this method before the text views are searched.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding header = LayoutCommonHeaderBinding.bind(layoutHead);

      id = R.id.tv_amount;
      TitleTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TitleTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TitleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TitleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ShapeLayout.
      return new ItemWalletDetailTabActivityBinding((ShapeLayout) rootView, header, tvAmount,
          tvBalance, tvPrice, tvType);
    }
    // Reached only through a break, with id naming the absent view. For example, if tv_amount and
    // tv_balance exist but tv_price does not, the message ends with id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
