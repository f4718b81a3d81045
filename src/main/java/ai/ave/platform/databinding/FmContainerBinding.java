/*
 * Wraps the fm_container layout, whose root is itself the only bound view. bind casts the root to
 * FrameLayout and stores it as both rootView and contentLayout, with no child lookups.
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

/**
 * View binding for the following layout:
 * @see R.layout#fm_container
 */
public final class FmContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView when created through bind.
   */
  @NonNull
  public final FrameLayout contentLayout;

  public FmContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout parameters until the flag
    // check attaches it.
    View root = inflater.inflate(R.layout.fm_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmContainerBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup exists here to report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new FmContainerBinding(contentLayout, contentLayout);
  }
}
