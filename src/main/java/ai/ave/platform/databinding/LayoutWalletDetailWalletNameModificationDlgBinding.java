/*
 * Binds the layout_wallet_detail_wallet_name_modification_dlg layout, which holds an EditText, an
 * ImageView, a LinearLayout and two TextViews under a LinearLayout root. Both inflate overloads
 * inflate that layout and hand the root to bind. bind looks up the five ids in order and
 * constructs the object only after each one is found; otherwise it throws naming the first missing
 * id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletDetailWalletNameModificationDlgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtWalletNameModificationDlgName;

  @NonNull
  public final ImageView ivWalletNameModificationDlgClear;

  @NonNull
  public final LinearLayout llAddTrack;

  @NonNull
  public final TextView tvWalletNameModificationDlgCancel;

  @NonNull
  public final TextView tvWalletNameModificationDlgConfirm;

  /**
   * Assigns the references without any checks; the non-null guarantee comes only from bind, so
   * direct callers must pass views from this same layout.
   */
  public LayoutWalletDetailWalletNameModificationDlgBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtWalletNameModificationDlgName,
      @NonNull ImageView ivWalletNameModificationDlgClear, @NonNull LinearLayout llAddTrack,
      @NonNull TextView tvWalletNameModificationDlgCancel,
      @NonNull TextView tvWalletNameModificationDlgConfirm) {
    this.rootView = rootView;
    this.edtWalletNameModificationDlgName = edtWalletNameModificationDlgName;
    this.ivWalletNameModificationDlgClear = ivWalletNameModificationDlgClear;
    this.llAddTrack = llAddTrack;
    this.tvWalletNameModificationDlgCancel = tvWalletNameModificationDlgCancel;
    this.tvWalletNameModificationDlgConfirm = tvWalletNameModificationDlgConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailWalletNameModificationDlgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailWalletNameModificationDlgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the actual add
    // happens in the branch below.
    View root = inflater.inflate(R.layout.layout_wallet_detail_wallet_name_modification_dlg, parent, false);
    // With a null parent and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_wallet_name_modification_dlg_cancel is absent, the first three lookups
   * succeed and the fourth returns null. The thrown message then ends with that id's resource
   * name, and the confirm view is never looked up.
   */
  @NonNull
  public static LayoutWalletDetailWalletNameModificationDlgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.edt_wallet_name_modification_dlg_name;
      EditText edtWalletNameModificationDlgName = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletNameModificationDlgName == null) {
        break missingId;
      }

      id = R.id.iv_wallet_name_modification_dlg_clear;
      ImageView ivWalletNameModificationDlgClear = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletNameModificationDlgClear == null) {
        break missingId;
      }

      id = R.id.ll_add_track;
      LinearLayout llAddTrack = ViewBindings.findChildViewById(rootView, id);
      if (llAddTrack == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_modification_dlg_cancel;
      TextView tvWalletNameModificationDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNameModificationDlgCancel == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name_modification_dlg_confirm;
      TextView tvWalletNameModificationDlgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNameModificationDlgConfirm == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutWalletDetailWalletNameModificationDlgBinding((LinearLayout) rootView,
          edtWalletNameModificationDlgName, ivWalletNameModificationDlgClear, llAddTrack,
          tvWalletNameModificationDlgCancel, tvWalletNameModificationDlgConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
