/*
 * Binds activity_import_observe: a confirm button, address and name fields, a chain row with its
 * icon and label, and an included toolbar wrapped in a nested LayoutToolbarBinding. bind resolves
 * seven children in order and throws on the first one that is missing. inflate only inflates the
 * layout and optionally attaches it before delegating to bind. Callers therefore get either every
 * view or an exception naming the first absent one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImportObserveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final LinearLayout llChain;

  @NonNull
  public final TextView tvChainName;

  /**
   * The field is named toolbar, but bind finds its view under the ID tv_toolbar; that link exists
   * only in bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * edtAddress and edtName share a type, so swapping them here or at the call in bind would
   * compile and bind each field to the other input.
   */
  public ActivityImportObserveBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtAddress, @NonNull EditText edtName, @NonNull ImageView ivChain,
      @NonNull LinearLayout llChain, @NonNull TextView tvChainName,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.ivChain = ivChain;
    this.llChain = llChain;
    this.tvChainName = tvChainName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportObserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportObserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached until the explicit add below; parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_import_observe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportObserveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the error names the earliest missing child. For
    // example, if both edt_name and tv_chain_name are absent, edt_name is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ll_chain;
      LinearLayout llChain = ViewBindings.findChildViewById(rootView, id);
      if (llChain == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The toolbar is looked up last and is wrapped only after its view is found. Anything
      // LayoutToolbarBinding.bind throws passes straight out of this method.
      id = R.id.tv_toolbar;
      View tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(tvToolbar);

      // The cast to LinearLayout fails with ClassCastException if the root has another type.
      return new ActivityImportObserveBinding((LinearLayout) rootView, btnConfirm, edtAddress,
          edtName, ivChain, llChain, tvChainName, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
