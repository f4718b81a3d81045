/*
 * Inflates layout_inscription_minting_list and holds typed references to its LinearLayout root, a
 * StatedRecyclerView and a nested LayoutEmptyDataBinding for an included subtree. It follows an
 * inflate-then-bind path in which LayoutEmptyDataBinding.bind binds the include before the list is
 * looked up.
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

public final class LayoutInscriptionMintingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding, so views inside the include are reached through it rather than directly on
   * this class.
   */
  @NonNull
  public final LayoutEmptyDataBinding inscriptionEmptyView;

  @NonNull
  public final StatedRecyclerView rvMinting;

  public LayoutInscriptionMintingListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding inscriptionEmptyView, @NonNull StatedRecyclerView rvMinting) {
    this.rootView = rootView;
    this.inscriptionEmptyView = inscriptionEmptyView;
    this.rvMinting = rvMinting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInscriptionMintingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionMintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; adding the view is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_inscription_minting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionMintingListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inscription_empty_view;
      // Looked up as a plain View because only its binding is stored; if inscription_empty_view is
      // absent the error names it and rv_minting is never checked.
      View inscriptionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionEmptyView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_inscriptionEmptyView = LayoutEmptyDataBinding.bind(inscriptionEmptyView);

      id = R.id.rv_minting;
      StatedRecyclerView rvMinting = ViewBindings.findChildViewById(rootView, id);
      if (rvMinting == null) {
        break missingId;
      }

      // Root cast requires a LinearLayout; another root type throws ClassCastException.
      return new LayoutInscriptionMintingListBinding((LinearLayout) rootView,
          binding_inscriptionEmptyView, rvMinting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
