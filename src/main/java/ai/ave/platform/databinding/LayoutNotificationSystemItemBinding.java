/*
 * Binds a system notification row: an image and three text views under a LinearLayout root.
 * Inflate builds the row and hands it to bind. Bind finds the four children by ID in order and
 * throws on the first missing one. The constructor is reached only once all four are found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationSystemItemBinding implements ViewBinding {
  /**
   * The row's root, cast to LinearLayout in bind; other root types fail that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView systemImageIcon;

  @NonNull
  public final TextView mainInfoText;

  @NonNull
  public final TextView mainSubInfoText;

  @NonNull
  public final TextView timeText;

  public LayoutNotificationSystemItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView systemImageIcon, @NonNull TextView mainInfoText,
      @NonNull TextView mainSubInfoText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.systemImageIcon = systemImageIcon;
    this.mainInfoText = mainInfoText;
    this.mainSubInfoText = mainSubInfoText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSystemItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup and skips to the error code.
    missingId: {
      id = R.id.iv_system_img;
      ImageView systemImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemImageIcon == null) {
        break missingId;
      }

      // The same text IDs exist in the assets notification row, but lookups here search only under
      // this root.
      id = R.id.tv_main_info;
      TextView mainInfoText = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoText == null) {
        break missingId;
      }

      id = R.id.tv_main_sub_info;
      TextView mainSubInfoText = ViewBindings.findChildViewById(rootView, id);
      if (mainSubInfoText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutNotificationSystemItemBinding((LinearLayout) rootView, systemImageIcon,
          mainInfoText, mainSubInfoText, timeText);
    }
    // Example: a row lacking tv_time leaves id at R.id.tv_time, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
