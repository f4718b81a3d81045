/*
 * Holds typed references to the four countdown text views of R.layout.include_k_time_count_down.
 * The inflate methods build that layout and pass its root to bind, which looks up
 * tv_countdown_day, hour, minute and second in that order and fails on the first absent one.
 * IncludeTimeCountDownBinding does the same four lookups against a different layout, so both
 * layouts need all four ids for either bind to succeed.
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

public final class IncludeKTimeCountDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  public IncludeKTimeCountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull TextView hourText, @NonNull TextView minuteText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a true attachToParent needs a non-null parent for the
    // addView that follows.
    View root = inflater.inflate(R.layout.include_k_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKTimeCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first missing view. For example,
    // it holds R.id.tv_countdown_minute when day and hour were found but minute was not.
    missingId: {
      id = R.id.tv_countdown_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new IncludeKTimeCountDownBinding((LinearLayout) rootView, dayText, hourText, minuteText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
