/*
 * Gives typed access to the pool info layout: a check row plus seven text views for pair names,
 * amounts, holdings, lock percent and check fraction. inflate inflates the layout and passes the
 * root to bind, which resolves the eight children by id in a fixed order. The first absent child
 * stops the lookup and raises an exception naming its id, and the resolved views are kept in final
 * fields.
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
 * View binding for layout_k_pool_info.xml.
 */
public final class LayoutKPoolInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final TextView pairAmount1;

  @NonNull
  public final TextView pairAmount2;

  @NonNull
  public final TextView pairCheckFraction;

  @NonNull
  public final TextView pairHolds;

  @NonNull
  public final TextView pairLockPercent;

  @NonNull
  public final TextView pairName1;

  @NonNull
  public final TextView pairName2;

  /**
   * Seven of these parameters are TextView and bind passes them by position, so any reordering
   * here or in bind compiles but shows, for example, pairName2 text in pairAmount1.
   */
  public LayoutKPoolInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull TextView pairAmount1,
      @NonNull TextView pairAmount2, @NonNull TextView pairCheckFraction,
      @NonNull TextView pairHolds, @NonNull TextView pairLockPercent,
      @NonNull TextView pairName1, @NonNull TextView pairName2) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.pairAmount1 = pairAmount1;
    this.pairAmount2 = pairAmount2;
    this.pairCheckFraction = pairCheckFraction;
    this.pairHolds = pairHolds;
    this.pairLockPercent = pairLockPercent;
    this.pairName1 = pairName1;
    this.pairName2 = pairName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKPoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKPoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent's layout params but not attached; the next step adds it only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_k_pool_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKPoolInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id left at the id just searched; if only tv_pair_holds is
    // missing, the four views after it are never looked up and the error names tv_pair_holds.
    missingId: {
      id = R.id.ll_check;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.tv_pair_amount1;
      TextView pairAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (pairAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_pair_amount2;
      TextView pairAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (pairAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_pair_check_fraction;
      TextView pairCheckFraction = ViewBindings.findChildViewById(rootView, id);
      if (pairCheckFraction == null) {
        break missingId;
      }

      id = R.id.tv_pair_holds;
      TextView pairHolds = ViewBindings.findChildViewById(rootView, id);
      if (pairHolds == null) {
        break missingId;
      }

      id = R.id.tv_pair_lock_percent;
      TextView pairLockPercent = ViewBindings.findChildViewById(rootView, id);
      if (pairLockPercent == null) {
        break missingId;
      }

      id = R.id.tv_pair_name1;
      TextView pairName1 = ViewBindings.findChildViewById(rootView, id);
      if (pairName1 == null) {
        break missingId;
      }

      id = R.id.tv_pair_name2;
      TextView pairName2 = ViewBindings.findChildViewById(rootView, id);
      if (pairName2 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutKPoolInfoBinding((LinearLayout) rootView, checkLayout, pairAmount1,
          pairAmount2, pairCheckFraction, pairHolds, pairLockPercent, pairName1, pairName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
