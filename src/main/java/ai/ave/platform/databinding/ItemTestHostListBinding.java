/*
 * Binds the host list row's two text views, tv_host and tv_speed, under a RelativeLayout root.
 * inflate builds the row and hands it to bind, which fails at once with a NullPointerException
 * naming the first missing view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Data binding class for layout <code>layout/item_test_host_list</code>.
 */
public final class ItemTestHostListBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The view for the variable <code>tv_host</code> in this layout.
   */
  @NonNull
  public final TextView host;

  /**
   * The view for the variable <code>tv_speed</code> in this layout.
   */
  @NonNull
  public final TextView speed;

  public ItemTestHostListBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView host,
      @NonNull TextView speed) {
    this.rootLayout = rootLayout;
    this.host = host;
    this.speed = speed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTestHostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row itself rather than the parent.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_test_host_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestHostListBinding bind(@NonNull View rootView) {
    int id;
    // tv_host is checked before tv_speed, so if both are absent the error names tv_host; id is
    // assigned before each lookup so the message can use it.
    missingId: {
      id = R.id.tv_host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTestHostListBinding((RelativeLayout) rootView, host, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
