/*
 * Holds direct references to the views of the sort_header_other layout, so callers can reach its
 * icons, row layouts and two labels without looking them up again. Both inflate overloads create
 * the layout and pass its root to bind. bind finds thirteen child views by id and builds the
 * holder from them, and it can also be called on a root that was inflated elsewhere. Every field
 * is final and set once in the constructor, so a binding reflects the view tree as it was when it
 * was bound. If any required child is missing, bind throws rather than returning a partial
 * binding.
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

public final class SortHeaderOtherBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever root it receives to LinearLayout, so the
   * layout's root element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView holdersIcon;

  @NonNull
  public final ImageView poolMcPriceIcon;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView switchMcPoolPriceIcon;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final LinearLayout holdersLayout;

  @NonNull
  public final LinearLayout poolMcPriceLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView poolMcPriceText;

  /**
   * Stores the views exactly as given and checks none of them. Only bind guarantees that every
   * reference is non-null, so a caller using this constructor directly takes on that rule.
   */
  public SortHeaderOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView changeIcon,
      @NonNull ImageView holdersIcon, @NonNull ImageView poolMcPriceIcon,
      @NonNull ImageView progressIcon, @NonNull ImageView switchMcPoolPriceIcon,
      @NonNull ImageView volumeIcon, @NonNull LinearLayout changeLayout,
      @NonNull LinearLayout holdersLayout, @NonNull LinearLayout poolMcPriceLayout,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout volumeLayout,
      @NonNull TextView changeText, @NonNull TextView poolMcPriceText) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.holdersIcon = holdersIcon;
    this.poolMcPriceIcon = poolMcPriceIcon;
    this.progressIcon = progressIcon;
    this.switchMcPoolPriceIcon = switchMcPoolPriceIcon;
    this.volumeIcon = volumeIcon;
    this.changeLayout = changeLayout;
    this.holdersLayout = holdersLayout;
    this.poolMcPriceLayout = poolMcPriceLayout;
    this.progressLayout = progressLayout;
    this.volumeLayout = volumeLayout;
    this.changeText = changeText;
    this.poolMcPriceText = poolMcPriceText;
  }

  /**
   * Returns the same LinearLayout the constructor received. This is the view a caller adds to a
   * hierarchy or sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not matched to any container and
   * the root is left unattached. The caller must place getRoot() somewhere for it to be shown.
   */
  @NonNull
  public static SortHeaderOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortHeaderOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is
    // always false here and done by hand below, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.sort_header_other, parent, false);
    // When attachToParent is true, parent must not be null because it is dereferenced here.
    // addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child under rootView in a fixed order. The variable id always holds the
   * id currently being checked, so the failure path can name it.
   */
  @NonNull
  public static SortHeaderOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so execution only
    // falls out of the block when a view is missing. For example, if both iv_holders and ll_change
    // are absent, iv_holders is checked first and is the one reported.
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

      id = R.id.iv_pool_mc_price;
      ImageView poolMcPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (poolMcPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_mc_pool_price;
      ImageView switchMcPoolPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchMcPoolPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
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

      id = R.id.ll_pool_mc_price;
      LinearLayout poolMcPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (poolMcPriceLayout == null) {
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

      id = R.id.tv_pool_mc_price;
      TextView poolMcPriceText = ViewBindings.findChildViewById(rootView, id);
      if (poolMcPriceText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SortHeaderOtherBinding((LinearLayout) rootView, changeIcon, holdersIcon,
          poolMcPriceIcon, progressIcon, switchMcPoolPriceIcon, volumeIcon, changeLayout,
          holdersLayout, poolMcPriceLayout, progressLayout, volumeLayout, changeText,
          poolMcPriceText);
    }
    // id still holds the resource whose view was not found, and its full resource name is placed
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
