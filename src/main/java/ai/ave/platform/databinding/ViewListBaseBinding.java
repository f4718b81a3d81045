/*
 * Binds the view_list_base layout, whose LinearLayout root is exposed twice, as rootView and as
 * llSrl, plus one required RecyclerView found by id. inflate builds the tree and passes its root
 * to bind, which throws, naming the id, when recyclerView is absent.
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

public final class ViewListBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout llSrl;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewListBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSrl,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llSrl = llSrl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; when attaching is
    // asked for, addView does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for this field, since it is the root itself; id is never set for it, so
      // it can never be reported missing, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llSrl = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewListBaseBinding((LinearLayout) rootView, llSrl, recyclerView);
    }
    // Reached only after a break, with id still set to R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
