/*
 * Binds the dialog_add_coin_node layout's title, editable url field and cancel and confirm texts
 * to typed fields. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind resolves the four children in order and throws, naming the first missing id. The root
 * must be a LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddCoinNodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The only EditText here. The lookup result is cast to EditText on assignment, so a view of
   * another class under R.id.tv_dialog_url throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final EditText tvDialogUrl;

  public DialogAddCoinNodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDialogTitle, @NonNull EditText tvDialogUrl) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogUrl = tvDialogUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCoinNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialog content is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCoinNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root. A true attachToParent then calls addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_coin_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCoinNodeBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If tv_cancel and tv_confirm resolve but tv_dialog_title
    // does not, id stays at R.id.tv_dialog_title for the message.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_url;
      EditText tvDialogUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUrl == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogAddCoinNodeBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDialogTitle, tvDialogUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
