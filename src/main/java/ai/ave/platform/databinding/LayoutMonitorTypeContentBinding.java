/*
 * Wraps a RelativeLayout row inflated from R.layout.layout_monitor_type_content so callers reach
 * its three TextViews as typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves each child by id once and returns the holder.
 * bind can also be called directly on a tree inflated elsewhere.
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

public final class LayoutMonitorTypeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeVip;

  public LayoutMonitorTypeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTypeContent, @NonNull TextView tvTypeName, @NonNull TextView tvTypeVip) {
    this.rootView = rootView;
    this.tvTypeContent = tvTypeContent;
    this.tvTypeName = tvTypeName;
    this.tvTypeVip = tvTypeVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be built for that
    // parent type while the view stays detached. Attaching happens on the next line, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_monitor_type_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorTypeContentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_type_content;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_vip;
      TextView tvTypeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVip == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type makes it throw
      // ClassCastException.
      return new LayoutMonitorTypeContentBinding((RelativeLayout) rootView, tvTypeContent,
          tvTypeName, tvTypeVip);
    }
    // Reached only through a break. For example, if tv_type_name is absent, id still holds
    // R.id.tv_type_name and the message ends with its resource name, of the form
    // <package>:id/tv_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
