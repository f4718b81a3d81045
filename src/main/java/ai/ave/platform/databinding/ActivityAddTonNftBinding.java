/*
 * Binds the activity_add_ton_nft layout's views to typed fields, including an included toolbar,
 * which is exposed as its own LayoutToolbarBinding rather than as a plain view. inflate builds the
 * layout and delegates to bind. bind resolves four views and the toolbar container in order and
 * throws, naming the first one that is missing.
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

public final class ActivityAddTonNftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btSure;

  /**
   * Declared as a TextView, not an EditText, so callers only get TextView methods on it.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etToken;

  @NonNull
  public final EditText etTokenId;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityAddTonNftBinding(@NonNull LinearLayout rootView, @NonNull Button btSure,
      @NonNull TextView etAddress, @NonNull EditText etToken, @NonNull EditText etTokenId,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etAddress = etAddress;
    this.etToken = etToken;
    this.etTokenId = etTokenId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTonNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTonNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the layout root. When the caller asks for it, the root is added
    // to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_add_ton_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTonNftBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_token;
      EditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.et_token_id;
      EditText etTokenId = ViewBindings.findChildViewById(rootView, id);
      if (etTokenId == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // The toolbar container is found by tool_bar_vg. LayoutToolbarBinding.bind then resolves
      // that container's own inner views, starting from it.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(toolBarVg);

      return new ActivityAddTonNftBinding((LinearLayout) rootView, btSure, etAddress, etToken,
          etTokenId, toolbar);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
