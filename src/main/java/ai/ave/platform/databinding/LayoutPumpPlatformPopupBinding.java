/*
 * Wraps the pump platform popup layout so callers reach its list without repeated lookups. Both
 * inflate overloads inflate the layout and hand its root to bind, which finds the one required
 * child and builds the binding. bind can also be called directly on a root that is already
 * inflated. The root is cast to ShapeLayout and stored twice, as rootView and as popupLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPumpPlatformPopupBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ListView lvLaunchPlatforms;

  @NonNull
  public final ShapeLayout popupLayout;

  public LayoutPumpPlatformPopupBinding(@NonNull ShapeLayout rootView,
      @NonNull ListView lvLaunchPlatforms, @NonNull ShapeLayout popupLayout) {
    this.rootView = rootView;
    this.lvLaunchPlatforms = lvLaunchPlatforms;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpPlatformPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpPlatformPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from that
    // parent. Attaching, when asked, happens separately through addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pump_platform_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpPlatformPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_launch_platforms;
      ListView lvLaunchPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (lvLaunchPlatforms == null) {
        break missingId;
      }

      // The popup layout is the root itself, so no lookup is needed. A root that is not a
      // ShapeLayout fails here with ClassCastException, not with the missing-view message.
      ShapeLayout popupLayout = (ShapeLayout) rootView;

      return new LayoutPumpPlatformPopupBinding((ShapeLayout) rootView, lvLaunchPlatforms,
          popupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
