/*
 * Wraps the dialog_nft_event_type layout, exposing a close icon and a RecyclerView as non-null
 * fields. inflate builds the tree and passes the root to bind. bind resolves iv_close first and
 * then rv_event_type, and throws a NullPointerException naming whichever is missing. Only when
 * both are found does it build the binding. The RecyclerView comes without an adapter or layout
 * manager from this code; the caller sets those up.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNftEventTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvEventType;

  /**
   * Stores the references unchecked; only bind verifies the views exist.
   */
  public DialogNftEventTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvEventType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvEventType = rvEventType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, no attachment; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogNftEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the dialog root because attach is false; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_nft_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftEventTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_event_type;
      // The RecyclerView type is applied at this assignment, so a different class under
      // rv_event_type throws ClassCastException.
      RecyclerView rvEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvEventType == null) {
        break missingId;
      }

      return new DialogNftEventTypeBinding((LinearLayout) rootView, ivClose, rvEventType);
    }
    // Only a break reaches this: if iv_close exists but rv_event_type does not, the message names
    // <package>:id/rv_event_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
