/*
 * Binds the fragment_create_wallet_setting_password layout, a scroll view root holding fourteen
 * views: a button, a check box, four text inputs, a linear layout, three text views and three
 * plain views. inflate builds the tree and passes it to bind. bind looks up all thirteen child ids
 * in the alphabetical order of the field names and builds the binding only when every one is
 * present. Otherwise it throws NullPointerException with the resource name of the first id that is
 * absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateWalletSettingPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final EditText edtEvmWalletCount;

  @NonNull
  public final EditText edtPasswordInit;

  @NonNull
  public final EditText edtPasswordRepeat;

  @NonNull
  public final EditText edtWalletName;

  @NonNull
  public final LinearLayout llPasswordSecurityParent;

  @NonNull
  public final TextView tvChildWalletCountTips;

  @NonNull
  public final TextView tvPasswordSecurity;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The three index views are declared as plain View, so bind accepts a view of any class under
   * these ids.
   */
  @NonNull
  public final View vPasswordSecurityIndexOne;

  @NonNull
  public final View vPasswordSecurityIndexThree;

  @NonNull
  public final View vPasswordSecurityIndexTwo;

  /**
   * Parameters follow the alphabetical order of the field names, so vPasswordSecurityIndexThree
   * comes before vPasswordSecurityIndexTwo; both are View, so a swapped call still compiles and
   * assigns the wrong view.
   */
  public FragmentCreateWalletSettingPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbUserAgreement,
      @NonNull EditText edtEvmWalletCount, @NonNull EditText edtPasswordInit,
      @NonNull EditText edtPasswordRepeat, @NonNull EditText edtWalletName,
      @NonNull LinearLayout llPasswordSecurityParent, @NonNull TextView tvChildWalletCountTips,
      @NonNull TextView tvPasswordSecurity, @NonNull TextView tvUserAgreement,
      @NonNull View vPasswordSecurityIndexOne, @NonNull View vPasswordSecurityIndexThree,
      @NonNull View vPasswordSecurityIndexTwo) {
    // Each assignment stores the reference as given; the fields are final, so the binding never
    // points at a different view afterwards.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbUserAgreement = cbUserAgreement;
    this.edtEvmWalletCount = edtEvmWalletCount;
    this.edtPasswordInit = edtPasswordInit;
    this.edtPasswordRepeat = edtPasswordRepeat;
    this.edtWalletName = edtWalletName;
    this.llPasswordSecurityParent = llPasswordSecurityParent;
    this.tvChildWalletCountTips = tvChildWalletCountTips;
    this.tvPasswordSecurity = tvPasswordSecurity;
    this.tvUserAgreement = tvUserAgreement;
    this.vPasswordSecurityIndexOne = vPasswordSecurityIndexOne;
    this.vPasswordSecurityIndexThree = vPasswordSecurityIndexThree;
    this.vPasswordSecurityIndexTwo = vPasswordSecurityIndexTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout params from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentCreateWalletSettingPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWalletSettingPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent serves only to build layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_create_wallet_setting_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWalletSettingPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_user_agreement;
      CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.edt_evm_wallet_count;
      EditText edtEvmWalletCount = ViewBindings.findChildViewById(rootView, id);
      if (edtEvmWalletCount == null) {
        break missingId;
      }

      id = R.id.edt_password_init;
      EditText edtPasswordInit = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordInit == null) {
        break missingId;
      }

      id = R.id.edt_password_repeat;
      EditText edtPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.edt_wallet_name;
      EditText edtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletName == null) {
        break missingId;
      }

      // The linear layout is checked after the four text inputs; if it alone is missing, six
      // lookups succeed and this seventh one breaks.
      id = R.id.ll_password_security_parent;
      LinearLayout llPasswordSecurityParent = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSecurityParent == null) {
        break missingId;
      }

      id = R.id.tv_child_wallet_count_tips;
      TextView tvChildWalletCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChildWalletCountTips == null) {
        break missingId;
      }

      id = R.id.tv_password_security;
      TextView tvPasswordSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSecurity == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.v_password_security_index_one;
      View vPasswordSecurityIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordSecurityIndexOne == null) {
        break missingId;
      }

      // Looked up before the _two id, matching the field order, not the numeric meaning of the
      // names.
      id = R.id.v_password_security_index_three;
      View vPasswordSecurityIndexThree = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordSecurityIndexThree == null) {
        break missingId;
      }

      // If only v_password_security_index_two is missing, twelve lookups succeed and this
      // thirteenth one triggers the exception.
      id = R.id.v_password_security_index_two;
      View vPasswordSecurityIndexTwo = ViewBindings.findChildViewById(rootView, id);
      if (vPasswordSecurityIndexTwo == null) {
        break missingId;
      }

      // After vPasswordSecurityIndexOne, the arguments pass three before two, matching the
      // constructor; the compiler cannot catch a swap because both are View.
      return new FragmentCreateWalletSettingPasswordBinding((ScrollView) rootView, btnConfirm,
          cbUserAgreement, edtEvmWalletCount, edtPasswordInit, edtPasswordRepeat, edtWalletName,
          llPasswordSecurityParent, tvChildWalletCountTips, tvPasswordSecurity, tvUserAgreement,
          vPasswordSecurityIndexOne, vPasswordSecurityIndexThree, vPasswordSecurityIndexTwo);
    }
    // Turns the failing numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never see one with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
