/*
 * Holds typed references to the item_chain_tools_container layout: a LinearLayout root, exposed
 * both as rootView and llChainTools, that holds a GridView. bind needs only the GridView lookup to
 * succeed, because the root is reused by cast for llChainTools. The only missing-ID error it can
 * raise therefore names gv_chain_tools.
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

public final class ItemChainToolsContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView ggToolsGridView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llChainTools;

  public ItemChainToolsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull GridView ggToolsGridView, @NonNull LinearLayout llChainTools) {
    this.rootView = rootView;
    this.ggToolsGridView = ggToolsGridView;
    this.llChainTools = llChainTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainToolsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainToolsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, yet the view is attached only through the
    // explicit addView call that follows.
    View root = inflater.inflate(R.layout.item_chain_tools_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainToolsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_chain_tools;
      GridView ggToolsGridView = ViewBindings.findChildViewById(rootView, id);
      if (ggToolsGridView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the holder is
      // built.
      LinearLayout llChainTools = (LinearLayout) rootView;

      return new ItemChainToolsContainerBinding((LinearLayout) rootView, ggToolsGridView,
          llChainTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
