/*
 * Gives typed access to the views of the dialog_version_update layout. Both inflate methods
 * inflate that layout and pass the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds each of the six required child views and fails on the first one missing.
 * Otherwise it wraps them in an instance whose final fields never change afterwards. getRoot hands
 * back the top view, for example to use as dialog content.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.blur.BlurView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout fmDialogClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadByBrowser;

  @NonNull
  public final TextView tvVersionName;

  public DialogVersionUpdateBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blurView,
      @NonNull Button btnConfirm, @NonNull FrameLayout fmDialogClose, @NonNull TextView tvContent,
      @NonNull TextView tvDownloadByBrowser, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.fmDialogClose = fmDialogClose;
    this.tvContent = tvContent;
    this.tvDownloadByBrowser = tvDownloadByBrowser;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the view is
    // added by hand below. So attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The id is stored in id before each lookup, so a break leaves id on the view that was
    // missing. Only the first missing view is reported: with blurView found and btn_confirm
    // absent, the error names btn_confirm.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fm_dialog_close;
      FrameLayout fmDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (fmDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download_by_browser;
      TextView tvDownloadByBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadByBrowser == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new DialogVersionUpdateBinding((RelativeLayout) rootView, blurView, btnConfirm,
          fmDialogClose, tvContent, tvDownloadByBrowser, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
