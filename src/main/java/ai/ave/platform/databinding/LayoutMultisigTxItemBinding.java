/*
 * Provides typed access to the two icons, the address container and the four labels of a
 * RelativeLayout list item inflated from R.layout.layout_multisig_tx_item. Each inflate overload
 * inflates the layout and delegates to bind. bind resolves the seven ids in order and either
 * builds the holder or throws, naming the first absent id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultisigTxItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivRight;

  /**
   * A LinearLayout found under the root by ll_address. If that id belongs to another view type,
   * bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments mirror field order. ivFlag and ivRight share a type, as do the four TextViews, so
   * swapping them compiles silently.
   */
  public LayoutMultisigTxItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivRight, @NonNull LinearLayout llAddress, @NonNull TextView tvAmount,
      @NonNull TextView tvFromAddress, @NonNull TextView tvSign, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivRight = ivRight;
    this.llAddress = llAddress;
    this.tvAmount = tvAmount;
    this.tvFromAddress = tvFromAddress;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultisigTxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisigTxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching, which keeps the returned root as
    // the item view and lets the caller attach it later.
    View root = inflater.inflate(R.layout.layout_multisig_tx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisigTxItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The flag icon is the first lookup, so a layout missing several ids reports iv_flag before
      // any other.
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the seven children are already non-null
      // at this point.
      return new LayoutMultisigTxItemBinding((RelativeLayout) rootView, ivFlag, ivRight, llAddress,
          tvAmount, tvFromAddress, tvSign, tvTime);
    }
    // For example, a layout without tv_time reaches here with id equal to R.id.tv_time after six
    // successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
