/*
 * Holds the four TextViews of the dialog_wallet_detail_export layout, each found once by ID and
 * exposed as a final field. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind checks the four IDs in turn and either returns a complete binding or throws,
 * naming the first ID that is absent.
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

public final class DialogWalletDetailExportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView titleText;

  public DialogWalletDetailExportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView contentText, @NonNull TextView copyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.copyText = copyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletDetailExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletDetailExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the root is added to
    // parent afterwards, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_wallet_detail_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletDetailExportBinding bind(@NonNull View rootView) {
    int id;
    // If tv_cancel is found but tv_content is not, the break leaves id as R.id.tv_content, and
    // that ID's name goes into the exception.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Binding requires the root to be a LinearLayout; a root of any other type fails this cast
      // with ClassCastException.
      return new DialogWalletDetailExportBinding((LinearLayout) rootView, cancelText, contentText,
          copyText, titleText);
    }
    // The numeric ID is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
