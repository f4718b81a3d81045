/*
 * Binds the dialog_part_signed_tx layout: a LinearLayout root that holds save and scan buttons, a
 * sign-code image, a tip text and a bottom LinearLayout. inflate always inflates detached and then
 * adds the view to the parent itself if asked. Every path ends in bind, which checks five child
 * ids in a fixed order and throws a NullPointerException carrying the resource name of the first
 * one absent. The root is cast to LinearLayout, so a layout whose top element is another type
 * fails with a ClassCastException instead.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPartSignedTxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivSignCode;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the same object as rootView; no separate child view fills this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSignerTip;

  public DialogPartSignedTxBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnScan, @NonNull ImageView ivSignCode, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout root, @NonNull TextView tvSignerTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.ivSignCode = ivSignCode;
    this.llBottom = llBottom;
    this.root = root;
    this.tvSignerTip = tvSignerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartSignedTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartSignedTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_part_signed_tx, parent, false);
    // Runs only when attachToParent is true, and addView is then called on the parent, so that
    // combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartSignedTxBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.iv_sign_code;
      ImageView ivSignCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSignCode == null) {
        break missingId;
      }

      // ll_bottom is checked after iv_sign_code, so a layout missing both reports iv_sign_code.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_signer_tip;
      TextView tvSignerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignerTip == null) {
        break missingId;
      }

      return new DialogPartSignedTxBinding((LinearLayout) rootView, btnSave, btnScan, ivSignCode,
          llBottom, root, tvSignerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
