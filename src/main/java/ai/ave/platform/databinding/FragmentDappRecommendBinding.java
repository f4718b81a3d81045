/*
 * Binds the fragment_dapp_recommend layout, a LinearLayout root with a single vertical recycler
 * list. inflate creates the tree and passes it to bind, which looks the list up by id and throws
 * with its resource name if it is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.VerticalRecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDappRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerticalRecyclerview rvRecommendTabContent;

  public FragmentDappRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerview rvRecommendTabContent) {
    this.rootView = rootView;
    this.rvRecommendTabContent = rvRecommendTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching manually means the value returned here
    // is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_dapp_recommend, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappRecommendBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only way to reach the throw below is a missing
    // rv_recommend_tab_content, and id already holds that value when the break happens.
    missingId: {
      id = R.id.rv_recommend_tab_content;
      VerticalRecyclerview rvRecommendTabContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTabContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDappRecommendBinding((LinearLayout) rootView, rvRecommendTabContent);
    }
    // The message carries the full package:id/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
