/*
 * Wraps a layout_empty_data_dark view tree that needs no child lookups, keeping only its
 * LinearLayout root. inflate creates the tree and passes the root to bind, which checks it and
 * casts it.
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

public final class LayoutEmptyDataDarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyDataDarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back, and a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_empty_data_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataDarkBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, an explicit null check takes the place of the missing-ID
    // block. A null root gives a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutEmptyDataDarkBinding((LinearLayout) rootView);
  }
}
