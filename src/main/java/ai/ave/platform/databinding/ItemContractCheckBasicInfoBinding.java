/*
 * Binds the item_contract_check_basic_info layout, a RelativeLayout root holding a label TextView
 * and a value TextView. Inflating delegates to bind, which looks up the label first and then the
 * value, and throws a NullPointerException naming the first id it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContractCheckBasicInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView basicLabel;

  @NonNull
  public final TextView basicValue;

  /**
   * Takes the views in label, value order and stores them unchecked.
   */
  public ItemContractCheckBasicInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView basicLabel, @NonNull TextView basicValue) {
    this.rootView = rootView;
    this.basicLabel = basicLabel;
    this.basicValue = basicValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractCheckBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractCheckBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so root is the item view
    // either way.
    View root = inflater.inflate(R.layout.item_contract_check_basic_info, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractCheckBasicInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_contract_basic_label;
      TextView basicLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicLabel == null) {
        break missingId;
      }

      id = R.id.tv_contract_basic_value;
      TextView basicValue = ViewBindings.findChildViewById(rootView, id);
      if (basicValue == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws.
      return new ItemContractCheckBasicInfoBinding((RelativeLayout) rootView, basicLabel, basicValue);
    }
    // If both TextViews are absent, only tv_contract_basic_label is reported, because its lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
