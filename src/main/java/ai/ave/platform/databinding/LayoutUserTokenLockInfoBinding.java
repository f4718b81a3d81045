/*
 * Binds the layout_user_token_lock_info layout, a LinearLayout holding three text views, to public
 * final fields. The inflate overloads create the view and hand it to bind. bind checks each child
 * id in turn and either builds the binding or throws a NullPointerException naming the first
 * missing id. Fields are read directly by callers once bind has returned.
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

public final class LayoutUserTokenLockInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lockDate;

  @NonNull
  public final TextView lockNum;

  @NonNull
  public final TextView unlockDate;

  /**
   * The constructor stores the references without checks; only bind verifies that each view
   * exists.
   */
  public LayoutUserTokenLockInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lockDate, @NonNull TextView lockNum, @NonNull TextView unlockDate) {
    this.rootView = rootView;
    this.lockDate = lockDate;
    this.lockNum = lockNum;
    this.unlockDate = unlockDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTokenLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTokenLockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so it returns the layout root instead of
    // the parent. Attaching is done with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_token_lock_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTokenLockInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is tv_lock_date, tv_lock_num, tv_unlock_date. If only tv_unlock_date is absent,
    // the first two lookups succeed, the third breaks, and id still holds tv_unlock_date.
    missingId: {
      id = R.id.tv_lock_date;
      TextView lockDate = ViewBindings.findChildViewById(rootView, id);
      if (lockDate == null) {
        break missingId;
      }

      id = R.id.tv_lock_num;
      TextView lockNum = ViewBindings.findChildViewById(rootView, id);
      if (lockNum == null) {
        break missingId;
      }

      id = R.id.tv_unlock_date;
      TextView unlockDate = ViewBindings.findChildViewById(rootView, id);
      if (unlockDate == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only when all three children exist.
      return new LayoutUserTokenLockInfoBinding((LinearLayout) rootView, lockDate, lockNum,
          unlockDate);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
