/*
 * Binds the token tag item, a LinearLayout holding a single image view, to typed fields. It
 * inflates R.layout.item_kline_token_tag and looks up iv_tag_icon, failing fast when that view is
 * absent.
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

public final class ItemKlineTokenTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  public ItemKlineTokenTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTagIcon) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineTokenTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineTokenTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; addView attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kline_token_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineTokenTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag_icon;
      // The only lookup, so a break here always reports iv_tag_icon in the exception message
      // below.
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      return new ItemKlineTokenTagBinding((LinearLayout) rootView, ivTagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
