/*
 * Wraps one inflated dialog layout in an object holding typed, non-null references to its search
 * field, icons, list and title and action views. The two inflate overloads build the view tree and
 * pass it to bind, and callers with an existing view can call bind directly. bind looks up each
 * required ID and builds the object only if every lookup succeeds; otherwise it throws, so no
 * partly filled binding is ever returned.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTreasureFilterDexDialogBinding implements ViewBinding {
  /**
   * The layout's top view and the value of getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtPoolSearch;

  @NonNull
  public final ImageView ivPoolClear;

  @NonNull
  public final ImageView ivTreasureFilterClose;

  @NonNull
  public final LinearLayout llDexSearchContainer;

  @NonNull
  public final ListView lvDexChainOrPool;

  @NonNull
  public final RelativeLayout rlRestoreDefaultAndConfirm;

  @NonNull
  public final RelativeLayout rlTreasureFilterTitle;

  @NonNull
  public final TextView tvTreasureFilterConfirm;

  @NonNull
  public final TextView tvTreasureFilterRestoreDefault;

  @NonNull
  public final TextView tvTreasureFilterTitle;

  /**
   * Arguments are positional and several share a type (three RelativeLayouts, three TextViews, two
   * ImageViews), so the compiler cannot catch two same-typed views passed in swapped order.
   */
  public LayoutTreasureFilterDexDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPoolSearch, @NonNull ImageView ivPoolClear,
      @NonNull ImageView ivTreasureFilterClose, @NonNull LinearLayout llDexSearchContainer,
      @NonNull ListView lvDexChainOrPool, @NonNull RelativeLayout rlRestoreDefaultAndConfirm,
      @NonNull RelativeLayout rlTreasureFilterTitle, @NonNull TextView tvTreasureFilterConfirm,
      @NonNull TextView tvTreasureFilterRestoreDefault, @NonNull TextView tvTreasureFilterTitle) {
    this.rootView = rootView;
    this.edtPoolSearch = edtPoolSearch;
    this.ivPoolClear = ivPoolClear;
    this.ivTreasureFilterClose = ivTreasureFilterClose;
    this.llDexSearchContainer = llDexSearchContainer;
    this.lvDexChainOrPool = lvDexChainOrPool;
    this.rlRestoreDefaultAndConfirm = rlRestoreDefaultAndConfirm;
    this.rlTreasureFilterTitle = rlTreasureFilterTitle;
    this.tvTreasureFilterConfirm = tvTreasureFilterConfirm;
    this.tvTreasureFilterRestoreDefault = tvTreasureFilterRestoreDefault;
    this.tvTreasureFilterTitle = tvTreasureFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureFilterDexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureFilterDexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_treasure_filter_dex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureFilterDexDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this check order; if both iv_pool_clear and lv_dex_chain_or_pool are absent,
    // only iv_pool_clear is reported.
    missingId: {
      id = R.id.edt_pool_search;
      // findChildViewById searches the views under rootView rather than rootView itself, and finds
      // nothing when rootView is not a ViewGroup.
      EditText edtPoolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtPoolSearch == null) {
        break missingId;
      }

      id = R.id.iv_pool_clear;
      ImageView ivPoolClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolClear == null) {
        break missingId;
      }

      id = R.id.iv_treasure_filter_close;
      ImageView ivTreasureFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureFilterClose == null) {
        break missingId;
      }

      id = R.id.ll_dex_search_container;
      LinearLayout llDexSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDexSearchContainer == null) {
        break missingId;
      }

      id = R.id.lv_dex_chain_or_pool;
      ListView lvDexChainOrPool = ViewBindings.findChildViewById(rootView, id);
      if (lvDexChainOrPool == null) {
        break missingId;
      }

      id = R.id.rl_restore_default_and_confirm;
      RelativeLayout rlRestoreDefaultAndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlRestoreDefaultAndConfirm == null) {
        break missingId;
      }

      id = R.id.rl_treasure_filter_title;
      RelativeLayout rlTreasureFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTreasureFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_treasure_filter_confirm;
      TextView tvTreasureFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_treasure_filter_restore_default;
      TextView tvTreasureFilterRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterRestoreDefault == null) {
        break missingId;
      }

      id = R.id.tv_treasure_filter_title;
      TextView tvTreasureFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureFilterTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new LayoutTreasureFilterDexDialogBinding((RelativeLayout) rootView, edtPoolSearch,
          ivPoolClear, ivTreasureFilterClose, llDexSearchContainer, lvDexChainOrPool,
          rlRestoreDefaultAndConfirm, rlTreasureFilterTitle, tvTreasureFilterConfirm,
          tvTreasureFilterRestoreDefault, tvTreasureFilterTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
