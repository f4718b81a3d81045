/*
 * Holds typed references to the views of the layout_all_chains_tab_item_custom_view layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes it to bind. bind finds four
 * children by id and reuses the root itself as llRoot. It either builds the binding or throws,
 * naming the first id that was not found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * llRoot and rootView always hold the same object, because bind passes the root for both.
 */
public final class LayoutAllChainsTabItemCustomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Filled from the root view itself, not from a lookup, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTimeMore;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTabName;

  /**
   * Stores the arguments as given. Only bind guarantees that llRoot is the same view as rootView.
   */
  public LayoutAllChainsTabItemCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTimeMore,
      @NonNull TextView tvFlag, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llRoot = llRoot;
    this.llTimeMore = llTimeMore;
    this.tvFlag = tvFlag;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllChainsTabItemCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllChainsTabItemCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. false makes the call return the tab item root.
    View root = inflater.inflate(R.layout.layout_all_chains_tab_item_custom_view, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllChainsTabItemCustomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id naming the missing child. The constructor runs only
    // when iv_more, ll_time_more, tv_flag and tv_tab_name are all found.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups. A root that is not a LinearLayout throws a
      // ClassCastException here, even if a later child is also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_more;
      LinearLayout llTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (llTimeMore == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new LayoutAllChainsTabItemCustomViewBinding((LinearLayout) rootView, ivMore, llRoot,
          llTimeMore, tvFlag, tvTabName);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
