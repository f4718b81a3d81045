/*
 * Inflates layout_inscription_live_filter_dialog and holds typed references to its LinearLayout
 * root and nine required children: an ImageView, two LinearLayouts, a ListView, a RelativeLayout,
 * a TextThumbSeekBar and three TextViews. Creation goes from inflate to bind to the constructor.
 * bind checks every child before building, so a holder returned by bind never has a null field.
 * Callers holding an already inflated tree can skip inflate and call bind directly.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.TextThumbSeekBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInscriptionLiveFilterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveFilterClose;

  @NonNull
  public final LinearLayout llRestoreConfirmContainer;

  @NonNull
  public final LinearLayout llSeekBarContainer;

  @NonNull
  public final ListView lvPublicChainSelectionList;

  @NonNull
  public final RelativeLayout rlListViewContainer;

  @NonNull
  public final TextThumbSeekBar sbLiveFilterSeekBar;

  @NonNull
  public final TextView tvLiveFilterConfirm;

  @NonNull
  public final TextView tvLiveFilterRestoreDefault;

  @NonNull
  public final TextView tvLiveFilterTitle;

  public LayoutInscriptionLiveFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveFilterClose, @NonNull LinearLayout llRestoreConfirmContainer,
      @NonNull LinearLayout llSeekBarContainer, @NonNull ListView lvPublicChainSelectionList,
      @NonNull RelativeLayout rlListViewContainer, @NonNull TextThumbSeekBar sbLiveFilterSeekBar,
      @NonNull TextView tvLiveFilterConfirm, @NonNull TextView tvLiveFilterRestoreDefault,
      @NonNull TextView tvLiveFilterTitle) {
    this.rootView = rootView;
    this.ivLiveFilterClose = ivLiveFilterClose;
    this.llRestoreConfirmContainer = llRestoreConfirmContainer;
    this.llSeekBarContainer = llSeekBarContainer;
    this.lvPublicChainSelectionList = lvPublicChainSelectionList;
    this.rlListViewContainer = rlListViewContainer;
    this.sbLiveFilterSeekBar = sbLiveFilterSeekBar;
    this.tvLiveFilterConfirm = tvLiveFilterConfirm;
    this.tvLiveFilterRestoreDefault = tvLiveFilterRestoreDefault;
    this.tvLiveFilterTitle = tvLiveFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInscriptionLiveFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionLiveFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call and attaching is done by addView below, so bind
    // runs on the layout's own root either way. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_inscription_live_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionLiveFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and each miss jumps past the return to the error path.
    // E.g. with only sb_live_filter_seek_bar and tv_live_filter_title missing, the exception names
    // sb_live_filter_seek_bar because it is checked first.
    missingId: {
      id = R.id.iv_live_filter_close;
      ImageView ivLiveFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFilterClose == null) {
        break missingId;
      }

      id = R.id.ll_restore_confirm_container;
      LinearLayout llRestoreConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRestoreConfirmContainer == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar_container;
      LinearLayout llSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.lv_public_chain_selection_list;
      ListView lvPublicChainSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (lvPublicChainSelectionList == null) {
        break missingId;
      }

      id = R.id.rl_list_view_container;
      RelativeLayout rlListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListViewContainer == null) {
        break missingId;
      }

      id = R.id.sb_live_filter_seek_bar;
      // The result is assigned to a TextThumbSeekBar variable, so a view under this id of any
      // other type fails here with ClassCastException instead of the missing-view error.
      TextThumbSeekBar sbLiveFilterSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbLiveFilterSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_live_filter_confirm;
      TextView tvLiveFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFilterConfirm == null) {
        break missingId;
      }

      id = R.id.tv_live_filter_restore_default;
      TextView tvLiveFilterRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFilterRestoreDefault == null) {
        break missingId;
      }

      id = R.id.tv_live_filter_title;
      TextView tvLiveFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFilterTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast requires the layout's top-level view to be a
      // LinearLayout.
      return new LayoutInscriptionLiveFilterDialogBinding((LinearLayout) rootView,
          ivLiveFilterClose, llRestoreConfirmContainer, llSeekBarContainer,
          lvPublicChainSelectionList, rlListViewContainer, sbLiveFilterSeekBar, tvLiveFilterConfirm,
          tvLiveFilterRestoreDefault, tvLiveFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
