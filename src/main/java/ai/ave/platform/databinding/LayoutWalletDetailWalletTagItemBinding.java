/*
 * Binds the layout_wallet_detail_wallet_tag_item layout, whose LinearLayout root holds one
 * required ImageView. Both inflate overloads pass the inflated root to bind, which fails with
 * NullPointerException naming iv_wallet_detail_wallet_tag if that view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletDetailWalletTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletDetailWalletTag;

  public LayoutWalletDetailWalletTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletDetailWalletTag) {
    this.rootView = rootView;
    this.ivWalletDetailWalletTag = ivWalletDetailWalletTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailWalletTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes yield no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailWalletTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_wallet_tag_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailWalletTagItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_wallet_detail_wallet_tag;
      // The lookup searches the descendants of rootView rather than rootView itself, so a root
      // carrying this id does not satisfy it.
      ImageView ivWalletDetailWalletTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailWalletTag == null) {
        break missingId;
      }

      // Cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutWalletDetailWalletTagItemBinding((LinearLayout) rootView,
          ivWalletDetailWalletTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
