/*
 * Inflates the item_treasure_filter_item_content layout and binds its LinearLayout root and a
 * single TextView. inflate always goes through bind, which throws a NullPointerException naming
 * the id if that TextView is absent.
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

public final class ItemTreasureFilterItemContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterItemText;

  public ItemTreasureFilterItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterItemText) {
    this.rootView = rootView;
    this.filterItemText = filterItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureFilterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreasureFilterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treasure_filter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreasureFilterItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field filterItemText is filled from the id tv_treasure_filter_item, so renaming the id
      // in the layout also requires updating this lookup.
      id = R.id.tv_treasure_filter_item;
      TextView filterItemText = ViewBindings.findChildViewById(rootView, id);
      if (filterItemText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails with ClassCastException.
      return new ItemTreasureFilterItemContentBinding((LinearLayout) rootView, filterItemText);
    }
    // Reached only when the single lookup returned null, so the message always names
    // tv_treasure_filter_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
