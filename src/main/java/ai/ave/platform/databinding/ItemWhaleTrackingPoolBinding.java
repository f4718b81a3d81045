/*
 * Holds typed references to the nine required child views of the item_whale_tracking_pool layout:
 * one ImageView and eight TextViews, including separate unit views next to the up and down
 * numbers. inflate builds the view tree under a LinearLayout root and passes it to bind. bind
 * resolves the ids in a fixed order and either builds the binding or throws. A binding's fields
 * never change after it is built, so one binding can be kept and reused for as long as its views
 * exist.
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

/**
 * Each field points at a view in one inflated item, so a binding must not be shared between two
 * view trees.
 */
public final class ItemWhaleTrackingPoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoolUser;

  @NonNull
  public final TextView tvPoolMomey;

  @NonNull
  public final TextView tvPoolNumberDown;

  @NonNull
  public final TextView tvPoolNumberDownUnit;

  @NonNull
  public final TextView tvPoolNumberUp;

  @NonNull
  public final TextView tvPoolNumberUpUnit;

  @NonNull
  public final TextView tvPoolTime;

  @NonNull
  public final TextView tvPoolType;

  @NonNull
  public final TextView tvPoolUser;

  /**
   * Only assigns fields. Passing null here would break the non-null promise that bind otherwise
   * enforces.
   */
  public ItemWhaleTrackingPoolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoolUser, @NonNull TextView tvPoolMomey,
      @NonNull TextView tvPoolNumberDown, @NonNull TextView tvPoolNumberDownUnit,
      @NonNull TextView tvPoolNumberUp, @NonNull TextView tvPoolNumberUpUnit,
      @NonNull TextView tvPoolTime, @NonNull TextView tvPoolType, @NonNull TextView tvPoolUser) {
    this.rootView = rootView;
    this.ivPoolUser = ivPoolUser;
    this.tvPoolMomey = tvPoolMomey;
    this.tvPoolNumberDown = tvPoolNumberDown;
    this.tvPoolNumberDownUnit = tvPoolNumberDownUnit;
    this.tvPoolNumberUp = tvPoolNumberUp;
    this.tvPoolNumberUpUnit = tvPoolNumberUpUnit;
    this.tvPoolTime = tvPoolTime;
    this.tvPoolType = tvPoolType;
    this.tvPoolUser = tvPoolUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhaleTrackingPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params. The caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhaleTrackingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the return value the item root,
    // and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_whale_tracking_pool, parent, false);
    // If parent is null while attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhaleTrackingPoolBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is updated before each lookup, so at the break it still names the view that was not
    // found. The constructor call is reached only after all nine lookups succeed.
    missingId: {
      id = R.id.iv_pool_user;
      ImageView ivPoolUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPoolUser == null) {
        break missingId;
      }

      id = R.id.tv_pool_momey;
      TextView tvPoolMomey = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolMomey == null) {
        break missingId;
      }

      id = R.id.tv_pool_number_down;
      TextView tvPoolNumberDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNumberDown == null) {
        break missingId;
      }

      id = R.id.tv_pool_number_down_unit;
      TextView tvPoolNumberDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNumberDownUnit == null) {
        break missingId;
      }

      id = R.id.tv_pool_number_up;
      TextView tvPoolNumberUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNumberUp == null) {
        break missingId;
      }

      id = R.id.tv_pool_number_up_unit;
      TextView tvPoolNumberUpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNumberUpUnit == null) {
        break missingId;
      }

      id = R.id.tv_pool_time;
      TextView tvPoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolTime == null) {
        break missingId;
      }

      id = R.id.tv_pool_type;
      TextView tvPoolType = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolType == null) {
        break missingId;
      }

      id = R.id.tv_pool_user;
      TextView tvPoolUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException even when every child was found.
      return new ItemWhaleTrackingPoolBinding((LinearLayout) rootView, ivPoolUser, tvPoolMomey,
          tvPoolNumberDown, tvPoolNumberDownUnit, tvPoolNumberUp, tvPoolNumberUpUnit, tvPoolTime,
          tvPoolType, tvPoolUser);
    }
    // Converts the failed id to its resource name, so the exception message names the view rather
    // than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
