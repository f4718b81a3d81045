/*
 * Inflates the item_wallet_group_manager row and gathers four required children: edit, delete and
 * drag frames plus a name label. The flow runs inflate, then bind, then the constructor. bind
 * looks up the children one at a time and leaves the labelled block at the first one that is
 * missing. The exception it then throws names that missing child, so a layout change that drops or
 * renames one of these ids fails right away with a clear message.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletGroupManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final TextView name;

  public ItemWalletGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout editLayout, @NonNull FrameLayout deleteLayout,
      @NonNull FrameLayout dragLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.deleteLayout = deleteLayout;
    this.dragLayout = dragLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root layout params for that parent.
    // Adding the view is done separately, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.item_wallet_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletGroupManagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break this still holds the
    // failed id. For example, if fl_edit is found but fm_delete is not, the message names
    // fm_delete, and fm_drag and tv_name are never looked up.
    int id;
    missingId: {
      id = R.id.fl_edit;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.fm_delete;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.fm_drag;
      FrameLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemWalletGroupManagerBinding((ConstraintLayout) rootView, editLayout,
          deleteLayout, dragLayout, name);
    }
    // getResourceName turns the int id into a full name of the form package:type/entry, for use in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
