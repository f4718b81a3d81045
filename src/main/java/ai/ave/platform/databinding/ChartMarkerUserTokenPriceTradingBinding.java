/*
 * Binds the chart_marker_user_token_price_trading layout's icon, inner container and three texts
 * to typed fields. inflate creates the layout and passes its root to bind, which resolves the five
 * children in order. bind builds the instance only when all five are present; otherwise it throws,
 * naming the first missing id. The root must be a LinearLayout.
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

public final class ChartMarkerUserTokenPriceTradingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only ImageView in this binding; bind looks it up first, from R.id.iv_type.
   */
  @NonNull
  public final ImageView ivType;

  /**
   * A child found by R.id.ll_parent, separate from rootView. findChildViewById searches only
   * rootView's descendants, not rootView itself.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvType;

  public ChartMarkerUserTokenPriceTradingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivType, @NonNull LinearLayout llParent, @NonNull TextView tvContent,
      @NonNull TextView tvItemDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llParent = llParent;
    this.tvContent = tvContent;
    this.tvItemDate = tvItemDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerUserTokenPriceTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerUserTokenPriceTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so this returns the layout root; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.chart_marker_user_token_price_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerUserTokenPriceTradingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if iv_type and ll_parent resolve but
    // tv_content does not, id still holds R.id.tv_content when the break reaches the throw.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ChartMarkerUserTokenPriceTradingBinding((LinearLayout) rootView, ivType, llParent,
          tvContent, tvItemDate, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
