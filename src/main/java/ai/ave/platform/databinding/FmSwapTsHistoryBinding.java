/*
 * Binds the fm_swap_ts_history layout: a checkbox, a list, a nested toolbar binding and a text
 * view under a LinearLayout root. Both inflate overloads end in bind. bind checks
 * cb_current_token, recyclerView, title and tv_current_symbol in that order and throws
 * NullPointerException naming the first id absent. The toolbar is kept only as a
 * LayoutToolbarBinding built from the view with id title.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FmSwapTsHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox currentTokenCheckBox;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the nested binding made from the view with id title, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding titleBar;

  @NonNull
  public final TextView currentSymbolText;

  public FmSwapTsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox currentTokenCheckBox, @NonNull RecyclerView list,
      @NonNull LayoutToolbarBinding titleBar, @NonNull TextView currentSymbolText) {
    this.rootView = rootView;
    this.currentTokenCheckBox = currentTokenCheckBox;
    this.list = list;
    this.titleBar = titleBar;
    this.currentSymbolText = currentSymbolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSwapTsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSwapTsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root. Manual attaching then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_swap_ts_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSwapTsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_current_token;
      CheckBox currentTokenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (currentTokenCheckBox == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because only the nested binding built from it is stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tv_current_symbol is checked, so it is created even when bind goes on to
      // throw for that id.
      LayoutToolbarBinding binding_titleBar = LayoutToolbarBinding.bind(titleBar);

      id = R.id.tv_current_symbol;
      TextView currentSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (currentSymbolText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException after all
      // lookups have passed.
      return new FmSwapTsHistoryBinding((LinearLayout) rootView, currentTokenCheckBox, list,
          binding_titleBar, currentSymbolText);
    }
    // If tv_current_symbol is absent, the message reads "Missing required view with ID:
    // ai.ave.platform:id/tv_current_symbol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
