/*
 * Wraps the dialog_nft_item_operation layout, exposing two buttons whose names refer to details
 * and transfer. inflate creates the view tree and hands its root to bind. bind looks up both ids
 * in order and returns a binding only when both buttons exist. A missing id becomes a
 * NullPointerException with its resource name. getRoot gives the LinearLayout to show.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNftItemOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnTransfer;

  /**
   * Assigns the views as given, without lookups or null checks.
   */
  public DialogNftItemOperationBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull Button btnTransfer) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnTransfer = btnTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates parentless and unattached, so the root's layout_ attributes produce no params.
   */
  @NonNull
  public static DialogNftItemOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not parent; the later addView fails
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_nft_item_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftItemOperationBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_details;
      // Generic lookup; a non-Button view under btn_details throws ClassCastException at this
      // assignment.
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogNftItemOperationBinding((LinearLayout) rootView, btnDetails, btnTransfer);
    }
    // id names the lookup that broke out; with btn_details missing, btn_transfer is never searched
    // and the message names <package>:id/btn_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
