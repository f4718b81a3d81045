/*
 * Gives typed access to the rate input and the two labels of a signal setting row whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each child by id. bind either
 * returns a fully filled holder or throws an exception naming the first id it could not find, so
 * callers never see a partly bound object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSignalSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelRate;

  public LayoutSignalSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etRate, @NonNull TextView tvLabel, @NonNull TextView tvLabelRate) {
    this.rootView = rootView;
    this.etRate = etRate;
    this.tvLabel = tvLabel;
    this.tvLabelRate = tvLabelRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. This keeps the return value the inflated layout itself rather than
    // parent, and attaching is then done only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_signal_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalSettingItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if et_rate is found but tv_label is not, the message names tv_label and
    // tv_label_rate is never searched.
    int id;
    missingId: {
      id = R.id.et_rate;
      EditText etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_rate;
      TextView tvLabelRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type fails here
      // with ClassCastException.
      return new LayoutSignalSettingItemBinding((RelativeLayout) rootView, etRate, tvLabel,
          tvLabelRate);
    }
    // getResourceName turns the numeric id into its package:type/entry text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
