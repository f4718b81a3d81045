/*
 * Gives typed access to one item of the treasure display layout: an image and a name under a
 * LinearLayout root. inflate builds the item and passes its root to bind, which finds the two
 * children by ID and throws, naming the ID, at the first one absent. The container field and
 * rootView point to the same view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTreasureDisplayMannerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView treasureDisplayMannerImage;

  @NonNull
  public final TextView treasureDisplayMannerName;

  public LayoutTreasureDisplayMannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView treasureDisplayMannerImage,
      @NonNull TextView treasureDisplayMannerName) {
    this.rootView = rootView;
    this.container = container;
    this.treasureDisplayMannerImage = treasureDisplayMannerImage;
    this.treasureDisplayMannerName = treasureDisplayMannerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_treasure_display_manner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureDisplayMannerItemBinding bind(@NonNull View rootView) {
    // Cast done before any lookup, so a root of another type throws ClassCastException before any
    // ID is checked.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.treasure_display_manner_image;
      // The image is checked first; if both views are missing, the error names this ID.
      ImageView treasureDisplayMannerImage = ViewBindings.findChildViewById(rootView, id);
      if (treasureDisplayMannerImage == null) {
        break missingId;
      }

      id = R.id.treasure_display_manner_name;
      TextView treasureDisplayMannerName = ViewBindings.findChildViewById(rootView, id);
      if (treasureDisplayMannerName == null) {
        break missingId;
      }

      // rootView and container are the same view, passed twice under two names.
      return new LayoutTreasureDisplayMannerItemBinding((LinearLayout) rootView, container,
          treasureDisplayMannerImage, treasureDisplayMannerName);
    }
    // Resource name of the missing ID, giving a message ending in id/treasure_display_manner_image
    // or id/treasure_display_manner_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
