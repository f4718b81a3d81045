/*
 * Gives typed access to the views of the sort_header_sniper layout: four icons, six row layouts
 * and two labels. An inflate overload creates the layout and passes the root to bind, or a caller
 * can pass an already inflated root to bind directly. bind resolves all twelve children before
 * constructing the holder, and it fails with the name of the first one it cannot find. The
 * references are final, so a binding stays tied to the tree it was built from.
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

public final class SortHeaderSniperBinding implements ViewBinding {
  /**
   * Root of the layout. It must be a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView holdersIcon;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView switchPoolSymbolIcon;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final LinearLayout holdersLayout;

  @NonNull
  public final LinearLayout poolLayout;

  @NonNull
  public final LinearLayout poolMcLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView poolText;

  /**
   * Assigns each view without validation. Non-null values are guaranteed only when the binding
   * comes from bind.
   */
  public SortHeaderSniperBinding(@NonNull LinearLayout rootView, @NonNull ImageView changeIcon,
      @NonNull ImageView holdersIcon, @NonNull ImageView progressIcon,
      @NonNull ImageView switchPoolSymbolIcon, @NonNull LinearLayout changeLayout,
      @NonNull LinearLayout holdersLayout, @NonNull LinearLayout poolLayout,
      @NonNull LinearLayout poolMcLayout, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout volumeLayout, @NonNull TextView changeText,
      @NonNull TextView poolText) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.holdersIcon = holdersIcon;
    this.progressIcon = progressIcon;
    this.switchPoolSymbolIcon = switchPoolSymbolIcon;
    this.changeLayout = changeLayout;
    this.holdersLayout = holdersLayout;
    this.poolLayout = poolLayout;
    this.poolMcLayout = poolMcLayout;
    this.progressLayout = progressLayout;
    this.volumeLayout = volumeLayout;
    this.changeText = changeText;
    this.poolText = poolText;
  }

  /**
   * Returns the root stored at construction, the view to attach or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root detached, with layout parameters not tied to any
   * container.
   */
  @NonNull
  public static SortHeaderSniperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortHeaderSniperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater never adds the root itself. The
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.sort_header_sniper, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and keeps the current id so a missing view can be named.
   */
  @NonNull
  public static SortHeaderSniperBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any null result breaks out of this labeled block before the return. For example, with
    // ll_pool and tv_pool both missing, ll_pool is reported because it is checked earlier.
    missingId: {
      id = R.id.iv_change;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.iv_holders;
      ImageView holdersIcon = ViewBindings.findChildViewById(rootView, id);
      if (holdersIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_pool_symbol;
      ImageView switchPoolSymbolIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchPoolSymbolIcon == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.ll_holders;
      LinearLayout holdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdersLayout == null) {
        break missingId;
      }

      id = R.id.ll_pool;
      LinearLayout poolLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolLayout == null) {
        break missingId;
      }

      id = R.id.ll_pool_mc;
      LinearLayout poolMcLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolMcLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_pool;
      TextView poolText = ViewBindings.findChildViewById(rootView, id);
      if (poolText == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SortHeaderSniperBinding((LinearLayout) rootView, changeIcon, holdersIcon,
          progressIcon, switchPoolSymbolIcon, changeLayout, holdersLayout, poolLayout, poolMcLayout,
          progressLayout, volumeLayout, changeText, poolText);
    }
    // id is the first id whose view was not found. Its resource name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
