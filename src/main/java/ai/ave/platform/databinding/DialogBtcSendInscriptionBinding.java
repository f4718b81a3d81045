/*
 * Wraps the dialog_btc_send_inscription layout, a LinearLayout holding a confirm button and three
 * text views, in final fields. Callers use inflate, which builds the layout and hands it to bind,
 * or call bind on an existing tree. bind verifies the four children in order and throws with the
 * name of the first one that is missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBtcSendInscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView inscriptionInfoText;

  @NonNull
  public final TextView receiveAddressText;

  @NonNull
  public final TextView walletAddressText;

  /**
   * Stores the given views without looking anything up; bind is the caller that guarantees they
   * are non-null.
   */
  public DialogBtcSendInscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView inscriptionInfoText,
      @NonNull TextView receiveAddressText, @NonNull TextView walletAddressText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inscriptionInfoText = inscriptionInfoText;
    this.receiveAddressText = receiveAddressText;
    this.walletAddressText = walletAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives neither parent-derived layout params nor a
   * container.
   */
  @NonNull
  public static DialogBtcSendInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtcSendInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView that follows handles that case.
    View root = inflater.inflate(R.layout.dialog_btc_send_inscription, parent, false);
    // With attachToParent true, a null parent would fail on addView, so callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtcSendInscriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Leaving this block by break is what leads to the exception; success returns from inside it.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_inscription_info;
      TextView inscriptionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionInfoText == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressText == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout to match the type of the
      // rootView field.
      return new DialogBtcSendInscriptionBinding((LinearLayout) rootView, confirmButton,
          inscriptionInfoText, receiveAddressText, walletAddressText);
    }
    // Resolves the missing id to its resource name so the error message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
