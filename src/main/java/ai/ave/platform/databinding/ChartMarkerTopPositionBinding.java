/*
 * Binds the views of the chart_marker_top_position layout, eight LinearLayout containers and nine
 * TextViews, to typed fields for a chart marker. The inflate overloads inflate the layout with
 * attachToRoot false, optionally add it to a parent, and pass the root to bind. bind looks up all
 * seventeen children in declaration order inside a labeled block. The first missing id ends the
 * lookup with a NullPointerException naming that id's resource. The constructor only stores
 * references, so no instance is ever partly bound.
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

public final class ChartMarkerTopPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The eight ll fields carry the suffixes 10, 100, All, Dev, Insider, Kol, SmartMoney and Sniper.
   * bind looks each one up independently of the TextView with the matching suffix.
   */
  @NonNull
  public final LinearLayout llItemTopPosition10;

  @NonNull
  public final LinearLayout llItemTopPosition100;

  @NonNull
  public final LinearLayout llItemTopPositionAll;

  @NonNull
  public final LinearLayout llItemTopPositionDev;

  @NonNull
  public final LinearLayout llItemTopPositionInsider;

  @NonNull
  public final LinearLayout llItemTopPositionKol;

  @NonNull
  public final LinearLayout llItemTopPositionSmartMoney;

  @NonNull
  public final LinearLayout llItemTopPositionSniper;

  @NonNull
  public final TextView tvItemTopPosition10;

  /**
   * tv100 is bound from R.id.tv__item_top_position_100, which has a double underscore, unlike the
   * field name. Renaming the id means updating that lookup in bind as well.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tvItemTopPositionAll;

  /**
   * The date text is the only TextView here without an ll field of the same suffix.
   */
  @NonNull
  public final TextView tvItemTopPositionDate;

  @NonNull
  public final TextView tvItemTopPositionDev;

  @NonNull
  public final TextView tvItemTopPositionInsider;

  @NonNull
  public final TextView tvItemTopPositionKol;

  @NonNull
  public final TextView tvItemTopPositionSmartMoney;

  @NonNull
  public final TextView tvItemTopPositionSniper;

  /**
   * The parameter order must match the argument order in bind's constructor call. Many parameters
   * share a type, so a swap would still compile and would silently store the wrong view in a
   * field.
   */
  public ChartMarkerTopPositionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemTopPosition10, @NonNull LinearLayout llItemTopPosition100,
      @NonNull LinearLayout llItemTopPositionAll, @NonNull LinearLayout llItemTopPositionDev,
      @NonNull LinearLayout llItemTopPositionInsider, @NonNull LinearLayout llItemTopPositionKol,
      @NonNull LinearLayout llItemTopPositionSmartMoney,
      @NonNull LinearLayout llItemTopPositionSniper, @NonNull TextView tvItemTopPosition10,
      @NonNull TextView tv100, @NonNull TextView tvItemTopPositionAll,
      @NonNull TextView tvItemTopPositionDate, @NonNull TextView tvItemTopPositionDev,
      @NonNull TextView tvItemTopPositionInsider, @NonNull TextView tvItemTopPositionKol,
      @NonNull TextView tvItemTopPositionSmartMoney, @NonNull TextView tvItemTopPositionSniper) {
    this.rootView = rootView;
    this.llItemTopPosition10 = llItemTopPosition10;
    this.llItemTopPosition100 = llItemTopPosition100;
    this.llItemTopPositionAll = llItemTopPositionAll;
    this.llItemTopPositionDev = llItemTopPositionDev;
    this.llItemTopPositionInsider = llItemTopPositionInsider;
    this.llItemTopPositionKol = llItemTopPositionKol;
    this.llItemTopPositionSmartMoney = llItemTopPositionSmartMoney;
    this.llItemTopPositionSniper = llItemTopPositionSniper;
    this.tvItemTopPosition10 = tvItemTopPosition10;
    this.tv100 = tv100;
    this.tvItemTopPositionAll = tvItemTopPositionAll;
    this.tvItemTopPositionDate = tvItemTopPositionDate;
    this.tvItemTopPositionDev = tvItemTopPositionDev;
    this.tvItemTopPositionInsider = tvItemTopPositionInsider;
    this.tvItemTopPositionKol = tvItemTopPositionKol;
    this.tvItemTopPositionSmartMoney = tvItemTopPositionSmartMoney;
    this.tvItemTopPositionSniper = tvItemTopPositionSniper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller decides later where the returned root goes.
   */
  @NonNull
  public static ChartMarkerTopPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerTopPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the inflated root.
    // Passing attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.chart_marker_top_position, parent, false);
    // A null parent with attachToParent true fails here, at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: nothing is constructed until all seventeen views are found, so callers never see
   * an instance with null fields.
   */
  @NonNull
  public static ChartMarkerTopPositionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so it names the failure. For example, if the eight rows and
    // tv_item_top_position_10 resolve but the tv__item_top_position_100 lookup returns null, the
    // break leaves id at that value and the message names it.
    int id;
    missingId: {
      id = R.id.ll_item_top_position_10;
      LinearLayout llItemTopPosition10 = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPosition10 == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_100;
      LinearLayout llItemTopPosition100 = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPosition100 == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_all;
      LinearLayout llItemTopPositionAll = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionAll == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_dev;
      LinearLayout llItemTopPositionDev = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionDev == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_insider;
      LinearLayout llItemTopPositionInsider = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionInsider == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_kol;
      LinearLayout llItemTopPositionKol = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionKol == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_smart_money;
      LinearLayout llItemTopPositionSmartMoney = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionSmartMoney == null) {
        break missingId;
      }

      id = R.id.ll_item_top_position_sniper;
      LinearLayout llItemTopPositionSniper = ViewBindings.findChildViewById(rootView, id);
      if (llItemTopPositionSniper == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_10;
      TextView tvItemTopPosition10 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPosition10 == null) {
        break missingId;
      }

      id = R.id.tv__item_top_position_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_all;
      TextView tvItemTopPositionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionAll == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_date;
      TextView tvItemTopPositionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionDate == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_dev;
      TextView tvItemTopPositionDev = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionDev == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_insider;
      TextView tvItemTopPositionInsider = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionInsider == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_kol;
      TextView tvItemTopPositionKol = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionKol == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_smart_money;
      TextView tvItemTopPositionSmartMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionSmartMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_top_position_sniper;
      TextView tvItemTopPositionSniper = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTopPositionSniper == null) {
        break missingId;
      }

      // This line runs only after all seventeen lookups succeeded. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      return new ChartMarkerTopPositionBinding((LinearLayout) rootView, llItemTopPosition10,
          llItemTopPosition100, llItemTopPositionAll, llItemTopPositionDev,
          llItemTopPositionInsider, llItemTopPositionKol, llItemTopPositionSmartMoney,
          llItemTopPositionSniper, tvItemTopPosition10, tv100, tvItemTopPositionAll,
          tvItemTopPositionDate, tvItemTopPositionDev, tvItemTopPositionInsider,
          tvItemTopPositionKol, tvItemTopPositionSmartMoney, tvItemTopPositionSniper);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
