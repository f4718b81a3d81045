/*
 * Binds the item_discovery_tool_recommend layout, whose LinearLayout root holds a tool icon and a
 * tool-name text, to typed final fields. The two inflate overloads inflate the layout and end in
 * bind, and bind can also take a root that is already inflated. Both children are looked up before
 * the object is built. If either is missing, a NullPointerException reports the first missing ID.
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

public final class ItemDiscoveryToolRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  /**
   * Keeps the given views as they are; only bind checks that they exist.
   */
  public ItemDiscoveryToolRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolIcon, @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryToolRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and no parent-based layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryToolRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating, so attachToParent set to true depends on the parent being
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_discovery_tool_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryToolRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The icon is checked first, so when both children are absent the error names iv_tool_icon.
    missingId: {
      id = R.id.iv_tool_icon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The cast requires the root to be a LinearLayout.
      return new ItemDiscoveryToolRecommendBinding((LinearLayout) rootView, ivToolIcon,
          tvToolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
