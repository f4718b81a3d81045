/*
 * Binds the item_inscription_chain_selection layout, exposing its LinearLayout root, a CheckBox
 * and an ImageView. inflate creates the view, and bind finds cb_live_filter_chain and then
 * iv_live_filter_chain_icon. It returns a binding only when both are present and otherwise throws
 * a NullPointerException with the missing resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInscriptionChainSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding only holds a reference to this CheckBox; the checked state is kept by the view
   * itself.
   */
  @NonNull
  public final CheckBox cbLiveFilterChain;

  @NonNull
  public final ImageView ivLiveFilterChainIcon;

  public ItemInscriptionChainSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLiveFilterChain, @NonNull ImageView ivLiveFilterChainIcon) {
    this.rootView = rootView;
    this.cbLiveFilterChain = cbLiveFilterChain;
    this.ivLiveFilterChainIcon = ivLiveFilterChainIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInscriptionChainSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInscriptionChainSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root, not the parent, is passed to bind.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inscription_chain_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInscriptionChainSelectionBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup. If the icon is missing but the CheckBox is found, the
    // message names iv_live_filter_chain_icon.
    int id;
    missingId: {
      id = R.id.cb_live_filter_chain;
      CheckBox cbLiveFilterChain = ViewBindings.findChildViewById(rootView, id);
      if (cbLiveFilterChain == null) {
        break missingId;
      }

      id = R.id.iv_live_filter_chain_icon;
      ImageView ivLiveFilterChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFilterChainIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemInscriptionChainSelectionBinding((LinearLayout) rootView, cbLiveFilterChain,
          ivLiveFilterChainIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
