/*
 * Inflates dialog_guide_tron_energy_bandwidth, or binds a view tree that is already inflated, and
 * keeps its LinearLayout root and one ImageView, ivTron. Both inflate paths go through bind, which
 * requires iv_tron to be present and otherwise throws NullPointerException naming that resource,
 * so returned bindings never hold null fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideTronEnergyBandwidthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTron;

  /**
   * Stores the two references as passed; it performs no null check itself.
   */
  public DialogGuideTronEnergyBandwidthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTron) {
    this.rootView = rootView;
    this.ivTron = ivTron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTronEnergyBandwidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTronEnergyBandwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_guide_tron_energy_bandwidth, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTronEnergyBandwidthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // iv_tron is the only required child, so it is the only ID this block can report.
      id = R.id.iv_tron;
      ImageView ivTron = ViewBindings.findChildViewById(rootView, id);
      if (ivTron == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGuideTronEnergyBandwidthBinding((LinearLayout) rootView, ivTron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
