/*
 * Binds one pump filter item row: a label and a pair of min and max inputs under a LinearLayout
 * root. inflate can stand alone or take a parent whose layout parameters are applied, and both
 * routes finish in bind, which requires all three children.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPumpFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText maxInput;

  @NonNull
  public final EditText minInput;

  @NonNull
  public final TextView label;

  /**
   * maxInput and minInput share the EditText type, so passing them in the wrong order compiles and
   * silently swaps the fields.
   */
  public LayoutPumpFilterItemBinding(@NonNull LinearLayout rootView, @NonNull EditText maxInput,
      @NonNull EditText minInput, @NonNull TextView label) {
    this.rootView = rootView;
    this.maxInput = maxInput;
    this.minInput = minInput;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root rather than the parent; adding to a
    // parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pump_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_max, et_min, tv_label; the first absent one is left in id when
    // the break fires, and its resource name ends up in the thrown message.
    missingId: {
      id = R.id.et_max;
      EditText maxInput = ViewBindings.findChildViewById(rootView, id);
      if (maxInput == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText minInput = ViewBindings.findChildViewById(rootView, id);
      if (minInput == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutPumpFilterItemBinding((LinearLayout) rootView, maxInput, minInput, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
