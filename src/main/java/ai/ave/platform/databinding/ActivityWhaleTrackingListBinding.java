/*
 * Gives typed access to the views of the activity_whale_tracking_list layout: a LinearLayout root
 * holding an add button, a list and an empty-data text. Both inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each child by ID and calls
 * the constructor only after all three are found, so it either returns a fully populated binding
 * or throws. bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout
 * containing the three IDs.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWhaleTrackingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ListView lvAddressList;

  @NonNull
  public final TextView tvEmptyData;

  public ActivityWhaleTrackingListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ListView lvAddressList,
      @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.lvAddressList = lvAddressList;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhaleTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhaleTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than parent, while passing parent still lets layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_whale_tracking_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhaleTrackingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.lv_address_list;
      ListView lvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (lvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ActivityWhaleTrackingListBinding((LinearLayout) rootView, fabAdd, lvAddressList,
          tvEmptyData);
    }
    // If fab_add is found but lv_address_list is not, id still holds R.id.lv_address_list, so the
    // message ends with the full name of that ID in package:id/lv_address_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
