/*
 * Collects the views of the sort_header_treasure layout into one object with a field for each of
 * its eleven children plus the root. The inflate overloads produce the view tree and hand it to
 * bind. bind finds each child by id, in a set order, and either returns a complete binding or
 * throws naming the first absent view. Fields are final, so a binding never points at a different
 * tree after it is created.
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

public final class SortHeaderTreasureBinding implements ViewBinding {
  /**
   * Root view. bind requires a LinearLayout here and casts to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView holdersIcon;

  @NonNull
  public final ImageView priceMcIcon;

  @NonNull
  public final ImageView switchPriceMcIcon;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final LinearLayout holdersLayout;

  @NonNull
  public final LinearLayout priceMcLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView priceMcText;

  /**
   * No null checks are made here. bind is what ensures every argument was actually found.
   */
  public SortHeaderTreasureBinding(@NonNull LinearLayout rootView, @NonNull ImageView changeIcon,
      @NonNull ImageView holdersIcon, @NonNull ImageView priceMcIcon,
      @NonNull ImageView switchPriceMcIcon, @NonNull ImageView volumeIcon,
      @NonNull LinearLayout changeLayout, @NonNull LinearLayout holdersLayout,
      @NonNull LinearLayout priceMcLayout, @NonNull LinearLayout volumeLayout,
      @NonNull TextView changeText, @NonNull TextView priceMcText) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.holdersIcon = holdersIcon;
    this.priceMcIcon = priceMcIcon;
    this.switchPriceMcIcon = switchPriceMcIcon;
    this.volumeIcon = volumeIcon;
    this.changeLayout = changeLayout;
    this.holdersLayout = holdersLayout;
    this.priceMcLayout = priceMcLayout;
    this.volumeLayout = volumeLayout;
    this.changeText = changeText;
    this.priceMcText = priceMcText;
  }

  /**
   * Gives back the LinearLayout passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is unattached and its layout parameters are not based on
   * a container.
   */
  @NonNull
  public static SortHeaderTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortHeaderTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout parameters, and
    // attaching happens below so the root is added at most once.
    View root = inflater.inflate(R.layout.sort_header_treasure, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for in the order written, and id tracks which one is being checked.
   */
  @NonNull
  public static SortHeaderTreasureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A null lookup jumps past the return to the throw. For example, if iv_price_mc and ll_volume
    // are both missing, iv_price_mc is reported because it comes first.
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

      id = R.id.iv_price_mc;
      ImageView priceMcIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceMcIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_price_mc;
      ImageView switchPriceMcIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchPriceMcIcon == null) {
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

      id = R.id.ll_price_mc;
      LinearLayout priceMcLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceMcLayout == null) {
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

      id = R.id.tv_price_mc;
      TextView priceMcText = ViewBindings.findChildViewById(rootView, id);
      if (priceMcText == null) {
        break missingId;
      }

      // Reached only when all eleven children exist. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SortHeaderTreasureBinding((LinearLayout) rootView, changeIcon, holdersIcon,
          priceMcIcon, switchPriceMcIcon, volumeIcon, changeLayout, holdersLayout, priceMcLayout,
          volumeLayout, changeText, priceMcText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
