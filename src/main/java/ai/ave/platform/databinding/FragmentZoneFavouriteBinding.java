/*
 * Binds the fragment_zone_favourite layout: a Material TabLayout of groups, an edit icon, a
 * RelativeLayout and a FrameLayout content area. The inflate overloads pass the inflated root to
 * bind, which resolves these four children by id and stores them in final fields. getRoot returns
 * the LinearLayout they sit under.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZoneFavouriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * FrameLayout area under fl_favourite_content; this class only exposes it and does not fill it.
   */
  @NonNull
  public final FrameLayout favouriteContent;

  @NonNull
  public final ImageView groupEdit;

  @NonNull
  public final RelativeLayout favouriteLayout;

  /**
   * Material TabLayout, so the Material components library must be on the classpath for this
   * binding to load.
   */
  @NonNull
  public final TabLayout favouriteGroupTabs;

  /**
   * Only assigns references; it does no lookups or checks.
   */
  public FragmentZoneFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout favouriteContent, @NonNull ImageView groupEdit,
      @NonNull RelativeLayout favouriteLayout, @NonNull TabLayout favouriteGroupTabs) {
    this.rootView = rootView;
    this.favouriteContent = favouriteContent;
    this.groupEdit = groupEdit;
    this.favouriteLayout = favouriteLayout;
    this.favouriteGroupTabs = favouriteGroupTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's XML layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the layout root, not the parent, comes back for bind; a null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_zone_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneFavouriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first id in this order that is absent ends the block and becomes the one reported.
    missingId: {
      id = R.id.fl_favourite_content;
      FrameLayout favouriteContent = ViewBindings.findChildViewById(rootView, id);
      if (favouriteContent == null) {
        break missingId;
      }

      id = R.id.iv_group_edit;
      ImageView groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.rl_favourite;
      RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.tl_favourite_group;
      TabLayout favouriteGroupTabs = ViewBindings.findChildViewById(rootView, id);
      if (favouriteGroupTabs == null) {
        break missingId;
      }

      // Every local is non-null here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new FragmentZoneFavouriteBinding((LinearLayout) rootView, favouriteContent, groupEdit,
          favouriteLayout, favouriteGroupTabs);
    }
    // Names the missing view through its resource name rather than the raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
