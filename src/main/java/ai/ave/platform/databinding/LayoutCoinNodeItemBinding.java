/*
 * Holds typed references to a simple coin node row, made up of a name, a url and a bottom line.
 * inflate builds it from R.layout.layout_coin_node_item and passes its root to bind. bind returns
 * an instance only when all three children are found, and otherwise throws, naming the missing id.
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

public final class LayoutCoinNodeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final TextView coinUrlText;

  @NonNull
  public final View bottomLine;

  public LayoutCoinNodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinNameText, @NonNull TextView coinUrlText, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.coinNameText = coinNameText;
    this.coinUrlText = coinUrlText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is this row's own view; attaching happens only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coin_node_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinNodeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_coin_name and tv_coin_url are searched only inside this row's root, so other layouts
      // using the same ids do not interfere.
      id = R.id.tv_coin_name;
      TextView coinNameText = ViewBindings.findChildViewById(rootView, id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.tv_coin_url;
      TextView coinUrlText = ViewBindings.findChildViewById(rootView, id);
      if (coinUrlText == null) {
        break missingId;
      }

      id = R.id.vv_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a LinearLayout.
      return new LayoutCoinNodeItemBinding((LinearLayout) rootView, coinNameText, coinUrlText,
          bottomLine);
    }
    // id still holds the failed lookup, so the message names, for example, vv_bottom_line when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
