/*
 * Wraps the activity_dapp_content layout so callers get its root frame and two child frames as
 * typed fields instead of repeated id lookups. Callers either inflate, which builds the view tree
 * and hands it to bind, or call bind on a tree they already have. bind checks both children before
 * constructing, so a returned instance never holds a missing view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDappContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout rootViewDapp;

  @NonNull
  public final FrameLayout rootViewSearch;

  public ActivityDappContentBinding(@NonNull FrameLayout rootFrame,
      @NonNull FrameLayout rootViewDapp, @NonNull FrameLayout rootViewSearch) {
    this.rootFrame = rootFrame;
    this.rootViewDapp = rootViewDapp;
    this.rootViewSearch = rootViewSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the same view that was passed to bind, cast to FrameLayout there.
    return rootFrame;
  }

  @NonNull
  public static ActivityDappContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false, so parent only supplies layout params and
    // adding happens below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dapp_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.root_view_dapp;
      FrameLayout rootViewDapp = ViewBindings.findChildViewById(rootView, id);
      if (rootViewDapp == null) {
        break missingId;
      }

      id = R.id.root_view_search;
      FrameLayout rootViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (rootViewSearch == null) {
        break missingId;
      }

      return new ActivityDappContentBinding((FrameLayout) rootView, rootViewDapp, rootViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
