/*
 * Wraps a signal tab layout and exposes its flag text, name text and indicator view under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind resolves the three
 * children by id in a fixed order and stops at the first one that is absent, turning that id into
 * a readable name inside a NullPointerException.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignalTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewIndicator;

  public LayoutSignalTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFlag,
      @NonNull TextView tvName, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the row, so the
    // method returns the row whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_signal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalTabBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the code after the labeled block can report
    // exactly which child was missing.
    int id;
    missingId: {
      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // viewIndicator is typed as a plain View, so whatever widget sits under view_indicator
      // satisfies this lookup.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new LayoutSignalTabBinding((RelativeLayout) rootView, tvFlag, tvName, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
