/*
 * Inflates dialog_guide_trade_monitor, or wraps a view tree that is already inflated, and holds
 * its LinearLayout root plus one TextView, tvDescription. Both inflate overloads delegate to bind,
 * which returns a binding only if tv_description is found under the root and otherwise throws
 * NullPointerException naming that resource.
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

public final class DialogGuideTradeMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  /**
   * Does no checks of its own; passing null here bypasses the guarantee that bind gives.
   */
  public DialogGuideTradeMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideTradeMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideTradeMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent is used only for layout params at this step.
    View root = inflater.inflate(R.layout.dialog_guide_trade_monitor, parent, false);
    // A null parent with attachToParent true causes addView to throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideTradeMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If tv_description is absent, control leaves the block with id still set to it.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's root must be that type.
      return new DialogGuideTradeMonitorBinding((LinearLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
