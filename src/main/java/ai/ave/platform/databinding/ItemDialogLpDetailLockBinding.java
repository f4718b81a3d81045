/*
 * Binds a small item layout holding three text views for a lock count, a lock date and an unlock
 * date. The inflate overloads inflate the layout and pass its root to bind, which resolves the
 * three children in order and builds the instance; the instance keeps only these view references.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogLpDetailLockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLockCount;

  @NonNull
  public final TextView tvLockDate;

  @NonNull
  public final TextView tvUnlockDate;

  public ItemDialogLpDetailLockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLockCount, @NonNull TextView tvLockDate, @NonNull TextView tvUnlockDate) {
    this.rootView = rootView;
    this.tvLockCount = tvLockCount;
    this.tvLockDate = tvLockDate;
    this.tvUnlockDate = tvUnlockDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogLpDetailLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLpDetailLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but defers attaching, so the returned
    // binding's root is the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_dialog_lp_detail_lock, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLpDetailLockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // With three lookups in sequence, a missing tv_lock_date leaves id at R.id.tv_lock_date,
      // which the message then names, and the tv_lock_count already found is discarded.
      id = R.id.tv_lock_count;
      TextView tvLockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCount == null) {
        break missingId;
      }

      id = R.id.tv_lock_date;
      TextView tvLockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDate == null) {
        break missingId;
      }

      id = R.id.tv_unlock_date;
      TextView tvUnlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ItemDialogLpDetailLockBinding((RelativeLayout) rootView, tvLockCount, tvLockDate,
          tvUnlockDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
