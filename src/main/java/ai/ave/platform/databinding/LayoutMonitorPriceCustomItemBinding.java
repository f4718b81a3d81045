/*
 * Binds R.layout.layout_monitor_price_custom_item, a LinearLayout root holding one EditText,
 * reached through inflate or bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMonitorPriceCustomItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.tv_monitor_custom_price. The lookup result is assigned to an EditText, so that
   * ID must name an EditText or a subclass.
   */
  @NonNull
  public final EditText customPrice;

  public LayoutMonitorPriceCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText customPrice) {
    this.rootView = rootView;
    this.customPrice = customPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorPriceCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorPriceCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root; adding it to the parent is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_monitor_price_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorPriceCustomItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: the lookup is checked once and the throw
    // names R.id.tv_monitor_custom_price directly.
    int id = R.id.tv_monitor_custom_price;
    EditText customPrice = ViewBindings.findChildViewById(rootView, id);
    if (customPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LayoutMonitorPriceCustomItemBinding((LinearLayout) rootView, customPrice);
  }
}
