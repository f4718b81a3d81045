/*
 * Binds the three views of layout_sniper_display_manner_item: an image, a name text and a
 * container. bind finds the image and the text by ID. It reuses the root itself as the container,
 * so rootView and llSniperDisplayMannerContainer always refer to the same object.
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

public final class LayoutSniperDisplayMannerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSniperDisplayMannerImage;

  /**
   * The same object as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final LinearLayout llSniperDisplayMannerContainer;

  @NonNull
  public final TextView tvSniperDisplayMannerName;

  public LayoutSniperDisplayMannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSniperDisplayMannerImage,
      @NonNull LinearLayout llSniperDisplayMannerContainer,
      @NonNull TextView tvSniperDisplayMannerName) {
    this.rootView = rootView;
    this.ivSniperDisplayMannerImage = ivSniperDisplayMannerImage;
    this.llSniperDisplayMannerContainer = llSniperDisplayMannerContainer;
    this.tvSniperDisplayMannerName = tvSniperDisplayMannerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSniperDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSniperDisplayMannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sniper_display_manner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSniperDisplayMannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_sniper_display_manner_image;
      ImageView ivSniperDisplayMannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSniperDisplayMannerImage == null) {
        break missingId;
      }

      // The container is the root, and findChildViewById only searches below the root, so it could
      // not find it; the root is cast instead, without updating id or checking for null.
      LinearLayout llSniperDisplayMannerContainer = (LinearLayout) rootView;

      id = R.id.tv_sniper_display_manner_name;
      TextView tvSniperDisplayMannerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSniperDisplayMannerName == null) {
        break missingId;
      }

      return new LayoutSniperDisplayMannerItemBinding((LinearLayout) rootView,
          ivSniperDisplayMannerImage, llSniperDisplayMannerContainer, tvSniperDisplayMannerName);
    }
    // If the name text is missing, the message reads Missing required view with ID:
    // <package>:id/tv_sniper_display_manner_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
