/*
 * Holds typed references to the title and value text views of the layout_ton_nft_property_item
 * layout. inflate builds the tree and calls bind, which finds both views by id and builds the
 * instance or throws naming the missing one.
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

public final class LayoutTonNftPropertyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoValue;

  public LayoutTonNftPropertyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTonNftPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTonNftPropertyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.layout_ton_nft_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTonNftPropertyItemBinding bind(@NonNull View rootView) {
    int id;
    // The title is searched before the value, so if both are absent, the exception names
    // tv_info_title.
    missingId: {
      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutTonNftPropertyItemBinding((LinearLayout) rootView, tvInfoTitle, tvInfoValue);
    }
    // Reached only by a break, when id holds the id of the view that was not found, and that id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
