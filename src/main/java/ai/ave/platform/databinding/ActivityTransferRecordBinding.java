/*
 * Binds the activity_transfer_record layout, a LinearLayout root that holds one required ListView,
 * and gives typed access to both; the inflate overloads inflate that layout and hand it to bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransferRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView transferRecordList;

  public ActivityTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView transferRecordList) {
    this.rootView = rootView;
    this.transferRecordList = transferRecordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferRecordBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: the single lookup is checked inline.
    int id = R.id.lv_transfer_record;
    ListView transferRecordList = ViewBindings.findChildViewById(rootView, id);
    if (transferRecordList == null) {
      // Reports the missing list by its resource name, ending in id/lv_transfer_record.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
    // after the list is found.
    return new ActivityTransferRecordBinding((LinearLayout) rootView, transferRecordList);
  }
}
