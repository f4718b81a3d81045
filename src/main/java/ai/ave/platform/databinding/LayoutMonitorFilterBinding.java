/*
 * Binds R.layout.layout_monitor_filter: a LinearLayout root with a RadioGroup and three
 * RadioButtons. bind looks up the buttons and then the group, each by its own ID, so all four must
 * be found somewhere beneath the root. Nothing here selects a button or attaches listeners.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMonitorFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton transaction;

  @NonNull
  public final RadioButton transfer;

  /**
   * Found by R.id.rg_group after the three buttons, so a layout missing both a button and the
   * group reports the button.
   */
  @NonNull
  public final RadioGroup group;

  public LayoutMonitorFilterBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
      @NonNull RadioButton transaction, @NonNull RadioButton transfer, @NonNull RadioGroup group) {
    this.rootView = rootView;
    this.all = all;
    this.transaction = transaction;
    this.transfer = transfer;
    this.group = group;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the filter root; the optional attach happens next via
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_monitor_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorFilterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its ID.
    int id;
    // On a break, id holds the failing ID, for example R.id.rb_transaction if rb_all was found but
    // that button was not.
    missingId: {
      id = R.id.rb_all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.rb_transaction;
      RadioButton transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.rb_transfer;
      RadioButton transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Only reached with all four views non-null; the LinearLayout cast is the last thing that
      // can fail.
      return new LayoutMonitorFilterBinding((LinearLayout) rootView, all, transaction, transfer,
          group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
