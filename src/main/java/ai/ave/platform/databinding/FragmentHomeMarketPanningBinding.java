/*
 * Binds the one required GridView of the fragment_home_market_panning layout, whose root is a
 * LinearLayout; inflate builds the layout, and bind either returns a filled instance or throws
 * naming the missing id.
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

public final class FragmentHomeMarketPanningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvRecommendTool;

  public FragmentHomeMarketPanningBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHomeMarketPanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMarketPanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_market_panning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMarketPanningBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path below is reached only when gv_recommend_tool is absent.
    missingId: {
      id = R.id.gv_recommend_tool;
      GridView gvRecommendTool = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommendTool == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top element fails with
      // ClassCastException.
      return new FragmentHomeMarketPanningBinding((LinearLayout) rootView, gvRecommendTool);
    }
    // Reports the missing view by its full resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
