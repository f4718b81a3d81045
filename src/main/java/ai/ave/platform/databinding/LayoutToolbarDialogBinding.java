/*
 * Holds typed references to the views of the dialog toolbar layout, so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the layout and passes its root to
 * bind, or call bind directly on a view tree that already exists. bind finds eleven child views by
 * ID in a fixed order and stops at the first one that is absent, throwing an error that names that
 * ID. Once built, every field points at a view inside the tree returned by getRoot.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarDialogBinding implements ViewBinding {
  /**
   * Root of the layout; every other field is a descendant that bind found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchWallet;

  @NonNull
  public final ImageView ivSearchWalletClear;

  @NonNull
  public final LinearLayout llPageIcon;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Typed as an ImageButton despite its prefix, as tvPageIcon below is an ImageView; the field
   * types follow the layout, not the names.
   */
  @NonNull
  public final ImageButton tvPageClose;

  @NonNull
  public final ImageView tvPageIcon;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvPageSpeed;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Stores the views as given without checking them, so any caller other than bind must pass views
   * that really sit under rootView.
   */
  public LayoutToolbarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchWallet, @NonNull ImageView ivSearchWalletClear,
      @NonNull LinearLayout llPageIcon, @NonNull RelativeLayout rlTitleContainer,
      @NonNull ImageButton tvPageClose, @NonNull ImageView tvPageIcon, @NonNull TextView tvPageLeft,
      @NonNull TextView tvPageRight, @NonNull TextView tvPageSpeed, @NonNull TextView tvPageTitle,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.edtSearchWallet = edtSearchWallet;
    this.ivSearchWalletClear = ivSearchWalletClear;
    this.llPageIcon = llPageIcon;
    this.rlTitleContainer = rlTitleContainer;
    this.tvPageClose = tvPageClose;
    this.tvPageIcon = tvPageIcon;
    this.tvPageLeft = tvPageLeft;
    this.tvPageRight = tvPageRight;
    this.tvPageSpeed = tvPageSpeed;
    this.tvPageTitle = tvPageTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Returns the same RelativeLayout given to the constructor; this is the view to add to a parent
   * or window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until someone adds it
   * somewhere.
   */
  @NonNull
  public static LayoutToolbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but the inflater never
   * attaches it; attaching is done here by addView. Passing attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static LayoutToolbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarDialogBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names exactly the view that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error below;
    // finishing the block returns a complete binding.
    missingId: {
      id = R.id.edt_search_wallet;
      // The search covers only views beneath rootView, and views are checked in this order, so if
      // several are missing the error reports the first, here the search field.
      EditText edtSearchWallet = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchWallet == null) {
        break missingId;
      }

      id = R.id.iv_search_wallet_clear;
      ImageView ivSearchWalletClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWalletClear == null) {
        break missingId;
      }

      id = R.id.ll_page_icon;
      LinearLayout llPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPageIcon == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_page_close;
      ImageButton tvPageClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPageClose == null) {
        break missingId;
      }

      id = R.id.tv_page_icon;
      ImageView tvPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIcon == null) {
        break missingId;
      }

      id = R.id.tv_page_left;
      TextView tvPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_right;
      TextView tvPageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRight == null) {
        break missingId;
      }

      id = R.id.tv_page_speed;
      TextView tvPageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutToolbarDialogBinding((RelativeLayout) rootView, edtSearchWallet,
          ivSearchWalletClear, llPageIcon, rlTitleContainer, tvPageClose, tvPageIcon, tvPageLeft,
          tvPageRight, tvPageSpeed, tvPageTitle, viewToolbarDivider);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/tv_page_title, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than building a binding with a null field, since every field is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
