/*
 * Binds the zone-recommend layout, a NestedScrollView root holding a RecyclerView list and a title
 * TextView, to typed fields. inflate creates the layout and passes its root to bind. bind resolves
 * rv_zone_recommend and then tv_zone_recommend, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutZoneRecommendBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView zoneRecommendList;

  @NonNull
  public final TextView zoneRecommendTitle;

  public LayoutZoneRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView zoneRecommendList, @NonNull TextView zoneRecommendTitle) {
    this.rootView = rootView;
    this.zoneRecommendList = zoneRecommendList;
    this.zoneRecommendTitle = zoneRecommendTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so root is the inflated
    // NestedScrollView itself; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_zone_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out with id still set to the failed lookup. If the list is found but
    // the title is not, id is R.id.tv_zone_recommend when the exception is built.
    missingId: {
      id = R.id.rv_zone_recommend;
      RecyclerView zoneRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (zoneRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_zone_recommend;
      TextView zoneRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneRecommendTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView, after both
      // lookups have already succeeded.
      return new LayoutZoneRecommendBinding((NestedScrollView) rootView, zoneRecommendList,
          zoneRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
