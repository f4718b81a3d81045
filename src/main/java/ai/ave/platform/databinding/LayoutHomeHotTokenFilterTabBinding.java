/*
 * Binds layout_home_hot_token_filter_tab, whose LinearLayout root holds one required TextView, to
 * a small holder. inflate creates the tree and hands it to bind. bind looks up
 * tv_hot_token_filter_chain_name and either wraps it together with the root or throws.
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

public final class LayoutHomeHotTokenFilterTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHotTokenFilterChainName;

  public LayoutHomeHotTokenFilterTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotTokenFilterChainName) {
    this.rootView = rootView;
    this.tvHotTokenFilterChainName = tvHotTokenFilterChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHotTokenFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHotTokenFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly with
    // no check.
    View root = inflater.inflate(R.layout.layout_home_hot_token_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHotTokenFilterTabBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the missing-ID exception is thrown inline
    // and names this ID by its full resource name.
    int id = R.id.tv_hot_token_filter_chain_name;
    TextView tvHotTokenFilterChainName = ViewBindings.findChildViewById(rootView, id);
    if (tvHotTokenFilterChainName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a LinearLayout and throws a ClassCastException
    // otherwise.
    return new LayoutHomeHotTokenFilterTabBinding((LinearLayout) rootView,
        tvHotTokenFilterChainName);
  }
}
