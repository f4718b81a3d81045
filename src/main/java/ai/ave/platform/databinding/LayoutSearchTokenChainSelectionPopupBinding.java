/*
 * Binds the layout_search_token_chain_selection_popup layout, whose root is a ShapeLayout holding
 * an EditText, an ImageView and a RecyclerView. Callers inflate through inflate, or pass an
 * existing view to bind. bind resolves the three ids in order and fails fast with
 * NullPointerException on the first absent one. It uses the same ids as
 * LayoutSearchTokenChainSelectionDlgBinding, so code written for either class can reach its views
 * by the same field names.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchTokenChainSelectionPopupBinding implements ViewBinding {
  /**
   * The layout root, typed as ShapeLayout; getRoot returns it with that type.
   */
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final EditText chainSearch;

  @NonNull
  public final ImageView searchInputDelete;

  @NonNull
  public final RecyclerView allChain;

  public LayoutSearchTokenChainSelectionPopupBinding(@NonNull ShapeLayout rootView,
      @NonNull EditText chainSearch, @NonNull ImageView searchInputDelete,
      @NonNull RecyclerView allChain) {
    this.rootView = rootView;
    this.chainSearch = chainSearch;
    this.searchInputDelete = searchInputDelete;
    this.allChain = allChain;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTokenChainSelectionPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree; no parent supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTokenChainSelectionPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the ShapeLayout itself even when attaching;
    // parent only shapes its LayoutParams here.
    View root = inflater.inflate(R.layout.layout_search_token_chain_selection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTokenChainSelectionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id identifies exactly which of the three views
    // was absent.
    missingId: {
      id = R.id.edt_chain_search;
      EditText chainSearch = ViewBindings.findChildViewById(rootView, id);
      if (chainSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_top_search_input_delete;
      ImageView searchInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchInputDelete == null) {
        break missingId;
      }

      id = R.id.rv_all_chain;
      RecyclerView allChain = ViewBindings.findChildViewById(rootView, id);
      if (allChain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a ShapeLayout.
      return new LayoutSearchTokenChainSelectionPopupBinding((ShapeLayout) rootView, chainSearch,
          searchInputDelete, allChain);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
