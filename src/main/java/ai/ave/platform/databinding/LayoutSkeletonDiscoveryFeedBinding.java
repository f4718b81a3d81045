/*
 * Holds a discovery feed placeholder with two content views under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up view_feed_content and then view_feed_content_2, and
 * fails on the first one absent with a NullPointerException naming its resource, so a returned
 * holder always has both views.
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

public final class LayoutSkeletonDiscoveryFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View feedContent;

  @NonNull
  public final View feedContent2;

  public LayoutSkeletonDiscoveryFeedBinding(@NonNull LinearLayout rootView,
      @NonNull View feedContent, @NonNull View feedContent2) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.feedContent2 = feedContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonDiscoveryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the row is attached solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_discovery_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonDiscoveryFeedBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it identifies the view not found; if
    // the first is present but view_feed_content_2 is not, the message names view_feed_content_2.
    int id;
    missingId: {
      id = R.id.view_feed_content;
      // Both content views are typed as plain View, so any widget type under these ids is
      // accepted.
      View feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.view_feed_content_2;
      View feedContent2 = ViewBindings.findChildViewById(rootView, id);
      if (feedContent2 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException.
      return new LayoutSkeletonDiscoveryFeedBinding((LinearLayout) rootView, feedContent,
          feedContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
