/*
 * Binds the BRC-20 holders layout, a LinearLayout root whose only looked-up child is a
 * ScrolledListView with id lv_detail_holders_main_chip. inflate creates the layout and passes its
 * root to bind. bind throws a NullPointerException naming that id if the list is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketBrc20HoldersInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrolledListView holdersList;

  public MarketBrc20HoldersInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScrolledListView holdersList) {
    this.rootView = rootView;
    this.holdersList = holdersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBrc20HoldersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBrc20HoldersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_brc20_holders_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBrc20HoldersInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_detail_holders_main_chip;
      ScrolledListView holdersList = ViewBindings.findChildViewById(rootView, id);
      if (holdersList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though the list was
      // found.
      return new MarketBrc20HoldersInfoBinding((LinearLayout) rootView, holdersList);
    }
    // Only reached when the list lookup fails, so the name is always that of
    // lv_detail_holders_main_chip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
