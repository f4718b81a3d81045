/*
 * Holds typed references to the views of the top-50 position popup layout so callers can reach
 * them without their own lookups. Callers can inflate the layout through either inflate method,
 * which both end in bind, or pass an existing view to bind directly. bind looks up eight required
 * child views in a fixed order. It throws at the first one that is absent, naming that ID's
 * resource, and otherwise builds an instance whose root is cast to ShapeLayout. The rootView and
 * container fields refer to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopTop50InfoBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ShapeLayout container;

  @NonNull
  public final GridView positionGrid;

  @NonNull
  public final ImageView appNameImage;

  @NonNull
  public final TextView closeCountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView increaseCountText;

  @NonNull
  public final TextView positionTitleText;

  @NonNull
  public final TextView positionTitleTipText;

  @NonNull
  public final TextView reduceCountText;

  /**
   * Parameters do not follow field order, and several share the TextView type, so a caller that
   * swaps two TextView arguments still compiles but wires the wrong views; bind passes them in
   * exactly this order.
   */
  public LayoutPopTop50InfoBinding(@NonNull ShapeLayout rootView,
      @NonNull GridView positionGrid, @NonNull ImageView appNameImage,
      @NonNull TextView closeCountText, @NonNull TextView increaseCountText,
      @NonNull TextView countText, @NonNull TextView reduceCountText,
      @NonNull TextView positionTitleText, @NonNull TextView positionTitleTipText,
      @NonNull ShapeLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.positionGrid = positionGrid;
    this.appNameImage = appNameImage;
    this.closeCountText = closeCountText;
    this.increaseCountText = increaseCountText;
    this.countText = countText;
    this.reduceCountText = reduceCountText;
    this.positionTitleText = positionTitleText;
    this.positionTitleTipText = positionTitleTipText;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTop50InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTop50InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // and the returned view is the layout's own root, which bind needs for its cast; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_pop_top_50_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTop50InfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves the block, id
    // names the first missing view; for example, with only tv_top_50_count_position absent, the
    // first four lookups succeed and the message carries that ID's resource name.
    missingId: {
      id = R.id.gv_top_50_position;
      GridView positionGrid = ViewBindings.findChildViewById(rootView, id);
      if (positionGrid == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      ImageView appNameImage = ViewBindings.findChildViewById(rootView, id);
      if (appNameImage == null) {
        break missingId;
      }

      id = R.id.tv_top_50_count_close_position;
      TextView closeCountText = ViewBindings.findChildViewById(rootView, id);
      if (closeCountText == null) {
        break missingId;
      }

      id = R.id.tv_top_50_count_increase_position;
      TextView increaseCountText = ViewBindings.findChildViewById(rootView, id);
      if (increaseCountText == null) {
        break missingId;
      }

      id = R.id.tv_top_50_count_position;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_top_50_count_reduce_position;
      TextView reduceCountText = ViewBindings.findChildViewById(rootView, id);
      if (reduceCountText == null) {
        break missingId;
      }

      id = R.id.tv_top_50_position_title;
      TextView positionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_top_50_position_title_tip;
      TextView positionTitleTipText = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleTipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShapeLayout; the same
      // object is then passed as both rootView and container.
      ShapeLayout container = (ShapeLayout) rootView;

      return new LayoutPopTop50InfoBinding(container, positionGrid, appNameImage,
          closeCountText, increaseCountText, countText, reduceCountText,
          positionTitleText, positionTitleTipText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
