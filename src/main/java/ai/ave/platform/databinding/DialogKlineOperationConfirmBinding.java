/*
 * Binds the dialog_kline_operation_confirm layout to a holder with three text views: cancel,
 * delete and message. inflate produces the view tree, and bind resolves the three ids against its
 * root, returning the holder only if all are found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogKlineOperationConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView messageView;

  public DialogKlineOperationConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView deleteView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlineOperationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineOperationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is left to the addView call, so the
    // view is never added twice; that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kline_operation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlineOperationConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order tv_cancel, tv_delete, tv_message. The first null breaks out with
    // id left at that entry, and the views after it are never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new DialogKlineOperationConfirmBinding((LinearLayout) rootView, cancelView, deleteView,
          messageView);
    }
    // This line is reached only through a break, so the thrown NullPointerException reports
    // exactly one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
