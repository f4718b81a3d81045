/*
 * Binds the bonding-time info popup layout, exposing its root ShapeLayout and the one text view it
 * must contain. Both inflate paths delegate to bind, which either returns an instance or throws
 * naming the missing ID; rootView and container hold the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPumpBondingTimeInfoPopupBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ShapeLayout container;

  @NonNull
  public final TextView bondingTimeInfoText;

  public LayoutPumpBondingTimeInfoPopupBinding(@NonNull ShapeLayout rootView,
      @NonNull TextView bondingTimeInfoText, @NonNull ShapeLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.bondingTimeInfoText = bondingTimeInfoText;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpBondingTimeInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpBondingTimeInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root itself; the optional
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pump_bonding_time_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpBondingTimeInfoPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bonding_time_info;
      TextView bondingTimeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bondingTimeInfoText == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException; the one reference
      // fills both the rootView and container parameters.
      ShapeLayout container = (ShapeLayout) rootView;

      return new LayoutPumpBondingTimeInfoPopupBinding(container, bondingTimeInfoText,
          container);
    }
    // Reached only through the break, when id still holds R.id.tv_bonding_time_info;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
