/*
 * Binds the fragment_check layout, a linear layout root holding an error panel and a web view
 * subclass. inflate builds the tree and passes it to bind. bind looks up the two ids in order and
 * builds the binding only if both exist; otherwise it throws NullPointerException with the name of
 * the first id that is missing.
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

public final class FragmentCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final AveWebView wvContent;

  public FragmentCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull AveWebView wvContent) {
    this.rootView = rootView;
    this.llError = llError;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; the parent is used only for layout
    // params, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.wv_content;
      // Looked up only after ll_error was found, so if both views are absent the exception names
      // ll_error.
      AveWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; any other root class throws
      // ClassCastException.
      return new FragmentCheckBinding((LinearLayout) rootView, llError, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
