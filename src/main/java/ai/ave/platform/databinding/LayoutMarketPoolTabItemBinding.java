/*
 * Binds R.layout.layout_market_pool_tab_item: a LinearLayout root holding a
 * CircularProgressIndicator, the RelativeLayout around it and a name TextView. Both inflate
 * overloads end in bind, which looks up the three children in order and either returns a fully
 * populated binding or throws naming the first missing ID.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutMarketPoolTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator poolLockProgress;

  @NonNull
  public final RelativeLayout lockProgress;

  @NonNull
  public final TextView name;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none is null.
   */
  public LayoutMarketPoolTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator poolLockProgress, @NonNull RelativeLayout lockProgress,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.poolLockProgress = poolLockProgress;
    this.lockProgress = lockProgress;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketPoolTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketPoolTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done afterwards with addView, so bind sees the inflated
    // root and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_market_pool_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketPoolTabItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID just tried and that ID goes into the message. For example,
    // if the progress indicator was found but its layout was not, the message names
    // R.id.rl_lock_progress.
    missingId: {
      id = R.id.cp_pool_lock_progress;
      CircularProgressIndicator poolLockProgress = ViewBindings.findChildViewById(rootView, id);
      if (poolLockProgress == null) {
        break missingId;
      }

      id = R.id.rl_lock_progress;
      RelativeLayout lockProgress = ViewBindings.findChildViewById(rootView, id);
      if (lockProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type surfaces as ClassCastException only
      // when all three children exist.
      return new LayoutMarketPoolTabItemBinding((LinearLayout) rootView, poolLockProgress,
          lockProgress, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
