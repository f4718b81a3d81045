/*
 * Binds the empty-result view of token search, exposing its root LinearLayout and a single text
 * view. Inflate builds the layout and passes it to bind, which requires that one child and throws,
 * naming its ID, when the child is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class is binding layout file layout_token_search_result_empty_view.xml.
 * It contains a reference to the TextView with id tv_token_search_result_empty_custom_token.
 * <p>
 * By using this class, you can access the views in the layout file without having to use findViewById().
 */
public final class LayoutTokenSearchResultEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyCustomToken;

  /**
   * Both references are stored without checks; bind is the path that ensures they are non-null.
   */
  public LayoutTokenSearchResultEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyCustomToken) {
    this.rootView = rootView;
    this.emptyCustomToken = emptyCustomToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTokenSearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokenSearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies layout parameters; attaching is done below, so the
    // binding wraps the inflated view and not the parent.
    View root = inflater.inflate(R.layout.layout_token_search_result_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTokenSearchResultEmptyViewBinding bind(@NonNull View rootView) {
    // With only one lookup, tv_token_search_result_empty_custom_token is the only ID this method
    // can ever report as missing.
    int id;
    missingId: {
      id = R.id.tv_token_search_result_empty_custom_token;
      TextView emptyCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (emptyCustomToken == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutTokenSearchResultEmptyViewBinding((LinearLayout) rootView,
          emptyCustomToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
