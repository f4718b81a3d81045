/*
 * Binds the layout_index_info_item layout, a RelativeLayout root holding one ImageView and three
 * TextViews, to one object with a final field per view. bind, reached directly or through inflate,
 * looks up each child by id and throws on the first one absent, so a binding built by bind has all
 * four set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIndexInfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvIndexTime;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final TextView tvInfo;

  public LayoutIndexInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvIndexTime, @NonNull TextView tvIndexTitle, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvIndexTime = tvIndexTime;
    this.tvIndexTitle = tvIndexTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the addView below attaches the
    // root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_index_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed check leaves the labeled block with id still naming that lookup.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_index_time;
      TextView tvIndexTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTime == null) {
        break missingId;
      }

      id = R.id.tv_index_title;
      TextView tvIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a RelativeLayout for the
      // cast.
      return new LayoutIndexInfoItemBinding((RelativeLayout) rootView, ivCoin, tvIndexTime,
          tvIndexTitle, tvInfo);
    }
    // If tv_index_title is the only absent view, id points at it after ivCoin and tvIndexTime were
    // found, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
