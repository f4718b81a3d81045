/*
 * Binds the activity_select_app_theme layout. bind finds three CheckBoxes, an included toolbar and
 * a TextView in a fixed order, wrapping the toolbar in LayoutToolbarBinding. The first missing id
 * is reported by name through a NullPointerException. inflate builds the tree and delegates to
 * bind, and the constructor only stores what bind found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectAppThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three CheckBox fields are independent views. Nothing in this class links their checked
   * states, so any rule between them must be kept by the code that uses the binding.
   */
  @NonNull
  public final CheckBox lightCheckBox;

  @NonNull
  public final CheckBox nightCheckBox;

  @NonNull
  public final CheckBox systemCheckBox;

  /**
   * Filled from the view with id tool_bar_vg, wrapped by LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView systemText;

  public ActivitySelectAppThemeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox lightCheckBox, @NonNull CheckBox nightCheckBox,
      @NonNull CheckBox systemCheckBox, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView systemText) {
    this.rootView = rootView;
    this.lightCheckBox = lightCheckBox;
    this.nightCheckBox = nightCheckBox;
    this.systemCheckBox = systemCheckBox;
    this.toolbar = toolbar;
    this.systemText = systemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_app_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_light, cb_night, cb_system, tool_bar_vg, tv_system; if more than one is
    // absent, only the earliest is reported.
    missingId: {
      id = R.id.cb_light;
      CheckBox lightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lightCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_night;
      CheckBox nightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nightCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_system;
      CheckBox systemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (systemCheckBox == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null; an
      // exception from it propagates unchanged.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_system;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySelectAppThemeBinding((LinearLayout) rootView, lightCheckBox,
          nightCheckBox, systemCheckBox, binding_toolBarVg, systemText);
    }
    // Converts the failing id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
