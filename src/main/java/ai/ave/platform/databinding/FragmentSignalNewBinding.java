/*
 * Keeps typed references to the views of the fragment_signal_new layout, whose FrameLayout root
 * holds chain, quick-pay, filter and reset controls, a RadioGroup with two RadioButtons, a
 * TabLayout and a ViewPager2. An instance is made by inflating the layout or by binding a view
 * that was already inflated. Both paths end in bind, which casts the root and then finds sixteen
 * child views by id in a fixed order. The first lookup that fails ends the search and throws;
 * otherwise all eighteen fields are filled and stay fixed for the life of the instance.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSignalNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Points to the same FrameLayout object as rootView, because bind takes it from the root by cast
   * instead of from a lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCurrentChain;

  @NonNull
  public final ImageView ivPayChain;

  @NonNull
  public final ImageView ivSignalAlert;

  @NonNull
  public final LinearLayout llChainSwitch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llQuickPay;

  @NonNull
  public final LinearLayout llQuickPayValue;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RadioButton rbShowCollapse;

  @NonNull
  public final RadioButton rbShowExpand;

  @NonNull
  public final RadioGroup rgShowType;

  @NonNull
  public final TabLayout tbSignal;

  @NonNull
  public final TextView tvCurrentChain;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvPayValue;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Accepts the views as given without checking them; callers usually go through bind, which
   * ensures each view was found under the same root.
   */
  public FragmentSignalNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCurrentChain, @NonNull ImageView ivPayChain,
      @NonNull ImageView ivSignalAlert, @NonNull LinearLayout llChainSwitch,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llQuickPay,
      @NonNull LinearLayout llQuickPayValue, @NonNull LinearLayout llReset,
      @NonNull RadioButton rbShowCollapse, @NonNull RadioButton rbShowExpand,
      @NonNull RadioGroup rgShowType, @NonNull TabLayout tbSignal,
      @NonNull TextView tvCurrentChain, @NonNull TextView tvFilterCount,
      @NonNull TextView tvPayValue, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCurrentChain = ivCurrentChain;
    this.ivPayChain = ivPayChain;
    this.ivSignalAlert = ivSignalAlert;
    this.llChainSwitch = llChainSwitch;
    this.llFilter = llFilter;
    this.llQuickPay = llQuickPay;
    this.llQuickPayValue = llQuickPayValue;
    this.llReset = llReset;
    this.rbShowCollapse = rbShowCollapse;
    this.rbShowExpand = rbShowExpand;
    this.rgShowType = rgShowType;
    this.tbSignal = tbSignal;
    this.tvCurrentChain = tvCurrentChain;
    this.tvFilterCount = tvFilterCount;
    this.tvPayValue = tvPayValue;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the root is added
    // below, and bind always sees the layout's root.
    View root = inflater.inflate(R.layout.fragment_signal_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a failed lookup breaks out of this block, id holds the
    // id of that first missing view and no later view is searched for.
    missingId: {
      // findChildViewById searches only the root's descendants, so the root itself is taken here
      // by a direct cast; a root that is not a FrameLayout throws ClassCastException before any
      // lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_current_chain;
      ImageView ivCurrentChain = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentChain == null) {
        break missingId;
      }

      id = R.id.iv_pay_chain;
      ImageView ivPayChain = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChain == null) {
        break missingId;
      }

      id = R.id.iv_signal_alert;
      ImageView ivSignalAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalAlert == null) {
        break missingId;
      }

      id = R.id.ll_chain_switch;
      LinearLayout llChainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llChainSwitch == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay;
      LinearLayout llQuickPay = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPay == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay_value;
      LinearLayout llQuickPayValue = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPayValue == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      // The two RadioButtons and their RadioGroup are looked up separately by id, each with its
      // own check; finding the group does not make the buttons' checks redundant.
      id = R.id.rb_show_collapse;
      RadioButton rbShowCollapse = ViewBindings.findChildViewById(rootView, id);
      if (rbShowCollapse == null) {
        break missingId;
      }

      id = R.id.rb_show_expand;
      RadioButton rbShowExpand = ViewBindings.findChildViewById(rootView, id);
      if (rbShowExpand == null) {
        break missingId;
      }

      id = R.id.rg_show_type;
      RadioGroup rgShowType = ViewBindings.findChildViewById(rootView, id);
      if (rgShowType == null) {
        break missingId;
      }

      // The TabLayout and the ViewPager2 looked up below are bound as separate fields; nothing
      // here links them to each other.
      id = R.id.tb_signal;
      TabLayout tbSignal = ViewBindings.findChildViewById(rootView, id);
      if (tbSignal == null) {
        break missingId;
      }

      id = R.id.tv_current_chain;
      TextView tvCurrentChain = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChain == null) {
        break missingId;
      }

      id = R.id.tv_filter_count;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_value;
      TextView tvPayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayValue == null) {
        break missingId;
      }

      // Last lookup in the order; if only vp_content is absent, every earlier check has passed and
      // its id is the one reported.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. rootView is cast again for
      // the first argument, so the first two arguments are the same object.
      return new FragmentSignalNewBinding((FrameLayout) rootView, flRoot, ivCurrentChain,
          ivPayChain, ivSignalAlert, llChainSwitch, llFilter, llQuickPay, llQuickPayValue, llReset,
          rbShowCollapse, rbShowExpand, rgShowType, tbSignal, tvCurrentChain, tvFilterCount,
          tvPayValue, vpContent);
    }
    // getResourceName gives the name in package:type/entry form, for example
    // ai.ave.platform:id/tb_signal, which makes the exception message point at the missing layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
