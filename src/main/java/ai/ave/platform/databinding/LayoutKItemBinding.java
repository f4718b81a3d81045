/*
 * Gives typed access to the single-text item layout: a LinearLayout root holding one TextView
 * found under tv_k_item. inflate inflates the layout and passes the root to bind, which builds the
 * binding or throws if that text view is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for layout_k_item.xml.
 */
public final class LayoutKItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView kItemText;

  public LayoutKItemBinding(@NonNull LinearLayout rootView, @NonNull TextView kItemText) {
    this.rootView = rootView;
    this.kItemText = kItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is added to only when attachToParent is true,
    // and then it must be non-null.
    View root = inflater.inflate(R.layout.layout_k_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_k_item is absent, the break leaves id set to it, so the exception reports that
    // resource name.
    missingId: {
      id = R.id.tv_k_item;
      TextView kItemText = ViewBindings.findChildViewById(rootView, id);
      if (kItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout and the child a TextView, or a ClassCastException is
      // thrown.
      return new LayoutKItemBinding((LinearLayout) rootView, kItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
