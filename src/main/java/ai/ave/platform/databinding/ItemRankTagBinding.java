/*
 * Wraps the item_rank_tag layout, whose root is a LinearLayout with one ImageView child under
 * iv_tag_icon, and keeps both views in final fields. The inflate overloads build the view tree and
 * pass it to bind. bind finds the child, throws a NullPointerException naming the id when it is
 * absent, and otherwise builds the holder.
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

public final class ItemRankTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  public ItemRankTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      return new ItemRankTagBinding((LinearLayout) rootView, tagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
