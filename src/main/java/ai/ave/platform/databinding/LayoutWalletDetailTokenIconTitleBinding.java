/*
 * Binds a small layout whose LinearLayout root contains one ImageView found by ID. bind looks up
 * that image and exposes the root twice, as rootView and as titleContainer, which hold the same
 * object.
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

public final class LayoutWalletDetailTokenIconTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortByRecentTransactions;

  /**
   * Not looked up by ID: bind assigns the root itself here, so changes made through titleContainer
   * and through rootView affect the same view.
   */
  @NonNull
  public final LinearLayout titleContainer;

  public LayoutWalletDetailTokenIconTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortByRecentTransactions, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.ivSortByRecentTransactions = ivSortByRecentTransactions;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailTokenIconTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailTokenIconTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_detail_token_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailTokenIconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail; when it returns null, the message names
      // iv_sort_by_recent_transactions.
      id = R.id.iv_sort_by_recent_transactions;
      ImageView ivSortByRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ivSortByRecentTransactions == null) {
        break missingId;
      }

      // A cast of the root, not a search among children; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout titleContainer = (LinearLayout) rootView;

      return new LayoutWalletDetailTokenIconTitleBinding((LinearLayout) rootView,
          ivSortByRecentTransactions, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
