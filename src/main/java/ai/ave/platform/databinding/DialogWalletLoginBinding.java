/*
 * Binds the dialog_wallet_login layout: a LinearLayout root holding four FrameLayouts for creating
 * a wallet, importing a favorite code, importing a wallet and observing a wallet, plus a cancel
 * TextView. inflate builds the layout and forwards its root to bind. bind finds the five children
 * by ID in that order and returns a binding holding all of them. If any is absent, it throws,
 * naming the first ID not found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout createWalletLayout;

  @NonNull
  public final FrameLayout importFavoriteLayout;

  @NonNull
  public final FrameLayout importWalletLayout;

  @NonNull
  public final FrameLayout observeWalletLayout;

  @NonNull
  public final TextView cancelText;

  /**
   * Views are stored exactly as passed; bind is the caller that ensures each one exists under
   * rootView.
   */
  public DialogWalletLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout createWalletLayout, @NonNull FrameLayout importFavoriteLayout,
      @NonNull FrameLayout importWalletLayout, @NonNull FrameLayout observeWalletLayout,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.createWalletLayout = createWalletLayout;
    this.importFavoriteLayout = importFavoriteLayout;
    this.importWalletLayout = importWalletLayout;
    this.observeWalletLayout = observeWalletLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: nothing is attached, and the root's XML layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's own root; the optional attachment
    // is done by the addView call just below.
    View root = inflater.inflate(R.layout.dialog_wallet_login, parent, false);
    if (attachToParent) {
      // parent must not be null here, since it is dereferenced whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup currently running; a break out of this block leaves it set to the ID
    // that returned null, which the code after the block puts into the error message.
    missingId: {
      id = R.id.fl_create_wallet;
      FrameLayout createWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWalletLayout == null) {
        break missingId;
      }

      // This FrameLayout's ID is fl_import_favorite_code, and a view of another class under that
      // ID fails with ClassCastException on assignment.
      id = R.id.fl_import_favorite_code;
      FrameLayout importFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (importFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.fl_import_wallet;
      FrameLayout importWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (importWalletLayout == null) {
        break missingId;
      }

      id = R.id.fl_observe_wallet;
      FrameLayout observeWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (observeWalletLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogWalletLoginBinding((LinearLayout) rootView, createWalletLayout,
          importFavoriteLayout, importWalletLayout, observeWalletLayout, cancelText);
    }
    // The failed ID is converted to its resource name, so the exception text says which of the
    // five views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
