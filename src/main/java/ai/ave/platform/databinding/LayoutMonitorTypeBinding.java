/*
 * Binds R.layout.layout_monitor_type, a LinearLayout root holding a RecyclerView and a TextView.
 * bind requires both, checking the RecyclerView first, and only stores references. No adapter or
 * layout manager is set on the RecyclerView here, so the code that uses this binding has to
 * provide them.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMonitorTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeContent;

  @NonNull
  public final TextView typeName;

  public LayoutMonitorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeContent, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeContent = typeContent;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind sees the inflated root; adding it to a non-null parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.layout_monitor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorTypeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // If rv_type_content is absent, the check breaks before tv_type_name is tried, so only
    // rv_type_content appears in the message even when both are missing.
    missingId: {
      id = R.id.rv_type_content;
      RecyclerView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached with both views non-null; the root must be a LinearLayout or the cast throws.
      return new LayoutMonitorTypeBinding((LinearLayout) rootView, typeContent, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
