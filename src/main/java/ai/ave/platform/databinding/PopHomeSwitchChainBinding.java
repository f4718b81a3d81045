/*
 * Binds the pop_home_switch_chain layout, whose ShapeLayout root holds a RecyclerView and one
 * ShapeLayout child. Both inflate overloads hand the inflated root to bind, which requires both
 * children by id and throws, naming whichever is found missing first, instead of returning a
 * partly filled holder.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopHomeSwitchChainBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLayout slReset;

  public PopHomeSwitchChainBinding(@NonNull ShapeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLayout slReset) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slReset = slReset;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeSwitchChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view comes back detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeSwitchChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false plus a manual addView keeps the parent's layout params on the root. A null
    // parent combined with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.pop_home_switch_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeSwitchChainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShapeLayout slReset = ViewBindings.findChildViewById(rootView, id);
      if (slReset == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root is cast to ShapeLayout and throws if it
      // is some other view type.
      return new PopHomeSwitchChainBinding((ShapeLayout) rootView, recyclerView, slReset);
    }
    // recyclerView is checked before sl_reset, so if both are absent the message names
    // recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
