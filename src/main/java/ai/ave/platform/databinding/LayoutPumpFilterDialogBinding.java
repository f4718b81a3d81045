/*
 * Binds the pump filter dialog layout: a title row and title text, a close image, a filter item
 * grid, a seek bar and its container, min and max inputs, a min-max row, and confirm and
 * restore-default buttons. inflate builds the layout without attaching it, optionally adds it to
 * the parent, and hands the root to bind. bind resolves eleven required children one by one. It
 * aborts at the first absent one with a NullPointerException that names its resource, and
 * otherwise returns an instance holding every reference.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledGridView;
import ai.ave.platform.view.TextThumbSeekBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPumpFilterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ScrolledGridView filterItems;

  @NonNull
  public final EditText maxInput;

  @NonNull
  public final RelativeLayout minMaxRange;

  @NonNull
  public final EditText minInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView restoreDefaultButton;

  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final TextThumbSeekBar seekBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor parameters are grouped by view type rather than by field order; maxInput and
   * minInput are both EditText and the three TextViews share a type, so swapped arguments compile
   * but bind the wrong views.
   */
  public LayoutPumpFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText maxInput, @NonNull EditText minInput,
      @NonNull ScrolledGridView filterItems, @NonNull ImageView closeImage,
      @NonNull LinearLayout seekBarContainer, @NonNull RelativeLayout minMaxRange,
      @NonNull RelativeLayout titleLayout, @NonNull TextThumbSeekBar seekBar,
      @NonNull TextView confirmButton, @NonNull TextView restoreDefaultButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.filterItems = filterItems;
    this.maxInput = maxInput;
    this.minMaxRange = minMaxRange;
    this.minInput = minInput;
    this.confirmButton = confirmButton;
    this.restoreDefaultButton = restoreDefaultButton;
    this.seekBarContainer = seekBarContainer;
    this.seekBar = seekBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to LinearLayout; an
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pump_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the failure path can report which view was absent;
    // if both inputs were missing, only et_pump_filter_dialog_max would be named because it is
    // checked first.
    missingId: {
      id = R.id.et_pump_filter_dialog_max;
      EditText maxInput = ViewBindings.findChildViewById(rootView, id);
      if (maxInput == null) {
        break missingId;
      }

      id = R.id.et_pump_filter_dialog_min;
      EditText minInput = ViewBindings.findChildViewById(rootView, id);
      if (minInput == null) {
        break missingId;
      }

      id = R.id.gv_pump_filter_items;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this ID that is not a ScrolledGridView throws ClassCastException instead of taking the
      // missing-ID path.
      ScrolledGridView filterItems = ViewBindings.findChildViewById(rootView, id);
      if (filterItems == null) {
        break missingId;
      }

      id = R.id.iv_pump_filter_dialog_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar_container;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.rl_pump_filter_dialog_min_max;
      RelativeLayout minMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (minMaxRange == null) {
        break missingId;
      }

      id = R.id.rl_sniper_filter_dialog_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.sb_pump_filter_seek_bar;
      // The same rule holds for TextThumbSeekBar: the ID must exist and resolve to that class, or
      // bind fails here.
      TextThumbSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_pump_filter_dialog_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_pump_filter_dialog_restore_default;
      TextView restoreDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreDefaultButton == null) {
        break missingId;
      }

      id = R.id.tv_sniper_filter_dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new LayoutPumpFilterDialogBinding((LinearLayout) rootView, maxInput, minInput,
          filterItems, closeImage, seekBarContainer, minMaxRange, titleLayout, seekBar,
          confirmButton, restoreDefaultButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
