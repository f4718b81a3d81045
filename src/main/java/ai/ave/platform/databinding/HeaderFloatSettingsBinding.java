/*
 * Wraps the header_float_settings layout, a LinearLayout root with a single required Switch.
 * inflate builds the view without letting the inflater attach it and delegates to bind, which
 * returns the binding or throws when btn_show is not found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderFloatSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch showSwitch;

  public HeaderFloatSettingsBinding(@NonNull LinearLayout rootView, @NonNull Switch showSwitch) {
    this.rootView = rootView;
    this.showSwitch = showSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFloatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFloatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.header_float_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFloatSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show;
      Switch showSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other view type fails
      // here with ClassCastException, after the Switch lookup has already succeeded.
      return new HeaderFloatSettingsBinding((LinearLayout) rootView, showSwitch);
    }
    // The message is built from the resource name rather than the raw int, so a missing btn_show
    // is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
