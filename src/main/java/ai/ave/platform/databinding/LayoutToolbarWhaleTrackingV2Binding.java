/*
 * Gives typed access to the second whale tracking toolbar layout, binding the same eight IDs to
 * the same field types as the non-V2 binding but from its own layout resource. inflate builds that
 * layout and passes the root to bind, or bind is used on an existing tree. bind checks the
 * children in a fixed order and throws, naming the ID, at the first one absent. Code written
 * against one binding's fields can read the other's the same way, though the two classes are
 * separate types.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarWhaleTrackingV2Binding implements ViewBinding {
  /**
   * RelativeLayout root; every other field lies beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTokenChainIcon;

  @NonNull
  public final ImageView ivTokenCopyAddress;

  @NonNull
  public final ImageView ivTokenIcon;

  /**
   * Row holding the address text and copy icon, exposed as a whole so it can be handled as one
   * unit.
   */
  @NonNull
  public final RelativeLayout rlTokenAddress;

  @NonNull
  public final TextView tvPageLeft;

  @NonNull
  public final TextView tvPageRight;

  @NonNull
  public final TextView tvTokenAddress;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Stores the views as passed; only bind guarantees they are present.
   */
  public LayoutToolbarWhaleTrackingV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTokenChainIcon, @NonNull ImageView ivTokenCopyAddress,
      @NonNull ImageView ivTokenIcon, @NonNull RelativeLayout rlTokenAddress,
      @NonNull TextView tvPageLeft, @NonNull TextView tvPageRight,
      @NonNull TextView tvTokenAddress, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.ivTokenChainIcon = ivTokenChainIcon;
    this.ivTokenCopyAddress = ivTokenCopyAddress;
    this.ivTokenIcon = ivTokenIcon;
    this.rlTokenAddress = rlTokenAddress;
    this.tvPageLeft = tvPageLeft;
    this.tvPageRight = tvPageRight;
    this.tvTokenAddress = tvTokenAddress;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static LayoutToolbarWhaleTrackingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView after inflation, so attachToParent true with a null parent
   * fails there.
   */
  @NonNull
  public static LayoutToolbarWhaleTrackingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the non-V2 binding; the lookups below are identical.
    View root = inflater.inflate(R.layout.layout_toolbar_whale_tracking_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWhaleTrackingV2Binding bind(@NonNull View rootView) {
    // Holds the current ID so the error names exactly the view that was missing.
    int id;
    // Any break skips the return and falls through to the throw.
    missingId: {
      id = R.id.iv_token_chain_icon;
      // Checked first, so its absence is reported before any other missing view.
      ImageView ivTokenChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_copy_address;
      ImageView ivTokenCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenCopyAddress == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.rl_token_address;
      RelativeLayout rlTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_page_left;
      TextView tvPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLeft == null) {
        break missingId;
      }

      id = R.id.tv_page_right;
      TextView tvPageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPageRight == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the V2 layout is not a RelativeLayout.
      return new LayoutToolbarWhaleTrackingV2Binding((RelativeLayout) rootView, ivTokenChainIcon,
          ivTokenCopyAddress, ivTokenIcon, rlTokenAddress, tvPageLeft, tvPageRight, tvTokenAddress,
          tvTokenName);
    }
    // Resource name of the missing ID, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at once instead of returning null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
