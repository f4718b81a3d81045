/*
 * Holds typed references to the six required child views of the layout_add_wallet_item layout,
 * whose root is a ConstraintLayout: two ImageViews, a LinearLayout and three TextViews. inflate
 * creates the view tree and passes it to bind. bind checks each id in order, builds the binding
 * only if all are found, and otherwise throws naming the first one that was not. getRoot returns
 * the ConstraintLayout, so a caller adds that view to the screen.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and filled once, so any reference read from a binding stays valid for the
 * whole life of its view tree.
 */
public final class LayoutAddWalletItemBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings.
   * bind's cast depends on this.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checks. bind is where their presence is enforced.
   */
  public LayoutAddWalletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivType, @NonNull LinearLayout llTitle,
      @NonNull TextView tvContent, @NonNull TextView tvRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the item detached and without parent layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, and false makes the call return the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.layout_add_wallet_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddWalletItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // At each failed lookup, id still holds the id that failed, and the break skips the return.
    // The binding is built only after ivArrow, ivType, llTitle, tvContent, tvRecommend and tvTitle
    // are all found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // llTitle is bound as a container. The views inside it are not checked here.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the view tree's root is not a ConstraintLayout.
      return new LayoutAddWalletItemBinding((ConstraintLayout) rootView, ivArrow, ivType, llTitle,
          tvContent, tvRecommend, tvTitle);
    }
    // The message uses the resource name of the first view that was not found, for example
    // package:id/tv_recommend, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
