package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_choose_multisig_chain_item.
 */
public final class LayoutChooseMultisigChainItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final TextView chainName;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView unsupportedText;

  public LayoutChooseMultisigChainItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIcon, @NonNull TextView chainName, @NonNull ImageView selectedIcon,
      @NonNull TextView unsupportedText) {
    this.rootView = rootView;
    this.chainIcon = chainIcon;
    this.chainName = chainName;
    this.selectedIcon = selectedIcon;
    this.unsupportedText = unsupportedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseMultisigChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseMultisigChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_multisig_chain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseMultisigChainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chain_icon;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.chain_name;
      TextView chainName = ViewBindings.findChildViewById(rootView, id);
      if (chainName == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.unsupported_text;
      TextView unsupportedText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedText == null) {
        break missingId;
      }

      return new LayoutChooseMultisigChainItemBinding((LinearLayout) rootView, chainIcon, chainName,
          selectedIcon, unsupportedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
