/*
 * Wraps the dialog_network_market layout. It exposes a grid, a close icon, rise and fall count
 * text views with their labels, and four plain views whose names refer to ratios and rectangles.
 * The inflate overloads build the tree and pass its root to bind. bind resolves ten ids one after
 * another and constructs the binding only if all were found. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final, so a binding always points
 * at the tree it was bound to; getRoot returns its LinearLayout root.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNetworkMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView gvMarketRiseFallChange;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMarketFallCount;

  @NonNull
  public final TextView tvMarketFallCountLabel;

  @NonNull
  public final TextView tvMarketRiseCount;

  @NonNull
  public final TextView tvMarketRiseCountLabel;

  /**
   * Typed as View, so bind accepts any view class under this id and callers get only the View API
   * without casting.
   */
  @NonNull
  public final View vMarketFallCountRectangle;

  @NonNull
  public final View vMarketFallRatio;

  @NonNull
  public final View vMarketRiseCountRectangle;

  @NonNull
  public final View vMarketRiseRatio;

  /**
   * Takes eleven views and stores them unchecked; several parameters share a type, so call sites
   * must keep this exact order.
   */
  public DialogNetworkMarketBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvMarketRiseFallChange, @NonNull ImageView ivClose,
      @NonNull TextView tvMarketFallCount, @NonNull TextView tvMarketFallCountLabel,
      @NonNull TextView tvMarketRiseCount, @NonNull TextView tvMarketRiseCountLabel,
      @NonNull View vMarketFallCountRectangle, @NonNull View vMarketFallRatio,
      @NonNull View vMarketRiseCountRectangle, @NonNull View vMarketRiseRatio) {
    this.rootView = rootView;
    this.gvMarketRiseFallChange = gvMarketRiseFallChange;
    this.ivClose = ivClose;
    this.tvMarketFallCount = tvMarketFallCount;
    this.tvMarketFallCountLabel = tvMarketFallCountLabel;
    this.tvMarketRiseCount = tvMarketRiseCount;
    this.tvMarketRiseCountLabel = tvMarketRiseCountLabel;
    this.vMarketFallCountRectangle = vMarketFallCountRectangle;
    this.vMarketFallRatio = vMarketFallRatio;
    this.vMarketRiseCountRectangle = vMarketRiseCountRectangle;
    this.vMarketRiseRatio = vMarketRiseRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root's layout_ attributes are not turned into params, and the view
   * is left unattached.
   */
  @NonNull
  public static DialogNetworkMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the inflated root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_network_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.gv_market_rise_fall_change;
      // The generic lookup casts at assignment, so a child of the wrong class under this id fails
      // with ClassCastException, not with the missing-id message.
      GridView gvMarketRiseFallChange = ViewBindings.findChildViewById(rootView, id);
      if (gvMarketRiseFallChange == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_market_fall_count;
      TextView tvMarketFallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketFallCount == null) {
        break missingId;
      }

      id = R.id.tv_market_fall_count_label;
      TextView tvMarketFallCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketFallCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_market_rise_count;
      TextView tvMarketRiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRiseCount == null) {
        break missingId;
      }

      id = R.id.tv_market_rise_count_label;
      TextView tvMarketRiseCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketRiseCountLabel == null) {
        break missingId;
      }

      // The last four lookups use View as the target type, so for them only absence can fail,
      // never the view's class.
      id = R.id.v_market_fall_count_rectangle;
      View vMarketFallCountRectangle = ViewBindings.findChildViewById(rootView, id);
      if (vMarketFallCountRectangle == null) {
        break missingId;
      }

      id = R.id.v_market_fall_ratio;
      View vMarketFallRatio = ViewBindings.findChildViewById(rootView, id);
      if (vMarketFallRatio == null) {
        break missingId;
      }

      id = R.id.v_market_rise_count_rectangle;
      View vMarketRiseCountRectangle = ViewBindings.findChildViewById(rootView, id);
      if (vMarketRiseCountRectangle == null) {
        break missingId;
      }

      id = R.id.v_market_rise_ratio;
      View vMarketRiseRatio = ViewBindings.findChildViewById(rootView, id);
      if (vMarketRiseRatio == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the arguments follow the constructor's
      // order, where the four View parameters could be swapped without a compile error.
      return new DialogNetworkMarketBinding((LinearLayout) rootView, gvMarketRiseFallChange,
          ivClose, tvMarketFallCount, tvMarketFallCountLabel, tvMarketRiseCount,
          tvMarketRiseCountLabel, vMarketFallCountRectangle, vMarketFallRatio,
          vMarketRiseCountRectangle, vMarketRiseRatio);
    }
    // id holds the failing lookup; with gv_market_rise_fall_change missing, the first block breaks
    // at once and the message names <package>:id/gv_market_rise_fall_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
