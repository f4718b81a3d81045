/*
 * Binds the layout_wallet_event_info_list_item layout: two LinearLayouts and four TextViews under
 * a LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds the six ids in order and returns a new instance once every one is present.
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

public final class LayoutWalletEventInfoListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVolume;

  /**
   * Assigns the six child references and the root without checks; bind is what ensures they are
   * non-null.
   */
  public LayoutWalletEventInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llType, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.llType = llType;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletEventInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletEventInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_event_info_list_item, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException; the view is added after inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id: if tv_time is missing, ll_price, ll_type and tv_price resolve,
   * the fourth lookup breaks out, and the exception names tv_time's resource name, leaving tv_type
   * and tv_volume unchecked.
   */
  @NonNull
  public static LayoutWalletEventInfoListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutWalletEventInfoListItemBinding((LinearLayout) rootView, llPrice, llType,
          tvPrice, tvTime, tvType, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
