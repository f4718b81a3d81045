/*
 * Holds typed references to the chain icon and five text views of one item_home_discovery_chain
 * row, all under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order and either returns a fully filled binding or throws,
 * naming the first absent view.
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

public final class ItemHomeDiscoveryChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  /**
   * The ID names tv_index and tv_name also appear in other item layouts here. Lookups are confined
   * to this binding's own root, so each binding resolves its own views.
   */
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMcap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocolCount;

  @NonNull
  public final TextView tvTvlCount;

  public ItemHomeDiscoveryChainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull TextView tvIndex, @NonNull TextView tvMcap,
      @NonNull TextView tvName, @NonNull TextView tvProtocolCount,
      @NonNull TextView tvTvlCount) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.tvIndex = tvIndex;
    this.tvMcap = tvMcap;
    this.tvName = tvName;
    this.tvProtocolCount = tvProtocolCount;
    this.tvTvlCount = tvTvlCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoveryChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoveryChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_discovery_chain, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoveryChainBinding bind(@NonNull View rootView) {
    // Rewritten before each of the six lookups, so when the block is left by break it identifies
    // the view that was null.
    int id;
    // For example, if tv_mcap were missing, the search stops after iv_chain_icon and tv_index
    // succeed, and the message reports tv_mcap; tv_name and the later IDs are not examined.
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

      // Reached only when all six lookups returned non-null. The root is cast to LinearLayout,
      // which fails if the layout's top element is another type.
      return new ItemHomeDiscoveryChainBinding((LinearLayout) rootView, ivChainIcon, tvIndex,
          tvMcap, tvName, tvProtocolCount, tvTvlCount);
    }
    // The NullPointerException carries the resource name of the first missing view rather than its
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
