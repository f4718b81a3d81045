/*
 * Binds the layout_wallet_activity_filter layout: a LinearLayout root with three LinearLayout
 * rows, each paired with an ImageView icon. The inflate overloads produce the view tree and pass
 * it to bind. bind resolves the six child ids, throws a NullPointerException naming the first
 * missing one, and otherwise builds the binding. The root is exposed twice, as rootView through
 * getRoot() and as the field root, and both refer to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletActivityFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three icon fields match the three layout fields by their hideShitcoins, hideSold and
   * hideUnpurchased prefixes; the layout's ids pair them the same way.
   */
  @NonNull
  public final ImageView hideShitcoinsIcon;

  @NonNull
  public final ImageView hideSoldIcon;

  @NonNull
  public final ImageView hideUnpurchasedIcon;

  @NonNull
  public final LinearLayout hideShitcoinsLayout;

  @NonNull
  public final LinearLayout hideSoldLayout;

  @NonNull
  public final LinearLayout hideUnpurchasedLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root view for both parameters;
   * it is not a separate child found by id.
   */
  @NonNull
  public final LinearLayout root;

  public LayoutWalletActivityFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hideShitcoinsIcon, @NonNull ImageView hideSoldIcon,
      @NonNull ImageView hideUnpurchasedIcon, @NonNull LinearLayout hideShitcoinsLayout,
      @NonNull LinearLayout hideSoldLayout, @NonNull LinearLayout hideUnpurchasedLayout,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.hideShitcoinsIcon = hideShitcoinsIcon;
    this.hideSoldIcon = hideSoldIcon;
    this.hideUnpurchasedIcon = hideUnpurchasedIcon;
    this.hideShitcoinsLayout = hideShitcoinsLayout;
    this.hideSoldLayout = hideSoldLayout;
    this.hideUnpurchasedLayout = hideUnpurchasedLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching afterwards
    // with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletActivityFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The three icons are checked first and then the three rows. For example, when only
      // ll_wallet_detail_hide_sold is missing, five lookups run, and the break leaves id on that
      // view for the error.
      id = R.id.iv_wallet_detail_hide_shitcoins_items;
      ImageView hideShitcoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideShitcoinsIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_hide_sold_items;
      ImageView hideSoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_hide_unpurchased_items;
      ImageView hideUnpurchasedIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideUnpurchasedIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_hide_shitcoins;
      LinearLayout hideShitcoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideShitcoinsLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_hide_sold;
      LinearLayout hideSoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideSoldLayout == null) {
        break missingId;
      }

      id = R.id.ll_wallet_detail_hide_unpurchased;
      LinearLayout hideUnpurchasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideUnpurchasedLayout == null) {
        break missingId;
      }

      // The root field needs no lookup, because it is the root view itself, cast to LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // The cast root is passed twice, once as rootView and once as root, so getRoot() and the
      // root field return the same view.
      return new LayoutWalletActivityFilterBinding((LinearLayout) rootView, hideShitcoinsIcon,
          hideSoldIcon, hideUnpurchasedIcon, hideShitcoinsLayout, hideSoldLayout,
          hideUnpurchasedLayout, root);
    }
    // Formats the first missing id as its full resource name inside the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
