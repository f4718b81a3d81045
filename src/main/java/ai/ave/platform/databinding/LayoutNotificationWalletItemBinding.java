/*
 * Binds a wallet notification row with a FrameLayout root to its unread count text and wallet name
 * text. Inflate builds the row and passes it to bind. Bind finds both children by ID and throws on
 * the first one missing. Only then does it create the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationWalletItemBinding implements ViewBinding {
  /**
   * The row's root, cast to FrameLayout in bind; any other root type throws ClassCastException
   * there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView unreadValueText;

  @NonNull
  public final TextView walletNameText;

  public LayoutNotificationWalletItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView unreadValueText, @NonNull TextView walletNameText) {
    this.rootView = rootView;
    this.unreadValueText = unreadValueText;
    this.walletNameText = walletNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the error code, with id naming the missing view.
    missingId: {
      id = R.id.tv_unread_value;
      TextView unreadValueText = ViewBindings.findChildViewById(rootView, id);
      if (unreadValueText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView walletNameText = ViewBindings.findChildViewById(rootView, id);
      if (walletNameText == null) {
        break missingId;
      }

      return new LayoutNotificationWalletItemBinding((FrameLayout) rootView, unreadValueText,
          walletNameText);
    }
    // Example: if tv_unread_value is absent, the first check breaks, tv_wallet_name is never
    // looked up, and the message names tv_unread_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
