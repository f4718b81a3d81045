/*
 * Wraps the fragment_verify_email layout, a LinearLayout root with a Button, an EditText and two
 * TextViews, as final typed fields. Inflating through either inflate overload, or binding an
 * existing view, leads to bind, which finds the four children by id and throws if any is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Stores the views unchecked; only bind ensures they were found under the same root.
   */
  public FragmentVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtInviteCode, @NonNull TextView tvGetCode, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtInviteCode = edtInviteCode;
    this.tvGetCode = tvGetCode;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; a true attachToParent then adds
    // the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btn_confirm, edt_invite_code, tv_get_code, tv_send_code, and id
    // always holds the id of the lookup in progress. A break therefore reports the earliest
    // missing view; if btn_confirm and tv_send_code are both absent, only btn_confirm is named.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_invite_code;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // All four children were found; the root must still be a LinearLayout for this cast to
      // succeed.
      return new FragmentVerifyEmailBinding((LinearLayout) rootView, btnConfirm, edtInviteCode,
          tvGetCode, tvSendCode);
    }
    // The resource name, such as ai.ave.platform:id/btn_confirm, makes the message point to the
    // exact id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
