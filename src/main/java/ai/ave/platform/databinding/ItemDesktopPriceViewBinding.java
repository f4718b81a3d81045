/*
 * Binds the item_desktop_price_view layout, a LinearLayout root holding a chain icon and three
 * TextViews for coin name, price and range. The inflate overloads build the tree and delegate to
 * bind, which looks up the four children in that order. The binding is constructed only when all
 * four are found; otherwise bind throws a NullPointerException naming the first absent id.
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

public final class ItemDesktopPriceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final TextView coinRange;

  /**
   * Views are stored as passed; bind supplies them only after confirming each is non-null.
   */
  public ItemDesktopPriceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIcon,
      @NonNull TextView coinName, @NonNull TextView coinPrice, @NonNull TextView coinRange) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.coinName = coinName;
    this.coinPrice = coinPrice;
    this.coinRange = coinRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_desktop_price_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopPriceViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The icon is looked up under iv_chain, so a layout that uses another id for it fails here
      // before any TextView is checked.
      id = R.id.iv_chain;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView coinPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_range;
      TextView coinRange = ViewBindings.findChildViewById(rootView, id);
      if (coinRange == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes the cast throw.
      return new ItemDesktopPriceViewBinding((LinearLayout) rootView, chainIcon, coinName,
          coinPrice, coinRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
