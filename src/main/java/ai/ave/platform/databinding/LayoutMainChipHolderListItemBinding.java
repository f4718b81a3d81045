/*
 * Gives typed access to the views of one list item. inflate builds the tree from
 * R.layout.layout_main_chip_holder_list_item and passes its root to bind. bind looks up seven
 * TextView children by id and hands them, with the root, to the constructor. The result holds
 * final, non-null references, so callers can set text without calling findViewById again. Binding
 * fails with a NullPointerException that names the first id not found, or with a
 * ClassCastException if the root is not a LinearLayout.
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

/**
 * Implements ViewBinding so that code working with any binding can reach this item's root through
 * getRoot.
 */
public final class LayoutMainChipHolderListItemBinding implements ViewBinding {
  /**
   * Root of the item; bind fills it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMainChipHoldersAddress;

  @NonNull
  public final TextView tvMainChipHoldersBalance;

  @NonNull
  public final TextView tvMainChipHoldersBuy;

  @NonNull
  public final TextView tvMainChipHoldersIndex;

  @NonNull
  public final TextView tvMainChipHoldersOwnedPercentage;

  @NonNull
  public final TextView tvMainChipHoldersOwnedVol;

  @NonNull
  public final TextView tvMainChipHoldersSell;

  /**
   * Only stores the references and checks nothing, so bind is the path that proves every view
   * exists before an instance is built.
   */
  public LayoutMainChipHolderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainChipHoldersAddress, @NonNull TextView tvMainChipHoldersBalance,
      @NonNull TextView tvMainChipHoldersBuy, @NonNull TextView tvMainChipHoldersIndex,
      @NonNull TextView tvMainChipHoldersOwnedPercentage,
      @NonNull TextView tvMainChipHoldersOwnedVol, @NonNull TextView tvMainChipHoldersSell) {
    this.rootView = rootView;
    this.tvMainChipHoldersAddress = tvMainChipHoldersAddress;
    this.tvMainChipHoldersBalance = tvMainChipHoldersBalance;
    this.tvMainChipHoldersBuy = tvMainChipHoldersBuy;
    this.tvMainChipHoldersIndex = tvMainChipHoldersIndex;
    this.tvMainChipHoldersOwnedPercentage = tvMainChipHoldersOwnedPercentage;
    this.tvMainChipHoldersOwnedVol = tvMainChipHoldersOwnedVol;
    this.tvMainChipHoldersSell = tvMainChipHoldersSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMainChipHolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipHolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while still returning the root itself rather than parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.layout_main_chip_holder_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipHolderListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it still holds the id
    // that failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.tv_main_chip_holders_address;
      TextView tvMainChipHoldersAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_balance;
      TextView tvMainChipHoldersBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_buy;
      TextView tvMainChipHoldersBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersBuy == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_index;
      TextView tvMainChipHoldersIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_owned_percentage;
      TextView tvMainChipHoldersOwnedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersOwnedPercentage == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_owned_vol;
      TextView tvMainChipHoldersOwnedVol = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersOwnedVol == null) {
        break missingId;
      }

      id = R.id.tv_main_chip_holders_sell;
      TextView tvMainChipHoldersSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMainChipHoldersSell == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the bound view to be a
      // LinearLayout.
      return new LayoutMainChipHolderListItemBinding((LinearLayout) rootView,
          tvMainChipHoldersAddress, tvMainChipHoldersBalance, tvMainChipHoldersBuy,
          tvMainChipHoldersIndex, tvMainChipHoldersOwnedPercentage, tvMainChipHoldersOwnedVol,
          tvMainChipHoldersSell);
    }
    // For example, if only the sell view is absent, the first six lookups succeed and id is left
    // at R.id.tv_main_chip_holders_sell. The message then names that id in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
