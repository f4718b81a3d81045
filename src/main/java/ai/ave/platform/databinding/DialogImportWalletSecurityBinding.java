/*
 * Wraps the dialog_import_wallet_security layout: a LinearLayout root with a confirm button, a
 * close image and three radio buttons. inflate creates the tree and delegates to bind, which
 * resolves all five children by ID. It passes them, together with the root, to the constructor. A
 * missing child stops binding with a NullPointerException, so bind never returns an instance
 * holding a null view reference.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogImportWalletSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbSecurityTipsOne;

  /**
   * Fields and lookups follow alphabetical ID order, so three comes before two here. The public
   * constructor takes its arguments in that same order, which direct callers must respect.
   */
  @NonNull
  public final RadioButton rbSecurityTipsThree;

  @NonNull
  public final RadioButton rbSecurityTipsTwo;

  public DialogImportWalletSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose,
      @NonNull RadioButton rbSecurityTipsOne, @NonNull RadioButton rbSecurityTipsThree,
      @NonNull RadioButton rbSecurityTipsTwo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.rbSecurityTipsOne = rbSecurityTipsOne;
    this.rbSecurityTipsThree = rbSecurityTipsThree;
    this.rbSecurityTipsTwo = rbSecurityTipsTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportWalletSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportWalletSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only when asked, so parent may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_import_wallet_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportWalletSecurityBinding bind(@NonNull View rootView) {
    int id;
    // If rb_security_tips_three is missing, control jumps past the return with id set to that ID,
    // and the check for rb_security_tips_two never runs.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_security_tips_one;
      RadioButton rbSecurityTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (rbSecurityTipsOne == null) {
        break missingId;
      }

      id = R.id.rb_security_tips_three;
      RadioButton rbSecurityTipsThree = ViewBindings.findChildViewById(rootView, id);
      if (rbSecurityTipsThree == null) {
        break missingId;
      }

      id = R.id.rb_security_tips_two;
      RadioButton rbSecurityTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbSecurityTipsTwo == null) {
        break missingId;
      }

      return new DialogImportWalletSecurityBinding((LinearLayout) rootView, btnConfirm, ivClose,
          rbSecurityTipsOne, rbSecurityTipsThree, rbSecurityTipsTwo);
    }
    // The ID is resolved to its resource name only on failure, so the success path does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
