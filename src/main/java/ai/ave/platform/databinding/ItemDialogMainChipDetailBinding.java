/*
 * Wraps an item layout whose root LinearLayout is the only view exposed, so binding needs no child
 * lookups. Inflate passes the inflated root straight to bind, which only checks it for null and
 * casts it.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogMainChipDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDialogMainChipDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMainChipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMainChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so its layout params fit, then attached only when the caller
    // asks.
    View root = inflater.inflate(R.layout.item_dialog_main_chip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMainChipDetailBinding bind(@NonNull View rootView) {
    // An explicit guard: with no child lookups, nothing else would reject a null root, because
    // casting null succeeds and would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDialogMainChipDetailBinding((LinearLayout) rootView);
  }
}
