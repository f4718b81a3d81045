/*
 * Binds the two text views of the pop_quick_follow layout, tv_cancel and tv_got_it, under a
 * ShapeLayout root. inflate builds the layout and passes its root to bind. bind looks the two
 * views up in order and throws, naming the first missing ID, so a returned binding always holds
 * both.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopQuickFollowBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView gotItText;

  public PopQuickFollowBinding(@NonNull ShapeLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView gotItText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.gotItText = gotItText;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuickFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuickFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params here. Attaching is done separately below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_quick_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuickFollowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it holding the missing view's ID. If
    // tv_cancel is absent, tv_got_it is never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView gotItText = ViewBindings.findChildViewById(rootView, id);
      if (gotItText == null) {
        break missingId;
      }

      return new PopQuickFollowBinding((ShapeLayout) rootView, cancelText, gotItText);
    }
    // The missing ID is resolved to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
