/*
 * Binds the popup_chart_selection layout: a LinearLayout root holding four TextViews for the 5,
 * 15, 30 and 60 minute choices. inflate builds the tree and passes it to bind. bind resolves the
 * four ids in the order 15, 30, 5, 60 and returns a binding, or throws a NullPointerException
 * naming the first id it cannot find.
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

public final class PopupChartSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selection15Minute;

  @NonNull
  public final TextView selection30Minute;

  @NonNull
  public final TextView selection5Minute;

  @NonNull
  public final TextView selection60Minute;

  /**
   * Parameters run 15, 30, 5, 60 rather than in numeric order, and all four are TextView, so any
   * reordering compiles but binds the wrong interval.
   */
  public PopupChartSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selection15Minute, @NonNull TextView selection30Minute,
      @NonNull TextView selection5Minute, @NonNull TextView selection60Minute) {
    this.rootView = rootView;
    this.selection15Minute = selection15Minute;
    this.selection30Minute = selection30Minute;
    this.selection5Minute = selection5Minute;
    this.selection60Minute = selection60Minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_chart_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChartSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Because the checks run 15, 30, 5, 60, a layout missing both the 5 and the 30 minute views
    // reports selection_30_minute.
    missingId: {
      id = R.id.selection_15_minute;
      TextView selection15Minute = ViewBindings.findChildViewById(rootView, id);
      if (selection15Minute == null) {
        break missingId;
      }

      id = R.id.selection_30_minute;
      TextView selection30Minute = ViewBindings.findChildViewById(rootView, id);
      if (selection30Minute == null) {
        break missingId;
      }

      id = R.id.selection_5_minute;
      TextView selection5Minute = ViewBindings.findChildViewById(rootView, id);
      if (selection5Minute == null) {
        break missingId;
      }

      id = R.id.selection_60_minute;
      TextView selection60Minute = ViewBindings.findChildViewById(rootView, id);
      if (selection60Minute == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new PopupChartSelectionBinding((LinearLayout) rootView, selection15Minute,
          selection30Minute, selection5Minute, selection60Minute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
