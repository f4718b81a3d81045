/*
 * Binds the item_imputation_list layout, exposing its LinearLayout root and three TextViews. bind
 * resolves tv_amount, tv_wallet_address and tv_wallet_name in that order. It constructs the
 * binding only when all three exist and otherwise throws a NullPointerException naming the first
 * missing one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImputationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field names drop the tv_ prefix of their IDs: amount is bound from tv_amount,
   * walletAddress from tv_wallet_address and walletName from tv_wallet_name. Match the layout by
   * ID, not by field name.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletName;

  public ItemImputationListBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView walletAddress, @NonNull TextView walletName) {
    this.rootView = rootView;
    this.amount = amount;
    this.walletAddress = walletAddress;
    this.walletName = walletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImputationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImputationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is this item's root.
    // Attaching happens next when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_imputation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImputationListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress. If tv_wallet_address is missing, the error names it
    // and tv_wallet_name is never searched.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletName = ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemImputationListBinding((LinearLayout) rootView, amount, walletAddress,
          walletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
