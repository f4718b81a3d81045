/*
 * Binds the rune minting list layout: a StatedRecyclerView for the rows plus an included
 * empty-data view. bind first finds the child under inscription_empty_view and wraps it through
 * LayoutEmptyDataBinding.bind, then finds rv_minting. A layout missing both children is therefore
 * reported by the empty view's id.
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

public final class LayoutRuneMintingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included empty-state layout. It is built from the child found under
   * R.id.inscription_empty_view rather than held as a plain view.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final StatedRecyclerView mintingList;

  public LayoutRuneMintingListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyData, @NonNull StatedRecyclerView mintingList) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.mintingList = mintingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuneMintingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuneMintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rune_minting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuneMintingListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.inscription_empty_view;
      View inscriptionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionEmptyView == null) {
        break missingId;
      }
      // Here the included child is only checked for presence. Binding its own children is left to
      // LayoutEmptyDataBinding.bind, and anything that call throws passes straight out of this
      // method.
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(inscriptionEmptyView);

      id = R.id.rv_minting;
      StatedRecyclerView mintingList = ViewBindings.findChildViewById(rootView, id);
      if (mintingList == null) {
        break missingId;
      }

      return new LayoutRuneMintingListBinding((LinearLayout) rootView, emptyData, mintingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
