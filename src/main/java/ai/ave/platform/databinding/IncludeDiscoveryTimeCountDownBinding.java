/*
 * Wraps the include_discovery_time_count_down layout, a LinearLayout root with four TextViews for
 * day, hour, minute and second. The class holds references only; nothing here formats or updates
 * the countdown values. inflate always delegates to bind, which looks the four views up in that
 * order and throws with the first one it cannot find.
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

public final class IncludeDiscoveryTimeCountDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countdownDay;

  @NonNull
  public final TextView countdownHour;

  @NonNull
  public final TextView countdownMinute;

  @NonNull
  public final TextView countdownSecond;

  public IncludeDiscoveryTimeCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownDay, @NonNull TextView countdownHour,
      @NonNull TextView countdownMinute, @NonNull TextView countdownSecond) {
    this.rootView = rootView;
    this.countdownDay = countdownDay;
    this.countdownHour = countdownHour;
    this.countdownMinute = countdownMinute;
    this.countdownSecond = countdownSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDiscoveryTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDiscoveryTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_discovery_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDiscoveryTimeCountDownBinding bind(@NonNull View rootView) {
    // On a failed lookup, control jumps past the return to the throw below, with id still holding
    // that lookup's ID. For example, with tv_countdown_minute absent, tv_countdown_second is never
    // searched and the message reports id/tv_countdown_minute.
    int id;
    missingId: {
      id = R.id.tv_countdown_day;
      TextView tvCountdownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDay == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      TextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      // All four fields are TextViews, so the compiler cannot catch swapped arguments; the order
      // here must match day, hour, minute, second in the constructor.
      return new IncludeDiscoveryTimeCountDownBinding((LinearLayout) rootView, tvCountdownDay,
          tvCountdownHour, tvCountdownMinute, tvCountdownSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
