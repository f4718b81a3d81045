/*
 * Binds the dialog_wallet_gas layout, exposing its LinearLayout root together with a close
 * ImageView and a gas ListView. inflate builds the layout and calls bind. bind finds the two
 * children by ID and throws, naming whichever one is absent first.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletGasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView gasList;

  public DialogWalletGasBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ListView gasList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.gasList = gasList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletGasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout_* attributes on the root are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachment happens only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletGasBinding bind(@NonNull View rootView) {
    int id;
    // The label marks where a failed lookup goes: breaking out lands on the exception code, and id
    // then still names the view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_wallet_gas;
      ListView gasList = ViewBindings.findChildViewById(rootView, id);
      if (gasList == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a LinearLayout.
      return new DialogWalletGasBinding((LinearLayout) rootView, closeIcon, gasList);
    }
    // The numeric ID is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
