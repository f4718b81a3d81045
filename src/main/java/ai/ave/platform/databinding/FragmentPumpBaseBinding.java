/*
 * Binds fragment_pump_base, a LinearLayout root holding a RecyclerView list, filter and
 * launch-platform rows, quick-pay rows, a chain icon and three text views. inflate creates the
 * tree, and bind looks up ten children by id in the same order as the constructor's parameters.
 * bind stops at the first child that is absent. When construction through bind succeeds, every
 * field is final and was found non-null, so callers can read them without checks. If any id is
 * missing, no binding is returned and an exception is thrown instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPumpBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView solChainIcon;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout launchPlatforms;

  @NonNull
  public final LinearLayout quickPay;

  @NonNull
  public final LinearLayout quickPayValue;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView extraPlatformsCount;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView solValue;

  /**
   * Stores the views as given without checking them. bind is the path that confirms each one
   * exists before calling this constructor.
   */
  public FragmentPumpBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView solChainIcon, @NonNull LinearLayout clickArea,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout launchPlatforms,
      @NonNull LinearLayout quickPay, @NonNull LinearLayout quickPayValue,
      @NonNull RecyclerView contentList, @NonNull TextView extraPlatformsCount,
      @NonNull TextView filterCount, @NonNull TextView solValue) {
    this.rootView = rootView;
    this.solChainIcon = solChainIcon;
    this.clickArea = clickArea;
    this.filterLayout = filterLayout;
    this.launchPlatforms = launchPlatforms;
    this.quickPay = quickPay;
    this.quickPayValue = quickPayValue;
    this.contentList = contentList;
    this.extraPlatformsCount = extraPlatformsCount;
    this.filterCount = filterCount;
    this.solValue = solValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPumpBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root even though attaching is deferred.
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pump_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPumpBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break as soon as a lookup returns null, and id still holds
    // that lookup's id. If both iv_sol_chain and tv_sol_value were absent, only iv_sol_chain would
    // be named.
    missingId: {
      id = R.id.iv_sol_chain;
      ImageView solChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (solChainIcon == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // Each found view is assigned to a variable of a fixed type. If the view carrying an id is
      // of another type, the assignment throws ClassCastException instead of returning null.
      id = R.id.ll_filter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ll_launch_platforms;
      LinearLayout launchPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (launchPlatforms == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay;
      LinearLayout quickPay = ViewBindings.findChildViewById(rootView, id);
      if (quickPay == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay_value;
      LinearLayout quickPayValue = ViewBindings.findChildViewById(rootView, id);
      if (quickPayValue == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_extra_platforms_count;
      TextView extraPlatformsCount = ViewBindings.findChildViewById(rootView, id);
      if (extraPlatformsCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.tv_sol_value;
      TextView solValue = ViewBindings.findChildViewById(rootView, id);
      if (solValue == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass. A root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new FragmentPumpBaseBinding((LinearLayout) rootView, solChainIcon, clickArea,
          filterLayout, launchPlatforms, quickPay, quickPayValue, contentList, extraPlatformsCount,
          filterCount, solValue);
    }
    // Converts the id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
