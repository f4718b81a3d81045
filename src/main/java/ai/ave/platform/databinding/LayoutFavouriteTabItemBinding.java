/*
 * Gives typed, direct references to the views of the layout_favourite_tab_item layout, so callers
 * do not need to look them up by ID. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called on a view that was inflated elsewhere. It finds both child views
 * by ID and returns the holder, or throws if the root is not a FrameLayout or a child is missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFavouriteTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvFavouriteTabName;

  @NonNull
  public final View tvFavouriteTabRed;

  public LayoutFavouriteTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFavouriteTabName, @NonNull View tvFavouriteTabRed) {
    this.rootView = rootView;
    this.tvFavouriteTabName = tvFavouriteTabName;
    this.tvFavouriteTabRed = tvFavouriteTabRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavouriteTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavouriteTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // it from attaching. Attaching happens below only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_favourite_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavouriteTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id still
    // holding the ID that was not found. For example, if tv_favourite_tab_name is found but
    // tv_favourite_tab_red is not, the message names tv_favourite_tab_red.
    missingId: {
      id = R.id.tv_favourite_tab_name;
      TextView tvFavouriteTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavouriteTabName == null) {
        break missingId;
      }

      id = R.id.tv_favourite_tab_red;
      View tvFavouriteTabRed = ViewBindings.findChildViewById(rootView, id);
      if (tvFavouriteTabRed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutFavouriteTabItemBinding((FrameLayout) rootView, tvFavouriteTabName,
          tvFavouriteTabRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
