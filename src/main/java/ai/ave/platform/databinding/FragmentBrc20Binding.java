/*
 * Holds typed references to the views of the fragment_brc20 layout, whose root is a
 * CoordinatorLayout. inflate reads the layout and passes the root to bind. bind looks up ten
 * required children by id in a fixed order, and the first missing one ends it with a
 * NullPointerException naming that id. The root itself is exposed twice, as rootView and as
 * coordinatorLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FragmentBrc20Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout brc20Appbar;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final LinearLayout llStatics;

  @NonNull
  public final TabLayout tlSmart;

  @NonNull
  public final TextView tv24hAmount;

  @NonNull
  public final TextView tv24hAmountLabel;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final ViewPager vpContent;

  public FragmentBrc20Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout brc20Appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flBanner, @NonNull LinearLayout llStatics, @NonNull TabLayout tlSmart,
      @NonNull TextView tv24hAmount, @NonNull TextView tv24hAmountLabel,
      @NonNull TextView tvAddCount, @NonNull TextView tvAllCount, @NonNull Banner viewBanner,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.brc20Appbar = brc20Appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.flBanner = flBanner;
    this.llStatics = llStatics;
    this.tlSmart = tlSmart;
    this.tv24hAmount = tv24hAmount;
    this.tv24hAmountLabel = tv24hAmountLabel;
    this.tvAddCount = tvAddCount;
    this.tvAllCount = tvAllCount;
    this.viewBanner = viewBanner;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrc20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrc20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind, while parent
    // still supplies the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_brc20, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrc20Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the throw below reports the first view that was
    // missing.
    int id;
    // A failed lookup breaks to the throw after this labelled block; success leaves only through
    // the return.
    missingId: {
      id = R.id.brc20_appbar;
      // Searches the root's children and casts the result to AppBarLayout, so a view of another
      // class under this id fails with ClassCastException rather than null.
      AppBarLayout brc20Appbar = ViewBindings.findChildViewById(rootView, id);
      if (brc20Appbar == null) {
        break missingId;
      }

      // This cast runs after brc20_appbar is found but before fl_banner is checked, so a root that
      // is not a CoordinatorLayout fails with ClassCastException at this point.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.ll_statics;
      LinearLayout llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }

      id = R.id.tl_smart;
      TabLayout tlSmart = ViewBindings.findChildViewById(rootView, id);
      if (tlSmart == null) {
        break missingId;
      }

      id = R.id.tv_24h_amount;
      TextView tv24hAmount = ViewBindings.findChildViewById(rootView, id);
      if (tv24hAmount == null) {
        break missingId;
      }

      id = R.id.tv_24h_amount_label;
      TextView tv24hAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tv24hAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_count;
      TextView tvAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.view_banner;
      Banner viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView and the coordinatorLayout local are the same reference, passed into two
      // constructor slots.
      return new FragmentBrc20Binding((CoordinatorLayout) rootView, brc20Appbar, coordinatorLayout,
          flBanner, llStatics, tlSmart, tv24hAmount, tv24hAmountLabel, tvAddCount, tvAllCount,
          viewBanner, vpContent);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
