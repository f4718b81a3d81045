/*
 * Binds the activity_float_settings layout, whose single required child is a DragSortListView
 * exposed as lvCoin. inflate creates the tree and hands it to bind, while bind can also attach to
 * a tree inflated elsewhere. Either path throws a NullPointerException naming lv_coin when that
 * child is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobeta.android.dslv.DragSortListView;

public final class ActivityFloatSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DragSortListView lvCoin;

  public ActivityFloatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull DragSortListView lvCoin) {
    this.rootView = rootView;
    this.lvCoin = lvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; the attachment below happens once, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_float_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_coin;
      DragSortListView lvCoin = ViewBindings.findChildViewById(rootView, id);
      if (lvCoin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityFloatSettingsBinding((LinearLayout) rootView, lvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
