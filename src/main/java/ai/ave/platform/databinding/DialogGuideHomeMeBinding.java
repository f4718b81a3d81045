/*
 * Inflates dialog_guide_home_me, or binds a view tree that is already inflated, and exposes its
 * RelativeLayout root along with the ImageView ivWallet and the TextView tvName. The inflate
 * overloads delegate to bind, which returns a binding only when both children are found and
 * otherwise throws NullPointerException naming the first missing ID. The fields are final and set
 * once.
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

public final class DialogGuideHomeMeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tvName;

  public DialogGuideHomeMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWallet,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivWallet = ivWallet;
    this.tvName = tvName;
  }

  /**
   * Returns the RelativeLayout itself rather than a plain View, matching the root type this layout
   * must have.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the root's layout attributes become
    // params of the parent's type.
    View root = inflater.inflate(R.layout.dialog_guide_home_me, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomeMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If iv_wallet is missing, the tv_name lookup is skipped and iv_wallet is reported.
      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogGuideHomeMeBinding((RelativeLayout) rootView, ivWallet, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
