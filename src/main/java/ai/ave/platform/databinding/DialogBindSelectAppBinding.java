/*
 * Exposes the four text views of the dialog_bind_select_app layout, reached through inflate or
 * through bind on a LinearLayout root. bind fails with a NullPointerException naming the first id
 * it cannot find, so any binding it returns has all four views.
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

/**
 * Final fields make each instance a fixed snapshot of one inflated view tree; a new inflation
 * needs a new binding.
 */
public final class DialogBindSelectAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBindBtok;

  @NonNull
  public final TextView tvBindTelegram;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvSelectCancel;

  public DialogBindSelectAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindBtok,
      @NonNull TextView tvBindTelegram, @NonNull TextView tvBindTitle,
      @NonNull TextView tvSelectCancel) {
    this.rootView = rootView;
    this.tvBindBtok = tvBindBtok;
    this.tvBindTelegram = tvBindTelegram;
    this.tvBindTitle = tvBindTitle;
    this.tvSelectCancel = tvSelectCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated against parent for
   * its LayoutParams but is added only by the explicit addView.
   */
  @NonNull
  public static DialogBindSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSelectAppBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order tv_bind_btok, tv_bind_telegram, tv_bind_title, tv_select_cancel. If
    // only tv_bind_title is absent, the first two succeed and the error names tv_bind_title.
    missingId: {
      id = R.id.tv_bind_btok;
      TextView tvBindBtok = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBtok == null) {
        break missingId;
      }

      id = R.id.tv_bind_telegram;
      TextView tvBindTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTelegram == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_cancel;
      TextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogBindSelectAppBinding((LinearLayout) rootView, tvBindBtok, tvBindTelegram,
          tvBindTitle, tvSelectCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
