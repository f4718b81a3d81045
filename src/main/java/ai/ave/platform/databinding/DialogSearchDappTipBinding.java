/*
 * Holds typed references to the views of the dialog_search_dapp_tip layout: a logo, title and two
 * text lines, plus two rows of cancel and confirm buttons, one row named for high-risk operation.
 * inflate creates the layout and passes its root to bind, and bind fills each final field by id
 * under that root. When a required id is absent, bind throws instead of returning a partly filled
 * binding. getRoot exposes the LinearLayout root.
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

/**
 * Fields are final and set only in the constructor, so each binding belongs to exactly the one
 * view tree given to bind.
 */
public final class DialogSearchDappTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipsLogo;

  @NonNull
  public final LinearLayout llHighRiskOperation;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * These fields are typed Button even though their names start with tv, so a layout that declares
   * these ids with a different widget type fails when the found view is assigned here.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final Button tvHighRiskCancel;

  /**
   * The two confirm buttons are separate views with separate ids, so each one needs its own
   * reference here.
   */
  @NonNull
  public final Button tvHighRiskConfirm;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvUrlAddress;

  @NonNull
  public final TextView tvUrlDesc;

  public DialogSearchDappTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipsLogo,
      @NonNull LinearLayout llHighRiskOperation, @NonNull LinearLayout llOperation,
      @NonNull Button tvCancel, @NonNull Button tvConfirm, @NonNull Button tvHighRiskCancel,
      @NonNull Button tvHighRiskConfirm, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvUrlAddress, @NonNull TextView tvUrlDesc) {
    this.rootView = rootView;
    this.ivTipsLogo = ivTipsLogo;
    this.llHighRiskOperation = llHighRiskOperation;
    this.llOperation = llOperation;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHighRiskCancel = tvHighRiskCancel;
    this.tvHighRiskConfirm = tvHighRiskConfirm;
    this.tvTipsTitle = tvTipsTitle;
    this.tvUrlAddress = tvUrlAddress;
    this.tvUrlDesc = tvUrlDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchDappTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDappTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when attachToParent is true, adds the root to the parent
    // afterwards; a null parent together with true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_dapp_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDappTipBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first id that findChildViewById cannot find among rootView's
    // descendants, so the constructor below runs only when all ten are present.
    missingId: {
      id = R.id.iv_tips_logo;
      ImageView ivTipsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLogo == null) {
        break missingId;
      }

      id = R.id.ll_high_risk_operation;
      LinearLayout llHighRiskOperation = ViewBindings.findChildViewById(rootView, id);
      if (llHighRiskOperation == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      // The lookup finds this id as a Button; the tv prefix in its name does not change the type
      // it is bound as.
      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_high_risk_cancel;
      Button tvHighRiskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRiskCancel == null) {
        break missingId;
      }

      id = R.id.tv_high_risk_confirm;
      Button tvHighRiskConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvHighRiskConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_url_address;
      TextView tvUrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlAddress == null) {
        break missingId;
      }

      id = R.id.tv_url_desc;
      TextView tvUrlDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlDesc == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even when every child id
      // was found.
      return new DialogSearchDappTipBinding((LinearLayout) rootView, ivTipsLogo, llHighRiskOperation,
          llOperation, tvCancel, tvConfirm, tvHighRiskCancel, tvHighRiskConfirm, tvTipsTitle,
          tvUrlAddress, tvUrlDesc);
    }
    // Reached only through a break, so id names the missing view; the resource name makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
