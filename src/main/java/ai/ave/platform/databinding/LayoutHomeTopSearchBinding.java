/*
 * Binds the layout_home_top_search layout, rooted at a LinearLayout, to one object holding its
 * search field, delete icons, history FlowLayout, two RecyclerViews, a TabLayout, a
 * CollapsingToolbarLayout and several other views. Two of its children are included layouts: bind
 * finds their roots as plain Views and wraps each in its own binding class, so those fields expose
 * nested bindings instead of views. inflate creates the root and delegates to bind, which resolves
 * all fourteen children in declaration order and throws on the first missing one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutHomeTopSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtHomeTopSearch;

  @NonNull
  public final ImageView ivHomeTopSearchInputDelete;

  @NonNull
  public final ImageView ivSearchHistoryDelete;

  @NonNull
  public final FlowLayout layoutSearchHistoryList;

  /**
   * A nested binding for the view found under ll_home_pop_search_empty, not the view itself; reach
   * that layout's views through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding llHomePopSearchEmpty;

  @NonNull
  public final LinearLayout llSearchLink;

  /**
   * Also a nested binding, built from the view under ll_token_search_config.
   */
  @NonNull
  public final LayoutSearchTokenFilterGroupBinding llTokenSearchConfig;

  @NonNull
  public final RecyclerView lvHomePopSearch;

  @NonNull
  public final RecyclerView lvHomePopSearchDapp;

  @NonNull
  public final RelativeLayout rlTopSearchHistoryParent;

  @NonNull
  public final TabLayout tlHomePopType;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvHomeTopSearchCancel;

  @NonNull
  public final TextView tvSearchLink;

  /**
   * Stores the arguments unchecked; bind is the path that guarantees each one was found under this
   * root.
   */
  public LayoutHomeTopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHomeTopSearch, @NonNull ImageView ivHomeTopSearchInputDelete,
      @NonNull ImageView ivSearchHistoryDelete, @NonNull FlowLayout layoutSearchHistoryList,
      @NonNull LayoutEmptyDataBinding llHomePopSearchEmpty, @NonNull LinearLayout llSearchLink,
      @NonNull LayoutSearchTokenFilterGroupBinding llTokenSearchConfig,
      @NonNull RecyclerView lvHomePopSearch, @NonNull RecyclerView lvHomePopSearchDapp,
      @NonNull RelativeLayout rlTopSearchHistoryParent, @NonNull TabLayout tlHomePopType,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvHomeTopSearchCancel,
      @NonNull TextView tvSearchLink) {
    this.rootView = rootView;
    this.edtHomeTopSearch = edtHomeTopSearch;
    this.ivHomeTopSearchInputDelete = ivHomeTopSearchInputDelete;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.layoutSearchHistoryList = layoutSearchHistoryList;
    this.llHomePopSearchEmpty = llHomePopSearchEmpty;
    this.llSearchLink = llSearchLink;
    this.llTokenSearchConfig = llTokenSearchConfig;
    this.lvHomePopSearch = lvHomePopSearch;
    this.lvHomePopSearchDapp = lvHomePopSearchDapp;
    this.rlTopSearchHistoryParent = rlTopSearchHistoryParent;
    this.tlHomePopType = tlHomePopType;
    this.toolbarLayout = toolbarLayout;
    this.tvHomeTopSearchCancel = tvHomeTopSearchCancel;
    this.tvSearchLink = tvSearchLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its LayoutParams but attached only by the explicit
   * addView below. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LayoutHomeTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves an already attached root inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the shared throw below with id still set to that lookup's id.
    missingId: {
      id = R.id.edt_home_top_search;
      EditText edtHomeTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_top_search_input_delete;
      ImageView ivHomeTopSearchInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopSearchInputDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_history_delete;
      ImageView ivSearchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.layout_search_history_list;
      // The result is cast to FlowLayout, so a different view class under this id throws
      // ClassCastException.
      FlowLayout layoutSearchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistoryList == null) {
        break missingId;
      }

      id = R.id.ll_home_pop_search_empty;
      // Kept as a plain View because it is only the root of an included layout, handed to
      // LayoutEmptyDataBinding.bind next.
      View llHomePopSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHomePopSearchEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws propagates first
      // and this method's own missing-view message is never built.
      LayoutEmptyDataBinding binding_llHomePopSearchEmpty = LayoutEmptyDataBinding.bind(llHomePopSearchEmpty);

      id = R.id.ll_search_link;
      LinearLayout llSearchLink = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLink == null) {
        break missingId;
      }

      id = R.id.ll_token_search_config;
      View llTokenSearchConfig = ViewBindings.findChildViewById(rootView, id);
      if (llTokenSearchConfig == null) {
        break missingId;
      }
      // Same pattern for the second included layout: find its root, then let
      // LayoutSearchTokenFilterGroupBinding.bind resolve what lies inside it.
      LayoutSearchTokenFilterGroupBinding binding_llTokenSearchConfig = LayoutSearchTokenFilterGroupBinding.bind(llTokenSearchConfig);

      id = R.id.lv_home_pop_search;
      RecyclerView lvHomePopSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvHomePopSearch == null) {
        break missingId;
      }

      id = R.id.lv_home_pop_search_dapp;
      RecyclerView lvHomePopSearchDapp = ViewBindings.findChildViewById(rootView, id);
      if (lvHomePopSearchDapp == null) {
        break missingId;
      }

      id = R.id.rl_top_search_history_parent;
      RelativeLayout rlTopSearchHistoryParent = ViewBindings.findChildViewById(rootView, id);
      if (rlTopSearchHistoryParent == null) {
        break missingId;
      }

      id = R.id.tl_home_pop_type;
      TabLayout tlHomePopType = ViewBindings.findChildViewById(rootView, id);
      if (tlHomePopType == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_top_search_cancel;
      TextView tvHomeTopSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopSearchCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_link;
      TextView tvSearchLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLink == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw Views, into the constructor; rootView must be a
      // LinearLayout for the cast to hold.
      return new LayoutHomeTopSearchBinding((LinearLayout) rootView, edtHomeTopSearch,
          ivHomeTopSearchInputDelete, ivSearchHistoryDelete, layoutSearchHistoryList,
          binding_llHomePopSearchEmpty, llSearchLink, binding_llTokenSearchConfig, lvHomePopSearch,
          lvHomePopSearchDapp, rlTopSearchHistoryParent, tlHomePopType, toolbarLayout,
          tvHomeTopSearchCancel, tvSearchLink);
    }
    // For example, if only iv_search_history_delete is absent, the two earlier lookups pass and id
    // is left at that id, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
