/*
 * Binds the activity_welcome layout: a RelativeLayout root with two ImageViews, an advertisement
 * container and a skip TextView. inflate inflates the layout and passes the root to bind, which
 * checks the four child ids in order. bind fails with a NullPointerException naming the first
 * absent id. The root is stored twice, as rootView and as welcomeActivity.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivTestAdvertisement;

  @NonNull
  public final RelativeLayout rlAdvertisement;

  @NonNull
  public final TextView tvSkip;

  /**
   * The same object as rootView. It is taken from the root rather than looked up, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout welcomeActivity;

  public ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvertisement, @NonNull ImageView ivTestAdvertisement,
      @NonNull RelativeLayout rlAdvertisement, @NonNull TextView tvSkip,
      @NonNull RelativeLayout welcomeActivity) {
    this.rootView = rootView;
    this.ivAdvertisement = ivAdvertisement;
    this.ivTestAdvertisement = ivTestAdvertisement;
    this.rlAdvertisement = rlAdvertisement;
    this.tvSkip = tvSkip;
    this.welcomeActivity = welcomeActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its id can be reported below.
    int id;
    missingId: {
      // Order decides what is reported: if iv_advertisement and tv_skip are both missing, only
      // iv_advertisement is named.
      id = R.id.iv_advertisement;
      ImageView ivAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      id = R.id.iv_test_advertisement;
      ImageView ivTestAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAdvertisement == null) {
        break missingId;
      }

      id = R.id.rl_advertisement;
      RelativeLayout rlAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casts the root itself. If the root of activity_welcome is not a RelativeLayout, this
      // throws ClassCastException after all four lookups have already succeeded.
      RelativeLayout welcomeActivity = (RelativeLayout) rootView;

      return new ActivityWelcomeBinding((RelativeLayout) rootView, ivAdvertisement,
          ivTestAdvertisement, rlAdvertisement, tvSkip, welcomeActivity);
    }
    // getResourceName gives a name of the form package:id/tv_skip, so the message shows the id's
    // name rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
