/*
 * Binds a display-manner item layout whose root is a RelativeLayout holding an image and a name
 * text. inflate hands the inflated root to bind. bind resolves the image, reuses the root as the
 * container, then resolves the name text, and throws naming the first child that is absent. The
 * binding therefore holds the root twice, as rootView and as displayMannerContainer.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPumperDisplayMannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView displayMannerImage;

  @NonNull
  public final RelativeLayout displayMannerContainer;

  @NonNull
  public final TextView displayMannerName;

  public LayoutPumperDisplayMannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView displayMannerImage,
      @NonNull RelativeLayout displayMannerContainer, @NonNull TextView displayMannerName) {
    this.rootView = rootView;
    this.displayMannerImage = displayMannerImage;
    this.displayMannerContainer = displayMannerContainer;
    this.displayMannerName = displayMannerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumperDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumperDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The addView below does the attaching, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pumper_display_manner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumperDisplayMannerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_pump_display_manner_image;
      ImageView displayMannerImage = ViewBindings.findChildViewById(rootView, id);
      if (displayMannerImage == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root. A root of any other type fails this
      // cast with ClassCastException before the name text is checked.
      RelativeLayout displayMannerContainer = (RelativeLayout) rootView;

      id = R.id.tv_pump_display_manner_name;
      TextView displayMannerName = ViewBindings.findChildViewById(rootView, id);
      if (displayMannerName == null) {
        break missingId;
      }

      return new LayoutPumperDisplayMannerItemBinding((RelativeLayout) rootView,
          displayMannerImage, displayMannerContainer, displayMannerName);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If the image is
    // missing, the message names iv_pump_display_manner_image; otherwise it names
    // tv_pump_display_manner_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
