/*
 * Binds the item_discovery_chain_detail layout, whose LinearLayout root holds an icon and six text
 * views, to typed final fields. The inflate overloads produce the view hierarchy, and bind turns a
 * root view into an instance. bind checks the seven children in a fixed order and builds the
 * object only when all are present. If any child is missing, bind throws a NullPointerException
 * naming the first absent ID, and no partial binding is ever returned.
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

public final class ItemDiscoveryChainDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMcap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvProtocolCount;

  @NonNull
  public final TextView tvTvlCount;

  /**
   * Stores the views with no checks of its own; instances are expected to come from bind, which
   * has already proved that each view exists.
   */
  public ItemDiscoveryChainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull TextView tvIndex, @NonNull TextView tvMcap,
      @NonNull TextView tvName, @NonNull TextView tvProjectCount, @NonNull TextView tvProtocolCount,
      @NonNull TextView tvTvlCount) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.tvIndex = tvIndex;
    this.tvMcap = tvMcap;
    this.tvName = tvName;
    this.tvProjectCount = tvProjectCount;
    this.tvProtocolCount = tvProtocolCount;
    this.tvTvlCount = tvTvlCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryChainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the returned root
    // is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryChainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the root for that parent without
    // attaching it; the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_chain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryChainDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // For example, if tv_name is absent, the first three lookups succeed, id is left at
    // R.id.tv_name, and the exception names that ID; the three later IDs are not checked.
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_mcap;
      TextView tvMcap = ViewBindings.findChildViewById(rootView, id);
      if (tvMcap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_protocol_count;
      TextView tvProtocolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolCount == null) {
        break missingId;
      }

      id = R.id.tv_tvl_count;
      TextView tvTvlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTvlCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null. The cast requires the inflated
      // root to be a LinearLayout.
      return new ItemDiscoveryChainDetailBinding((LinearLayout) rootView, ivChainIcon, tvIndex,
          tvMcap, tvName, tvProjectCount, tvProtocolCount, tvTvlCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
