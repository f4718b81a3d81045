/*
 * Holds typed references to the views of the fragment_dapp_mine layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up a content FrameLayout, two radio buttons, a radio group and a text view beneath
 * the root, and fails fast with the name of the first one it cannot find. The fields are final, so
 * a returned instance always points at the same views, and getRoot returns the LinearLayout at the
 * top of the tree.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDappMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMineContent;

  @NonNull
  public final RadioButton rbMineFavorite;

  @NonNull
  public final RadioButton rbMineUse;

  @NonNull
  public final RadioGroup rgMineHeadFilter;

  @NonNull
  public final TextView tvMineMore;

  public FragmentDappMineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMineContent, @NonNull RadioButton rbMineFavorite,
      @NonNull RadioButton rbMineUse, @NonNull RadioGroup rgMineHeadFilter,
      @NonNull TextView tvMineMore) {
    this.rootView = rootView;
    this.flMineContent = flMineContent;
    this.rbMineFavorite = rbMineFavorite;
    this.rbMineUse = rbMineUse;
    this.rgMineHeadFilter = rgMineHeadFilter;
    this.tvMineMore = tvMineMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left unattached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params that
    // suit parent while still returning the inflated root rather than parent; attaching, if
    // wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_dapp_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the first absent view; for example, a layout lacking rb_mine_use passes two checks,
    // breaks at the third, and the message below reports rb_mine_use.
    missingId: {
      id = R.id.fl_mine_content;
      FrameLayout flMineContent = ViewBindings.findChildViewById(rootView, id);
      if (flMineContent == null) {
        break missingId;
      }

      id = R.id.rb_mine_favorite;
      RadioButton rbMineFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rbMineFavorite == null) {
        break missingId;
      }

      id = R.id.rb_mine_use;
      RadioButton rbMineUse = ViewBindings.findChildViewById(rootView, id);
      if (rbMineUse == null) {
        break missingId;
      }

      id = R.id.rg_mine_head_filter;
      RadioGroup rgMineHeadFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgMineHeadFilter == null) {
        break missingId;
      }

      id = R.id.tv_mine_more;
      TextView tvMineMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentDappMineBinding((LinearLayout) rootView, flMineContent, rbMineFavorite,
          rbMineUse, rgMineHeadFilter, tvMineMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
