/*
 * Binds the top-50 position item: two image views, an icon and a tag, under a FrameLayout root.
 * inflate builds the item from R.layout.item_top_50_position and calls bind. bind either finds
 * both images and returns the binding, or throws naming the one that is missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Data binding class for layout <code>layout/item_top_50_position</code>.
 */
public final class ItemTop50PositionBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The view for the variable <code>iv_top_50_position_icon</code> in this layout.
   */
  @NonNull
  public final ImageView positionIcon;

  /**
   * The view for the variable <code>iv_top_50_position_tag</code> in this layout.
   */
  @NonNull
  public final ImageView positionTag;

  /**
   * Stores the views without checking them; bind supplies them only after confirming each was
   * found.
   */
  public ItemTop50PositionBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView positionIcon,
      @NonNull ImageView positionTag) {
    this.rootLayout = rootLayout;
    this.positionIcon = positionIcon;
    this.positionTag = positionTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTop50PositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTop50PositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the item root rather than the parent. Attaching
    // then goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_50_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTop50PositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both images are missing the error names
      // iv_top_50_position_icon.
      id = R.id.iv_top_50_position_icon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_50_position_tag;
      ImageView positionTag = ViewBindings.findChildViewById(rootView, id);
      if (positionTag == null) {
        break missingId;
      }

      return new ItemTop50PositionBinding((FrameLayout) rootView, positionIcon, positionTag);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
