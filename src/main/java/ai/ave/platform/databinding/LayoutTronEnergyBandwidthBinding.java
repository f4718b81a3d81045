/*
 * Gives typed access to the views of the layout_tron_energy_bandwidth layout: a ConstraintLayout
 * root holding two progress bars, four text views and a plain divider view. Both inflate overloads
 * end in bind, and bind is the only path that checks the layout, so every binding returned holds
 * non-null references. bind looks up the seven child ids in a fixed order and stops at the first
 * one that is absent. It then throws with that id's resource name instead of returning a partial
 * binding. Callers read the public final fields directly and attach getRoot() to the screen.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LayoutTronEnergyBandwidthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator bandwidthRateBar;

  @NonNull
  public final LinearProgressIndicator energyRateBar;

  @NonNull
  public final TextView bandwidthLabel;

  @NonNull
  public final TextView bandwidthValue;

  @NonNull
  public final TextView energyLabel;

  @NonNull
  public final TextView energyValue;

  /**
   * Typed as a plain View because only its id and presence are checked; any view class in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View centerLine;

  public LayoutTronEnergyBandwidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator bandwidthRateBar,
      @NonNull LinearProgressIndicator energyRateBar, @NonNull TextView bandwidthLabel,
      @NonNull TextView bandwidthValue, @NonNull TextView energyLabel,
      @NonNull TextView energyValue, @NonNull View centerLine) {
    // The constructor only stores the references and checks nothing, so a caller that builds a
    // binding directly, rather than through bind, supplies its own guarantee that none is null.
    this.rootView = rootView;
    this.bandwidthRateBar = bandwidthRateBar;
    this.energyRateBar = energyRateBar;
    this.bandwidthLabel = bandwidthLabel;
    this.bandwidthValue = bandwidthValue;
    this.energyLabel = energyLabel;
    this.energyValue = energyValue;
    this.centerLine = centerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTronEnergyBandwidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the view goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTronEnergyBandwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching makes LayoutInflater.inflate return
    // the parent rather than the inflated view, and bind needs the layout's own root. Passing the
    // parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.layout_tron_energy_bandwidth, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTronEnergyBandwidthBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup first writes its id into id and then breaks on null, so after a break id still
    // names the view that failed. For example, if tv_bandwidth_label is absent, both progress bars
    // are found, the third check breaks, and the message names tv_bandwidth_label.
    missingId: {
      id = R.id.pb_bandwidth_rate;
      LinearProgressIndicator bandwidthRateBar = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthRateBar == null) {
        break missingId;
      }

      id = R.id.pb_energy_rate;
      LinearProgressIndicator energyRateBar = ViewBindings.findChildViewById(rootView, id);
      if (energyRateBar == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth_label;
      TextView bandwidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthLabel == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth_value;
      TextView bandwidthValue = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthValue == null) {
        break missingId;
      }

      id = R.id.tv_energy_label;
      TextView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_value;
      TextView energyValue = ViewBindings.findChildViewById(rootView, id);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.vv_center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // This cast runs only after all seven children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view error.
      return new LayoutTronEnergyBandwidthBinding((ConstraintLayout) rootView, bandwidthRateBar,
          energyRateBar, bandwidthLabel, bandwidthValue, energyLabel, energyValue, centerLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
