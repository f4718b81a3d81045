/*
 * Binds the welcome layout to typed view references. inflate builds the tree from
 * activity_welcome_new and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws, naming the first one it could not find.
 * The binding only holds references fixed at construction, so callers read its public fields and
 * use getRoot() as the view to show.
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

public final class ActivityWelcomeNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivAveSplashLine;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final RelativeLayout rlAdvertisement;

  @NonNull
  public final TextView tvAveSplash1000xMeme;

  @NonNull
  public final TextView tvSkip;

  /**
   * rootLayout is the same object as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivityWelcomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdvertisement, @NonNull ImageView ivAveSplashLine,
      @NonNull ImageView ivSplashLogo, @NonNull RelativeLayout rlAdvertisement,
      @NonNull TextView tvAveSplash1000xMeme, @NonNull TextView tvSkip,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.ivAdvertisement = ivAdvertisement;
    this.ivAveSplashLine = ivAveSplashLine;
    this.ivSplashLogo = ivSplashLogo;
    this.rlAdvertisement = rlAdvertisement;
    this.tvAveSplash1000xMeme = tvAveSplash1000xMeme;
    this.tvSkip = tvSkip;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets a non-null parent supply layout parameters
    // for the root while attachment stays under this method's control. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_welcome_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeNewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the child that was not found. If both iv_splash_logo and tv_skip are absent, the message
    // names iv_splash_logo because it is checked first.
    missingId: {
      id = R.id.iv_advertisement;
      ImageView ivAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      id = R.id.iv_ave_splash_line;
      ImageView ivAveSplashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAveSplashLine == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.rl_advertisement;
      RelativeLayout rlAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_ave_splash_1000x_meme;
      TextView tvAveSplash1000xMeme = ViewBindings.findChildViewById(rootView, id);
      if (tvAveSplash1000xMeme == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise these casts throw ClassCastException
      // even though every child was found.
      return new ActivityWelcomeNewBinding((RelativeLayout) rootView, ivAdvertisement,
          ivAveSplashLine, ivSplashLogo, rlAdvertisement, tvAveSplash1000xMeme, tvSkip,
          (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
