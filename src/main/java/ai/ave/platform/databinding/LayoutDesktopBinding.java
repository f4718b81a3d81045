/*
 * Wraps a layout_desktop view tree as a LinearLayout root holding an ImageView and a RecyclerView,
 * found once by ID. inflate builds the tree and hands its root to bind, which looks up iv_toggle
 * and then lv_coin and throws naming the first ID it cannot find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDesktopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvCoin;

  @NonNull
  public final ImageView toggle;

  /**
   * Takes toggle before lvCoin, the reverse of the field order, matching the order bind finds them
   * in.
   */
  public LayoutDesktopBinding(@NonNull LinearLayout rootView, @NonNull ImageView toggle,
      @NonNull RecyclerView lvCoin) {
    this.rootView = rootView;
    this.lvCoin = lvCoin;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_desktop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesktopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_toggle;
      // The view under iv_toggle is stored in the toggle field.
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.lv_coin;
      // findChildViewById is generic, so this assignment casts the found view to RecyclerView. A
      // view of another type under lv_coin would throw ClassCastException here.
      RecyclerView lvCoin = ViewBindings.findChildViewById(rootView, id);
      if (lvCoin == null) {
        break missingId;
      }

      return new LayoutDesktopBinding((LinearLayout) rootView, toggle, lvCoin);
    }
    // If iv_toggle is found but lv_coin is missing, id holds R.id.lv_coin, and the message names
    // package:id/lv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
