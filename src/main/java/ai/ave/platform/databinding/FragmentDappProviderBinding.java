/*
 * Binds the fragment_dapp_provider layout, a FrameLayout root containing an error panel, a
 * risk-control container and three web views of differing types. inflate builds the tree, and bind
 * resolves the five children by id in declaration order. bind throws with the resource name of the
 * first child it cannot find, so an instance is only returned when all five are present. The
 * fields keep the exact view types the callers rely on, such as the bridge and content web view
 * subclasses.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveBridgeWebView;
import ai.ave.platform.view.AveWebView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDappProviderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final FrameLayout riskControlLayout;

  @NonNull
  public final WebView tronLocalWebview;

  @NonNull
  public final AveBridgeWebView tronWebview;

  @NonNull
  public final AveWebView wvContent;

  public FragmentDappProviderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llError, @NonNull FrameLayout riskControlLayout,
      @NonNull WebView tronLocalWebview, @NonNull AveBridgeWebView tronWebview,
      @NonNull AveWebView wvContent) {
    this.rootView = rootView;
    this.llError = llError;
    this.riskControlLayout = riskControlLayout;
    this.tronLocalWebview = tronLocalWebview;
    this.tronWebview = tronWebview;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which keeps the
    // cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_dapp_provider, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; a null one with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappProviderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the exception below to
    // report the first of the five ids that was not found.
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.risk_control_layout;
      FrameLayout riskControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskControlLayout == null) {
        break missingId;
      }

      id = R.id.tron_local_webview;
      // The found view is held as a plain WebView, while the next two lookups require the
      // AveBridgeWebView and AveWebView subclasses; a view of another class under those ids throws
      // ClassCastException at the assignment.
      WebView tronLocalWebview = ViewBindings.findChildViewById(rootView, id);
      if (tronLocalWebview == null) {
        break missingId;
      }

      id = R.id.tron_webview;
      AveBridgeWebView tronWebview = ViewBindings.findChildViewById(rootView, id);
      if (tronWebview == null) {
        break missingId;
      }

      id = R.id.wv_content;
      AveWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the root must be a FrameLayout for this
      // cast to succeed.
      return new FragmentDappProviderBinding((FrameLayout) rootView, llError, riskControlLayout,
          tronLocalWebview, tronWebview, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
