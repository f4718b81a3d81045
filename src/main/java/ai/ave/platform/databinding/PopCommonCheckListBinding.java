/*
 * Gives typed access to the views of the pop_common_check_list layout: a title TextView, a
 * RecyclerView and two ShapeLayout children under a ShapeLayout root. Both inflate overloads end
 * in bind, which looks up each required child by id, stops at the first one that is absent with an
 * exception naming it, and otherwise returns a holder whose final fields keep those views.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopCommonCheckListBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLayout slConfirm;

  @NonNull
  public final ShapeLayout slReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * slConfirm and slReset share a type, so swapping those two arguments would still compile but
   * bind the fields to the wrong views.
   */
  public PopCommonCheckListBinding(@NonNull ShapeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLayout slConfirm,
      @NonNull ShapeLayout slReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slConfirm = slConfirm;
    this.slReset = slReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached anywhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params shape the root without
    // attaching it. Attaching is done separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_common_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonCheckListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShapeLayout slReset = ViewBindings.findChildViewById(rootView, id);
      if (slReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ShapeLayout, so bind only
      // suits views inflated from this layout.
      return new PopCommonCheckListBinding((ShapeLayout) rootView, recyclerView, slConfirm, slReset,
          tvTitle);
    }
    // Reached only through a break, so id holds the first lookup that came back null. If both
    // sl_reset and tv_title were absent, the message names sl_reset because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
