/*
 * Binds fragment_rune, a RelativeLayout root holding three RelativeLayout sections, a TabLayout
 * and a plain divider View. inflate creates the tree and hands it to bind. bind looks up the five
 * children by id in a fixed order and throws, naming the first id that is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentRuneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mintingLayout;

  @NonNull
  public final RelativeLayout trendingLayout;

  @NonNull
  public final RelativeLayout chainLayout;

  @NonNull
  public final TabLayout publicChainTabs;

  @NonNull
  public final View topListFilterLine;

  public FragmentRuneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mintingLayout, @NonNull RelativeLayout trendingLayout,
      @NonNull RelativeLayout chainLayout, @NonNull TabLayout publicChainTabs,
      @NonNull View topListFilterLine) {
    this.rootView = rootView;
    this.mintingLayout = mintingLayout;
    this.trendingLayout = trendingLayout;
    this.chainLayout = chainLayout;
    this.publicChainTabs = publicChainTabs;
    this.topListFilterLine = topListFilterLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is attached with
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuneBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the failed lookup, so the code after the block can report it.
    missingId: {
      id = R.id.rl_minting;
      RelativeLayout mintingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mintingLayout == null) {
        break missingId;
      }

      id = R.id.rl_trending;
      RelativeLayout trendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingLayout == null) {
        break missingId;
      }

      // The view under rv_chain is taken as a RelativeLayout. The assignment casts whatever view
      // carries that id, so any type outside RelativeLayout and its subclasses throws
      // ClassCastException.
      id = R.id.rv_chain;
      RelativeLayout chainLayout = ViewBindings.findChildViewById(rootView, id);
      if (chainLayout == null) {
        break missingId;
      }

      id = R.id.tl_rune_public_chain;
      TabLayout publicChainTabs = ViewBindings.findChildViewById(rootView, id);
      if (publicChainTabs == null) {
        break missingId;
      }

      // Kept as a plain View, so any view type under tl_top_list_filter_line satisfies this
      // lookup.
      id = R.id.tl_top_list_filter_line;
      View topListFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (topListFilterLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, which runs only after all five lookups
      // pass.
      return new FragmentRuneBinding((RelativeLayout) rootView, mintingLayout,
          trendingLayout, chainLayout, publicChainTabs, topListFilterLine);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
