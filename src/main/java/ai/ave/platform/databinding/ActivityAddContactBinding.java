/*
 * Binds the views of the activity_add_contact layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes a root it already inflated straight to
 * bind. bind looks up seven child views in a fixed order and builds the instance only when every
 * one is found. Otherwise it throws, naming the first view that is absent. All fields are final,
 * so an instance never changes after construction.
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

public final class ActivityAddContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtContactWalletAddress;

  @NonNull
  public final EditText edtWalletNoteName;

  @NonNull
  public final ImageView ivContactAddSelectedChainIcon;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llContactAddSelectDown;

  @NonNull
  public final TextView tvContactAddSelectedChainDisplayName;

  /**
   * Stores the views exactly as given and checks none of them. bind is the path that ensures each
   * one is non-null before this runs.
   */
  public ActivityAddContactBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtContactWalletAddress, @NonNull EditText edtWalletNoteName,
      @NonNull ImageView ivContactAddSelectedChainIcon, @NonNull ImageView ivScan,
      @NonNull LinearLayout llContactAddSelectDown,
      @NonNull TextView tvContactAddSelectedChainDisplayName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtContactWalletAddress = edtContactWalletAddress;
    this.edtWalletNoteName = edtWalletNoteName;
    this.ivContactAddSelectedChainIcon = ivContactAddSelectedChainIcon;
    this.ivScan = ivScan;
    this.llContactAddSelectDown = llContactAddSelectDown;
    this.tvContactAddSelectedChainDisplayName = tvContactAddSelectedChainDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root. A given parent is still used to build fitting layout params. Attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the ID that failed, and later lookups are
    // skipped.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_contact_wallet_address;
      EditText edtContactWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtContactWalletAddress == null) {
        break missingId;
      }

      id = R.id.edt_wallet_note_name;
      EditText edtWalletNoteName = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletNoteName == null) {
        break missingId;
      }

      id = R.id.iv_contact_add_selected_chain_icon;
      ImageView ivContactAddSelectedChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAddSelectedChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_contact_add_select_down;
      LinearLayout llContactAddSelectDown = ViewBindings.findChildViewById(rootView, id);
      if (llContactAddSelectDown == null) {
        break missingId;
      }

      id = R.id.tv_contact_add_selected_chain_display_name;
      TextView tvContactAddSelectedChainDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddSelectedChainDisplayName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityAddContactBinding((LinearLayout) rootView, btnConfirm,
          edtContactWalletAddress, edtWalletNoteName, ivContactAddSelectedChainIcon, ivScan,
          llContactAddSelectDown, tvContactAddSelectedChainDisplayName);
    }
    // For example, if edt_wallet_note_name is absent, the first two lookups pass and the third
    // breaks with id set to that ID. The message then names it in the form
    // package:id/edt_wallet_note_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
