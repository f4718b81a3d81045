/*
 * Wraps the item_discovery_rise_fall_change layout, exposing a change text, a count text and the
 * view_line view as final fields on a LinearLayout root. The inflate overloads build the tree and
 * hand it to bind. bind resolves the three children in order and constructs the binding only when
 * all are found. A missing child produces a NullPointerException naming its ID.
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

public final class ItemDiscoveryRiseFallChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as a TextView, so bind requires the view under view_line to be a TextView. If another
   * class sits there, the generic lookup's result cannot be cast and a ClassCastException occurs
   * instead of the missing-ID exception.
   */
  @NonNull
  public final TextView viewLine;

  public ItemDiscoveryRiseFallChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChange, @NonNull TextView tvCount, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvCount = tvCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryRiseFallChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryRiseFallChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_rise_fall_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryRiseFallChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Order is tv_change, tv_count, view_line. A null result jumps past the constructor, with id
    // naming the child that was not found.
    missingId: {
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new ItemDiscoveryRiseFallChangeBinding((LinearLayout) rootView, tvChange, tvCount,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
