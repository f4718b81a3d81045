/*
 * Inflates dialog_guide_market_daynight, or wraps a view tree that is already inflated, and holds
 * its LinearLayout root, the ImageView ivMore and the TextView tvDescription. Callers go through
 * inflate or bind; bind finds the two children by ID in order and throws NullPointerException with
 * the resource name of the first one absent. The constructor only copies references, so a
 * successful bind is what ensures they are non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideMarketDaynightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDescription;

  /**
   * No validation happens here; the non-null annotations only document what bind already checks.
   */
  public DialogGuideMarketDaynightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideMarketDaynightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideMarketDaynightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the attach step under this method's control via
    // addView below.
    View root = inflater.inflate(R.layout.dialog_guide_market_daynight, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideMarketDaynightBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: a tree with tv_description but no iv_more breaks out at this first check, and the
      // message names iv_more.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the layout's root must be that type.
      return new DialogGuideMarketDaynightBinding((LinearLayout) rootView, ivMore, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
