/*
 * Inflates layout_inscription_live_list and holds typed references to its LinearLayout root, a
 * StatedRecyclerView and a nested LayoutEmptyDataBinding. The nested binding is built by handing
 * the included view to LayoutEmptyDataBinding.bind, so that view's own children are checked before
 * this holder exists.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInscriptionLiveListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding for the included subtree rather than a View.
   */
  @NonNull
  public final LayoutEmptyDataBinding inscriptionEmptyView;

  @NonNull
  public final StatedRecyclerView rvLive;

  public LayoutInscriptionLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding inscriptionEmptyView, @NonNull StatedRecyclerView rvLive) {
    this.rootView = rootView;
    this.inscriptionEmptyView = inscriptionEmptyView;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInscriptionLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_inscription_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionLiveListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inscription_empty_view;
      View inscriptionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionEmptyView == null) {
        break missingId;
      }
      // Binding the include here means a problem inside it surfaces from
      // LayoutEmptyDataBinding.bind, with whatever error that method raises, before rv_live is
      // looked up.
      LayoutEmptyDataBinding binding_inscriptionEmptyView = LayoutEmptyDataBinding.bind(inscriptionEmptyView);

      id = R.id.rv_live;
      StatedRecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new LayoutInscriptionLiveListBinding((LinearLayout) rootView,
          binding_inscriptionEmptyView, rvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
