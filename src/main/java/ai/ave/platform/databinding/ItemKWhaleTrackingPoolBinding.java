/*
 * Binds the whale tracking pool item layout to typed view fields. Either inflate method builds the
 * tree from R.layout.item_k_whale_tracking_pool and hands it to bind. bind finds one image view
 * and eight text views by id, then passes them with the LinearLayout root to the constructor.
 * Callers then set images and text through these fields instead of repeating lookups. Binding
 * throws as soon as one expected id is absent, so a returned instance always has every field
 * filled.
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

public final class ItemKWhaleTrackingPoolBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to LinearLayout, so a root of another type
   * fails with ClassCastException there.
   */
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
   * Stores the views as given without checking them; only bind guarantees that each one was
   * actually found under the root.
   */
  public ItemKWhaleTrackingPoolBinding(@NonNull LinearLayout rootView,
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
  public static ItemKWhaleTrackingPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKWhaleTrackingPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters and the addView below does the single attach; with attachToParent true the parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_k_whale_tracking_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKWhaleTrackingPoolBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a null check breaks out of the labeled block,
    // id still holds the view that was not found.
    int id;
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

      return new ItemKWhaleTrackingPoolBinding((LinearLayout) rootView, ivPoolUser, tvPoolMomey,
          tvPoolNumberDown, tvPoolNumberDownUnit, tvPoolNumberUp, tvPoolNumberUpUnit, tvPoolTime,
          tvPoolType, tvPoolUser);
    }
    // Reached only through a break. Only the first missing id in lookup order is reported: if the
    // first six views exist but tv_pool_time does not, the message names tv_pool_time as
    // package:id/tv_pool_time, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
