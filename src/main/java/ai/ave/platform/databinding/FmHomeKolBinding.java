/*
 * Binds the fm_home_kol layout: a root LinearLayout holding a MagicIndicator, a ViewPager and
 * three chain-related views, ivChain, llSwitchChain and tvChain. bind resolves the five ids in
 * order and builds the binding only when each is found. inflate creates the tree first and then
 * defers to bind. This class only holds the references and does not link the indicator to the
 * pager.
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
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the following layout:
 * @see R.layout#fm_home_kol
 */
public final class FmHomeKolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A MagicIndicator from the net.lucode.hackware.magicindicator library, stored without any
   * setup.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final LinearLayout llSwitchChain;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the six references directly; no null or type checks happen here.
   */
  public FmHomeKolBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivChain, @NonNull LinearLayout llSwitchChain, @NonNull TextView tvChain,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivChain = ivChain;
    this.llSwitchChain = llSwitchChain;
    this.tvChain = tvChain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeKolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.fm_home_kol, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeKolBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups start with indicator; if indicator and view_pager are both absent, the error names
      // indicator because the block exits at the first null.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ll_switch_chain;
      LinearLayout llSwitchChain = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchChain == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a LinearLayout throws
      // ClassCastException in the cast.
      return new FmHomeKolBinding((LinearLayout) rootView, indicator, ivChain, llSwitchChain,
          tvChain, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
