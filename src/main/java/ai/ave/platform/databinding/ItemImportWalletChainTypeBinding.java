/*
 * Binds the item_import_wallet_chain_type layout, giving typed access to its LinearLayout root and
 * four children: two ImageViews, a TextView and a Space. inflate creates the view and hands it to
 * bind. bind finds each child by ID in turn and builds the binding only if all four exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImportWalletChainTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final ImageView ivCurrentFlag;

  @NonNull
  public final TextView tvChainName;

  /**
   * Despite its tv prefix, this field holds a Space, so it has no text to set, and bind looks it
   * up as a Space.
   */
  @NonNull
  public final Space tvChainNameFull;

  public ItemImportWalletChainTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainIcon, @NonNull ImageView ivCurrentFlag,
      @NonNull TextView tvChainName, @NonNull Space tvChainNameFull) {
    this.rootView = rootView;
    this.ivChainIcon = ivChainIcon;
    this.ivCurrentFlag = ivCurrentFlag;
    this.tvChainName = tvChainName;
    this.tvChainNameFull = tvChainNameFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportWalletChainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the item root that bind
    // expects. Attaching happens separately below when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_import_wallet_chain_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportWalletChainTypeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break leaves the first missing ID here for the error
    // message.
    int id;
    missingId: {
      id = R.id.iv_chain_icon;
      ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_flag;
      ImageView ivCurrentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentFlag == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_chain_name_full;
      Space tvChainNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvChainNameFull == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is another type.
      return new ItemImportWalletChainTypeBinding((LinearLayout) rootView, ivChainIcon,
          ivCurrentFlag, tvChainName, tvChainNameFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
