/*
 * Binds the activity_bot_wallet_web layout, a LinearLayout root holding an included toolbar and an
 * AveWebView. inflate produces the tree and delegates to bind. bind resolves the toolbar first and
 * then the web view, and returns a binding only when both exist; otherwise it throws with the
 * missing id's resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBotWalletWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AveWebView webView;

  public ActivityBotWalletWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull AveWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotWalletWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotWalletWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, comes back for bind; attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bot_wallet_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotWalletWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout wrapped in its own binding; that nested bind runs before
      // wv_content is searched, so its failures come first.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(viewToolbar);

      id = R.id.wv_content;
      AveWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityBotWalletWebBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
