/*
 * Gives typed access to the whale tracking toolbar: the token, chain and copy icons, the address
 * row, the token name and address text, and the left and right page labels. inflate builds the
 * layout and hands its root to bind, or bind is used on an existing tree. bind looks up eight
 * children by ID in a fixed order and throws, naming the ID, at the first one absent. Fields are
 * final and set once per binding.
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

public final class LayoutToolbarWhaleTrackingBinding implements ViewBinding {
  /**
   * RelativeLayout root; all other fields are views found beneath it.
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
   * Container for the address text and copy icon, bound separately so callers can act on the whole
   * row.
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
   * Assigns the views without validation; bind is what ensures none is null.
   */
  public LayoutToolbarWhaleTrackingBinding(@NonNull RelativeLayout rootView,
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
   * Inflates without a parent, so the root has no parent-derived layout params until added.
   */
  @NonNull
  public static LayoutToolbarWhaleTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since attaching happens here through addView.
   */
  @NonNull
  public static LayoutToolbarWhaleTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_whale_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWhaleTrackingBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the error can report the first view not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.iv_token_chain_icon;
      // Lookups run in this order, so if several views are absent the chain icon, when missing, is
      // reported first.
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

      // Same ID name as the left label in the dialog toolbar; each binding searches only its own
      // root, so they do not clash.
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutToolbarWhaleTrackingBinding((RelativeLayout) rootView, ivTokenChainIcon,
          ivTokenCopyAddress, ivTokenIcon, rlTokenAddress, tvPageLeft, tvPageRight, tvTokenAddress,
          tvTokenName);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than building a binding with a null non-null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
