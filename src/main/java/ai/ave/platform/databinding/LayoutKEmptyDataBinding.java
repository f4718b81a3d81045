/*
 * Wraps the empty-data layout, whose only exposed view is its LinearLayout root, and has no child
 * lookups at all.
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

/**
 * View binding for layout_k_empty_data.xml.
 */
public final class LayoutKEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutKEmptyDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_k_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKEmptyDataBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would pass the cast below and be stored, so it is
    // rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; LayoutKWhaleTrackingLiquidityBinding depends on this when
    // it binds its included trace_liquidity_empty view through this method.
    return new LayoutKEmptyDataBinding((LinearLayout) rootView);
  }
}
