/*
 * Maps the dialog_lp_detail layout onto a holder with a close icon, a ListView of details and a
 * text view, all under a LinearLayout root. Construction goes inflate, then bind. bind searches
 * the three ids below the root and throws naming the first absent one, so a holder it returns has
 * every reference set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLpDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView detailsList;

  @NonNull
  public final TextView moreView;

  public DialogLpDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ListView detailsList, @NonNull TextView moreView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.detailsList = detailsList;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params for the root. The
    // addView below does the attach, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_lp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLpDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_dialog_close;
      // findChildViewById is generic, so the cast to each field's type happens on assignment. A
      // view with the right id but a different class raises ClassCastException instead of taking
      // the missing-id path.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lv_details;
      ListView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.lv_more;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      return new DialogLpDetailBinding((LinearLayout) rootView, closeIcon, detailsList, moreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
