/*
 * Wraps the root LinearLayout of the fragment_import_wallet_set_name layout and binds no child
 * views, so inflate and bind only produce and check that single root.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentImportWalletSetNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentImportWalletSetNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportWalletSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportWalletSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root itself is returned, and attaches by hand
    // afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_import_wallet_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportWalletSetNameBinding bind(@NonNull View rootView) {
    // No child lookup here would dereference rootView, so this explicit check is what stops a null
    // root from being stored, since the cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentImportWalletSetNameBinding((LinearLayout) rootView);
  }
}
