/*
 * Binds the tool list row: a logo image plus name and description text, under a RelativeLayout
 * root. inflate builds it from R.layout.item_tool_list and calls bind. bind returns a binding only
 * when all three children exist, and otherwise throws naming the first one missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Data binding class for layout <code>layout/item_tool_list</code>.
 */
public final class ItemToolListBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The view for the variable <code>tv_desc</code> in this layout.
   */
  @NonNull
  public final TextView desc;

  /**
   * The view for the variable <code>tv_name</code> in this layout.
   */
  @NonNull
  public final TextView name;

  /**
   * The view for the variable <code>iv_logo</code> in this layout.
   */
  @NonNull
  public final ImageView logo;

  /**
   * The parameter order is logo, desc, name, which differs from the order the fields are declared
   * in; bind passes the views in this parameter order.
   */
  public ItemToolListBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView logo,
      @NonNull TextView desc, @NonNull TextView name) {
    this.rootLayout = rootLayout;
    this.logo = logo;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root. If attachToParent
    // is true, the row is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is iv_logo, tv_desc, tv_name; if logo and name are both missing, the
      // message names iv_logo.
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new ItemToolListBinding((RelativeLayout) rootView, logo, desc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
