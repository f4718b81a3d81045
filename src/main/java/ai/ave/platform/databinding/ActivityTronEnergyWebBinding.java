/*
 * Binds a layout made of a LinearLayout root, an included toolbar and a BridgeWebView, with the
 * same inflate-then-bind flow as the other bindings. bind first finds the toolbar and wraps it in
 * its own LayoutToolbarBinding, then finds the web view; either one missing ends in an exception
 * that names its ID.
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
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityTronEnergyWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own child views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding viewToolbar;

  @NonNull
  public final BridgeWebView wvContent;

  public ActivityTronEnergyWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding viewToolbar, @NonNull BridgeWebView wvContent) {
    this.rootView = rootView;
    this.viewToolbar = viewToolbar;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTronEnergyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTronEnergyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching is done by hand below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_tron_energy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTronEnergyWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_toolbar;
      // Found as a plain View because LayoutToolbarBinding.bind, not this class, checks the
      // toolbar's own children.
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Runs before the web view lookup, so a missing view inside the toolbar throws from
      // LayoutToolbarBinding.bind even when wv_content is present.
      LayoutToolbarBinding binding_viewToolbar = LayoutToolbarBinding.bind(viewToolbar);

      id = R.id.wv_content;
      BridgeWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityTronEnergyWebBinding((LinearLayout) rootView, binding_viewToolbar,
          wvContent);
    }
    // Reached only after a break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
