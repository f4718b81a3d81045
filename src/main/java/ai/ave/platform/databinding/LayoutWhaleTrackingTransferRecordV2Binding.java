/*
 * Binds the whale-tracking transfer-record layout to typed fields: a LinearLayout root holding a
 * StatedRecyclerView, a title TextView and a nested empty-data view. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and wraps the empty-data view in its own
 * LayoutEmptyDataBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWhaleTrackingTransferRecordV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatedRecyclerView transferRecordList;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  /**
   * Stores the views exactly as given and checks nothing, so lookups and null checks only happen
   * when callers go through inflate or bind.
   */
  public LayoutWhaleTrackingTransferRecordV2Binding(@NonNull LinearLayout rootView,
      @NonNull StatedRecyclerView transferRecordList, @NonNull TextView volumeTitle,
      @NonNull LayoutEmptyDataBinding emptyData) {
    this.rootView = rootView;
    this.transferRecordList = transferRecordList;
    this.volumeTitle = volumeTitle;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attaching is done
    // separately because inflating with attach set would return the parent, not the layout's own
    // root that bind needs.
    View root = inflater.inflate(R.layout.layout_whale_tracking_transfer_record_v2, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhaleTrackingTransferRecordV2Binding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that was missing, for example
    // R.id.tv_volume_title when only the title is absent.
    int id;
    missingId: {
      id = R.id.lv_transfer_record;
      StatedRecyclerView transferRecordList = ViewBindings.findChildViewById(rootView, id);
      if (transferRecordList == null) {
        break missingId;
      }

      id = R.id.tv_volume_title;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      id = R.id.v_transfer_record_empty;
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed, so the nested binding is built only for a
      // complete layout.
      LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

      return new LayoutWhaleTrackingTransferRecordV2Binding((LinearLayout) rootView,
          transferRecordList, volumeTitle, binding_emptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
