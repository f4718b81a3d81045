/*
 * Binds the fragment_eye_tab layout, a LinearLayout root that holds one RecyclerView. inflate
 * builds the tree and bind finishes the binding. The root is also exposed a second time as
 * eyeContainer, so only the recycler view needs an id lookup. A missing recycler view ends bind
 * with an exception naming its id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEyeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout eyeContainer;

  @NonNull
  public final RecyclerView rvEye;

  public FragmentEyeTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eyeContainer, @NonNull RecyclerView rvEye) {
    this.rootView = rootView;
    this.eyeContainer = eyeContainer;
    this.rvEye = rvEye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEyeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEyeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated LinearLayout, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_eye_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEyeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // eyeContainer is the root itself rather than a child found by id, so it and rootView always
      // refer to the same object and no check is needed for it.
      LinearLayout eyeContainer = (LinearLayout) rootView;

      // id is first set here, before the only break, so the exception below always has a defined
      // id to name.
      id = R.id.rv_eye;
      RecyclerView rvEye = ViewBindings.findChildViewById(rootView, id);
      if (rvEye == null) {
        break missingId;
      }

      return new FragmentEyeTabBinding((LinearLayout) rootView, eyeContainer, rvEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
