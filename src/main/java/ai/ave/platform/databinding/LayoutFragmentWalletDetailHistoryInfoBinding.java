/*
 * Gives typed access to the views of layout_fragment_wallet_detail_history_info: a MagicIndicator,
 * an ImageView and a NoVerticalScrollViewPager under a LinearLayout root. inflate builds the tree,
 * attaches it if asked, and calls bind. bind resolves the three IDs in order and returns a holder,
 * or throws if any one is missing. The class only stores references: it does not connect the
 * indicator to the pager or attach any listener to the filter image.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.NoVerticalScrollViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutFragmentWalletDetailHistoryInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivWalletDetailHistoryFilter;

  @NonNull
  public final NoVerticalScrollViewPager viewPager;

  public LayoutFragmentWalletDetailHistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivWalletDetailHistoryFilter,
      @NonNull NoVerticalScrollViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivWalletDetailHistoryFilter = ivWalletDetailHistoryFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWalletDetailHistoryInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWalletDetailHistoryInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added with parent.addView instead of letting the inflater attach it. With
    // attachment, inflate would return the parent rather than the inflated view, and bind always
    // needs the layout's own top view.
    View root = inflater.inflate(R.layout.layout_fragment_wallet_detail_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWalletDetailHistoryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the code after the block can name
    // whichever lookup failed.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_history_filter;
      ImageView ivWalletDetailHistoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailHistoryFilter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById returns its match typed as the receiving variable. A view with this ID
      // that is not a NoVerticalScrollViewPager therefore fails with a ClassCastException rather
      // than coming back as null.
      NoVerticalScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutFragmentWalletDetailHistoryInfoBinding((LinearLayout) rootView, indicator,
          ivWalletDetailHistoryFilter, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
