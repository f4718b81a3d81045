/*
 * Inflates or wraps the fm_k_line_attention layout and holds typed references to its header row,
 * empty-state scroll view, list and two nested layout bindings. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * the holder reflects the view tree as it stood when bind ran.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FmKLineAttentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final NestedScrollView emptyScrollView;

  @NonNull
  public final RecyclerView attentionList;

  /**
   * Holds the nested binding that bind builds from the view with id view_attention_empty, not that
   * view itself.
   */
  @NonNull
  public final LayoutKEmptyDataBinding attentionEmpty;

  @NonNull
  public final LayoutKLineAttentionBinding attentionFullData;

  public FmKLineAttentionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout header,
      @NonNull NestedScrollView emptyScrollView, @NonNull RecyclerView attentionList,
      @NonNull LayoutKEmptyDataBinding attentionEmpty,
      @NonNull LayoutKLineAttentionBinding attentionFullData) {
    this.rootView = rootView;
    this.header = header;
    this.emptyScrollView = emptyScrollView;
    this.attentionList = attentionList;
    this.attentionEmpty = attentionEmpty;
    this.attentionFullData = attentionFullData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmKLineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmKLineAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root rather than the parent, which
    // bind needs. The parent passed here still supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fm_k_line_attention, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. That case needs a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmKLineAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ns_empty;
      NestedScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.rv_attention;
      RecyclerView attentionList = ViewBindings.findChildViewById(rootView, id);
      if (attentionList == null) {
        break missingId;
      }

      id = R.id.view_attention_empty;
      View viewAttentionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewAttentionEmpty == null) {
        break missingId;
      }
      // Runs only after the view is found, so the nested bind never receives null.
      LayoutKEmptyDataBinding attentionEmpty = LayoutKEmptyDataBinding.bind(viewAttentionEmpty);

      id = R.id.view_attention_full_data;
      View viewAttentionFullData = ViewBindings.findChildViewById(rootView, id);
      if (viewAttentionFullData == null) {
        break missingId;
      }
      LayoutKLineAttentionBinding attentionFullData = LayoutKLineAttentionBinding.bind(viewAttentionFullData);

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FmKLineAttentionBinding((FrameLayout) rootView, header, emptyScrollView,
          attentionList, attentionEmpty, attentionFullData);
    }
    // If rv_attention is absent, id still holds R.id.rv_attention, and the message reads "Missing
    // required view with ID: ai.ave.platform:id/rv_attention".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
