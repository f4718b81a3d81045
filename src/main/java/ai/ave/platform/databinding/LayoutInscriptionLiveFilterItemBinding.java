/*
 * Inflates layout_inscription_live_filter_item and holds typed references to its RelativeLayout
 * root, an ImageView and a TextView. Unlike the other children, container is not looked up: bind
 * sets it to the root itself, so rootView and container point at the same object.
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

public final class LayoutInscriptionLiveFilterItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveFilterTabIcon;

  /**
   * Same object as rootView; changes made through either field affect the one root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvLiveFilterTabName;

  public LayoutInscriptionLiveFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLiveFilterTabIcon, @NonNull RelativeLayout container,
      @NonNull TextView tvLiveFilterTabName) {
    this.rootView = rootView;
    this.ivLiveFilterTabIcon = ivLiveFilterTabIcon;
    this.container = container;
    this.tvLiveFilterTabName = tvLiveFilterTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInscriptionLiveFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionLiveFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inscription_live_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionLiveFilterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_live_filter_tab_icon;
      ImageView ivLiveFilterTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFilterTabIcon == null) {
        break missingId;
      }

      // The root is reused as container instead of being looked up, so no missing-id error can
      // come from it; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_live_filter_tab_name;
      // Checked after the icon, so if both are missing the error names iv_live_filter_tab_icon.
      TextView tvLiveFilterTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFilterTabName == null) {
        break missingId;
      }

      return new LayoutInscriptionLiveFilterItemBinding((RelativeLayout) rootView,
          ivLiveFilterTabIcon, container, tvLiveFilterTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
