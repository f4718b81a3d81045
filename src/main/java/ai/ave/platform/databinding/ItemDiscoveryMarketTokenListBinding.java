/*
 * Binds the item_discovery_market_token_list layout's two text views, a time field and a
 * token-platform field, to final fields on a LinearLayout root. inflate creates the views and
 * passes them to bind, which resolves both children before constructing the object. If either
 * child is absent, bind throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscoveryMarketTokenListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenPlatform;

  /**
   * Stores the root and both text views; the check that they exist is made earlier, in bind.
   */
  public ItemDiscoveryMarketTokenListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime, @NonNull TextView tvTokenPlatform) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTokenPlatform = tvTokenPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryMarketTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryMarketTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; addView below attaches when requested,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_market_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryMarketTokenListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // tv_time is checked before tv_token_platform, so if both are missing, the message names
    // tv_time.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token_platform;
      TextView tvTokenPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenPlatform == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a LinearLayout root.
      return new ItemDiscoveryMarketTokenListBinding((LinearLayout) rootView, tvTime,
          tvTokenPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
