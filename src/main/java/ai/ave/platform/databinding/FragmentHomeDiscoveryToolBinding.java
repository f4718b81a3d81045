/*
 * Wraps the fragment_home_discovery_tool layout: a LinearLayout root holding one required
 * GridView. inflate creates the layout, and bind looks up gv_recommend_tool. If the view exists,
 * bind builds the holder; otherwise it throws a NullPointerException that names the missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeDiscoveryToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvRecommendTool;

  public FragmentHomeDiscoveryToolBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvRecommendTool) {
    this.rootView = rootView;
    this.gvRecommendTool = gvRecommendTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the layout root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fragment_home_discovery_tool, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_recommend_tool;
      GridView gvRecommendTool = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommendTool == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new FragmentHomeDiscoveryToolBinding((LinearLayout) rootView, gvRecommendTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
