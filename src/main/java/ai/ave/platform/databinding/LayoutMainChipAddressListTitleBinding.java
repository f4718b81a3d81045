/*
 * Binds the header layout layout_main_chip_address_list_title: a LinearLayout root that also
 * serves as container, plus one required ImageView. inflate creates the tree and passes it to
 * bind. bind looks up the image by ID and throws with its resource name when it is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMainChipAddressListTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainChipFullDataAddressFilter;

  /**
   * bind assigns this the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  public LayoutMainChipAddressListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainChipFullDataAddressFilter, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ivMainChipFullDataAddressFilter = ivMainChipFullDataAddressFilter;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainChipAddressListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainChipAddressListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_chip_address_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainChipAddressListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so on failure the message names
      // iv_main_chip_full_data_address_filter.
      ImageView ivMainChipFullDataAddressFilter = ViewBindings.findChildViewById(rootView, id = R.id.iv_main_chip_full_data_address_filter);
      if (ivMainChipFullDataAddressFilter == null) {
        break missingId;
      }

      // container is the root itself rather than a child lookup, so it cannot be missing; both
      // fields reference one LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutMainChipAddressListTitleBinding((LinearLayout) rootView,
          ivMainChipFullDataAddressFilter, container);
    }
    // For example, with the image absent the text is "Missing required view with ID: " plus a name
    // ending in ":id/iv_main_chip_full_data_address_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
