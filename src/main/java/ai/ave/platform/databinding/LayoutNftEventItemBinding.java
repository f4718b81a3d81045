/*
 * Binds an NFT event list row to its check icon and name text. Inflate builds the row and passes
 * it to bind. Bind finds both children by ID and throws on the first one missing. Only after both
 * are found does it create the binding with the root as a LinearLayout.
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

public final class LayoutNftEventItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView eventNameText;

  public LayoutNftEventItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull TextView eventNameText) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.eventNameText = eventNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNftEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNftEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nft_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNftEventItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leads to the error code, with id still naming the view that
    // failed to resolve.
    missingId: {
      id = R.id.iv_checked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView eventNameText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameText == null) {
        break missingId;
      }

      return new LayoutNftEventItemBinding((LinearLayout) rootView, checkedIcon, eventNameText);
    }
    // Example: a row missing tv_event_name leaves id at R.id.tv_event_name, so the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
