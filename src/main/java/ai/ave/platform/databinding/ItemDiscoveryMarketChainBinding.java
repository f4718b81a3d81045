/*
 * Binds the item_discovery_market_chain layout, exposing a chain icon and four text views as final
 * fields: a fall count and a rise count, each paired with its own arrow view. Callers get an
 * instance either from inflate, which creates the view tree and passes it on, or by calling bind
 * on an existing root. bind finds every child before constructing the object. If one is missing,
 * bind fails with a NullPointerException carrying that child's resource name.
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

public final class ItemDiscoveryMarketChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final TextView tvFallCount;

  @NonNull
  public final TextView tvFallCountArrow;

  @NonNull
  public final TextView tvRiseCount;

  @NonNull
  public final TextView tvRiseCountArrow;

  /**
   * Assigns the five children and the root unchecked; bind is the path that verifies each one
   * exists under rootView.
   */
  public ItemDiscoveryMarketChainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull TextView tvFallCount,
      @NonNull TextView tvFallCountArrow, @NonNull TextView tvRiseCount,
      @NonNull TextView tvRiseCountArrow) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.tvFallCount = tvFallCount;
    this.tvFallCountArrow = tvFallCountArrow;
    this.tvRiseCount = tvRiseCount;
    this.tvRiseCountArrow = tvRiseCountArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryMarketChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryMarketChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches; the explicit addView
    // afterwards does that, so attachToParent set to true with a null parent cannot be used.
    View root = inflater.inflate(R.layout.item_discovery_market_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryMarketChainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups go icon, fall count, fall arrow, rise count, rise arrow. The first null ends the
    // block, leaving id set to that child for the error message.
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.tv_fall_count;
      TextView tvFallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFallCount == null) {
        break missingId;
      }

      id = R.id.tv_fall_count_arrow;
      TextView tvFallCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvFallCountArrow == null) {
        break missingId;
      }

      id = R.id.tv_rise_count;
      TextView tvRiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseCount == null) {
        break missingId;
      }

      id = R.id.tv_rise_count_arrow;
      TextView tvRiseCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseCountArrow == null) {
        break missingId;
      }

      // Only reached with all five children found. The root is cast to LinearLayout, the type
      // getRoot declares.
      return new ItemDiscoveryMarketChainBinding((LinearLayout) rootView, ivChainIcon, tvFallCount,
          tvFallCountArrow, tvRiseCount, tvRiseCountArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
