/*
 * Gives typed access to the second wallet title toolbar, which exposes only a back image under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which finds that
 * single view by ID or throws an error naming it.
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

public final class LayoutToolbarWalletTitleV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletDetailPageBackV2;

  /**
   * Stores the root and the back image as given; only bind checks that the image exists.
   */
  public LayoutToolbarWalletTitleV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletDetailPageBackV2) {
    this.rootView = rootView;
    this.ivWalletDetailPageBackV2 = ivWalletDetailPageBackV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarWalletTitleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is attached here by addView.
   */
  @NonNull
  public static LayoutToolbarWalletTitleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_wallet_title_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWalletTitleV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required view; if it is absent, the break leads straight to the error below.
      id = R.id.iv_wallet_detail_page_back_v2;
      ImageView ivWalletDetailPageBackV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailPageBackV2 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutToolbarWalletTitleV2Binding((LinearLayout) rootView,
          ivWalletDetailPageBackV2);
    }
    // The resource name of the ID makes the failure message readable, ending in
    // id/iv_wallet_detail_page_back_v2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
