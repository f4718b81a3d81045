/*
 * Binds the fm_kol layout: three radio buttons, a radio group, a list and two text views, found by
 * id and stored as final fields. Both inflate overloads funnel into bind. bind checks the ids in
 * the order rb_1d, rb_30d, rb_7d, recyclerView, rg_interval, tv_all_follow, tv_filter and throws
 * on the first one that is absent. A layout missing several views therefore reports only the
 * earliest of them in that order.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FmKolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radio1d;

  @NonNull
  public final RadioButton radio30d;

  @NonNull
  public final RadioButton radio7d;

  /**
   * Bound from the id recyclerView, not from an id named list.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Looked up separately from the three radio buttons, so bind does not check that they sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup intervalGroup;

  @NonNull
  public final TextView allFollowText;

  @NonNull
  public final TextView filterText;

  public FmKolBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radio1d,
      @NonNull RadioButton radio30d, @NonNull RadioButton radio7d, @NonNull RecyclerView list,
      @NonNull RadioGroup intervalGroup, @NonNull TextView allFollowText,
      @NonNull TextView filterText) {
    this.rootView = rootView;
    this.radio1d = radio1d;
    this.radio30d = radio30d;
    this.radio7d = radio7d;
    this.list = list;
    this.intervalGroup = intervalGroup;
    this.allFollowText = allFollowText;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmKolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmKolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so that root is the layout root, which bind requires. Attaching
    // is done manually below when asked.
    View root = inflater.inflate(R.layout.fm_kol, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmKolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_1d;
      // Each step assigns id before its lookup, so a break leaves the id of the view being sought
      // for the error message.
      RadioButton radio1d = ViewBindings.findChildViewById(rootView, id);
      if (radio1d == null) {
        break missingId;
      }

      id = R.id.rb_30d;
      RadioButton radio30d = ViewBindings.findChildViewById(rootView, id);
      if (radio30d == null) {
        break missingId;
      }

      id = R.id.rb_7d;
      RadioButton radio7d = ViewBindings.findChildViewById(rootView, id);
      if (radio7d == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rg_interval;
      RadioGroup intervalGroup = ViewBindings.findChildViewById(rootView, id);
      if (intervalGroup == null) {
        break missingId;
      }

      id = R.id.tv_all_follow;
      TextView allFollowText = ViewBindings.findChildViewById(rootView, id);
      if (allFollowText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new FmKolBinding((ConstraintLayout) rootView, radio1d, radio30d, radio7d, list,
          intervalGroup, allFollowText, filterText);
    }
    // If only tv_filter is missing, the earlier six lookups pass and the message reads "Missing
    // required view with ID: ai.ave.platform:id/tv_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
