/*
 * Binds a token row made of a clear icon and a token text under a LinearLayout root. inflate
 * creates the row from the layout resource and passes it to bind. bind fetches iv_clear and then
 * tv_token, and throws with the resource name of whichever is absent first.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignalTokenItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView token;

  public LayoutSignalTokenItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull TextView token) {
    this.rootView = rootView;
    this.clear = clear;
    this.token = token;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. This lets the
    // method return the row and not parent; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.layout__signal_token_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalTokenItemBinding bind(@NonNull View rootView) {
    // Updated before each search so the failure path can name the id that returned null; if
    // iv_clear is missing, tv_token is not searched.
    int id;
    missingId: {
      id = R.id.iv_clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a LinearLayout root.
      return new LayoutSignalTokenItemBinding((LinearLayout) rootView, clear, token);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
