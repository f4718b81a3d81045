/*
 * Binds R.layout.layout_monitor_price_item, a LinearLayout root holding one TextView, reached
 * through inflate or bind.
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

public final class LayoutMonitorPriceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView price;

  public LayoutMonitorPriceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView price) {
    this.rootView = rootView;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the item comes back detached and its root layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monitor_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorPriceItemBinding bind(@NonNull View rootView) {
    // There is one required child, so the single null check throws right away, naming
    // tv_monitor_price in package:type/entry form.
    int id = R.id.tv_monitor_price;
    TextView price = ViewBindings.findChildViewById(rootView, id);
    if (price == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast comes after the lookup, so a non-LinearLayout root with the TextView present fails
    // with ClassCastException.
    return new LayoutMonitorPriceItemBinding((LinearLayout) rootView, price);
  }
}
