/*
 * Binds the pop_wallet_separate layout: a ShapeLayout root with another ShapeLayout named line, a
 * RecyclerView, a confirm ShapeLayout and two text views. The inflate overloads build the tree and
 * call bind, which resolves the five children in a fixed order. Any missing child ends the lookups
 * with a NullPointerException naming that id.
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

public final class PopWalletSeparateBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final TextView addText;

  /**
   * Bound from the sl_confirm id, and addText and titleText from tv_add and tv_title; the field
   * names differ from these ids.
   */
  @NonNull
  public final ShapeLayout confirmLayout;

  @NonNull
  public final ShapeLayout line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is line, recyclerView, confirmLayout, addText, titleText, not field order.
   * line and confirmLayout are both ShapeLayout, and addText and titleText are both TextView, so a
   * swapped pair compiles silently.
   */
  public PopWalletSeparateBinding(@NonNull ShapeLayout rootView, @NonNull ShapeLayout line,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLayout confirmLayout,
      @NonNull TextView addText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.confirmLayout = confirmLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWalletSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWalletSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.pop_wallet_separate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWalletSeparateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.line;
      ShapeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ShapeLayout only after every lookup has succeeded, so a missing child
      // is reported before any ClassCastException.
      return new PopWalletSeparateBinding((ShapeLayout) rootView, line, recyclerView, confirmLayout,
          addText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
