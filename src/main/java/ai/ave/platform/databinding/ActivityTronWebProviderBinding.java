/*
 * Binds a layout with a LinearLayout root that holds two web views: a plain android WebView and a
 * BridgeWebView. inflate delegates to bind, which looks up local_webview and then webview under
 * the root, throwing an exception that names the first missing ID. When both are found, it passes
 * them with the root to the constructor.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityTronWebProviderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the platform WebView, so any WebView subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final WebView localWebview;

  @NonNull
  public final BridgeWebView webview;

  public ActivityTronWebProviderBinding(@NonNull LinearLayout rootView,
      @NonNull WebView localWebview, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.localWebview = localWebview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTronWebProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTronWebProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tron_web_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTronWebProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.local_webview;
      // Looked up before webview, so when both IDs are missing the error names local_webview.
      WebView localWebview = ViewBindings.findChildViewById(rootView, id);
      if (localWebview == null) {
        break missingId;
      }

      id = R.id.webview;
      BridgeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a layout missing either web view
      // reports that missing ID first.
      return new ActivityTronWebProviderBinding((LinearLayout) rootView, localWebview, webview);
    }
    // id still holds the value set before the failed lookup, so the message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
