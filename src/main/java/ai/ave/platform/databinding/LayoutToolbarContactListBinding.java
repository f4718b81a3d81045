/*
 * Holds typed references to the views of the layout_toolbar_contact_list layout: two radio
 * buttons, their radio group, a close button, left and right labels and a divider. The inflate
 * methods create the tree and hand its root to bind. bind resolves every child by id in a fixed
 * order and builds the instance, or throws naming the first one not found. The views are kept in
 * final fields, so an instance always refers to the tree it was bound from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarContactListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbtnContactList;

  @NonNull
  public final RadioButton rbtnWalletList;

  /**
   * Found by its own id, apart from the two radio buttons, so the group and both buttons must each
   * exist under the root.
   */
  @NonNull
  public final RadioGroup rgListCategory;

  /**
   * Bound as an ImageButton despite the tv prefix; a view of another type under tv_page_close
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageButton tvPageClose;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageRight;

  /**
   * Any view type is accepted here, because only the View type is required.
   */
  @NonNull
  public final View viewToolbarDivider;

  public LayoutToolbarContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbtnContactList, @NonNull RadioButton rbtnWalletList,
      @NonNull RadioGroup rgListCategory, @NonNull ImageButton tvPageClose,
      @NonNull TextView tvPageLeft, @NonNull TextView tvPageRight,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.rbtnContactList = rbtnContactList;
    this.rbtnWalletList = rbtnWalletList;
    this.rgListCategory = rgListCategory;
    this.tvPageClose = tvPageClose;
    this.tvPageLeft = tvPageLeft;
    this.tvPageRight = tvPageRight;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false, so bind receives this
    // toolbar's root and not the parent.
    View root = inflater.inflate(R.layout.layout_toolbar_contact_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarContactListBinding bind(@NonNull View rootView) {
    int id;
    // The radio buttons are searched first, then the group, close button, labels and divider. id
    // holds the current target, so a break reports only the earliest missing view.
    missingId: {
      id = R.id.rbtn_contact_list;
      RadioButton rbtnContactList = ViewBindings.findChildViewById(rootView, id);
      if (rbtnContactList == null) {
        break missingId;
      }

      id = R.id.rbtn_wallet_list;
      RadioButton rbtnWalletList = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWalletList == null) {
        break missingId;
      }

      id = R.id.rg_list_category;
      RadioGroup rgListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgListCategory == null) {
        break missingId;
      }

      id = R.id.tv_page_close;
      ImageButton tvPageClose = ViewBindings.findChildViewById(rootView, id);
      if (tvPageClose == null) {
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

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new LayoutToolbarContactListBinding((RelativeLayout) rootView, rbtnContactList,
          rbtnWalletList, rgListCategory, tvPageClose, tvPageLeft, tvPageRight, viewToolbarDivider);
    }
    // Example: if rg_list_category is absent while both buttons exist, id equals
    // R.id.rg_list_category, and the exception names it in the package:id/rg_list_category form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
