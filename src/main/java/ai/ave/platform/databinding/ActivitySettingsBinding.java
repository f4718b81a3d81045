/*
 * Binds the views of the activity_settings layout to typed fields so callers can reach them
 * without repeated lookups. A caller either inflates through one of the two inflate methods, which
 * both end in bind, or hands an already-inflated root to bind directly. bind finds eight required
 * child views by ID, casts the root to LinearLayout and passes everything to the constructor. If
 * any child is absent it throws a NullPointerException naming the first missing ID. All fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind fills it by casting the view it was given
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAveDiscord;

  @NonNull
  public final LinearLayout llAveTelegram;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Stores the views as given with no checks of its own; only bind guarantees that each one was
   * actually found in the layout.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAveDiscord, @NonNull LinearLayout llAveTelegram,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llDisclaimer, @NonNull LinearLayout llVersionInfo,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llAboutUs = llAboutUs;
    this.llAveDiscord = llAveDiscord;
    this.llAveTelegram = llAveTelegram;
    this.llClearCache = llClearCache;
    this.llContactUs = llContactUs;
    this.llDisclaimer = llDisclaimer;
    this.llVersionInfo = llVersionInfo;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the layout's own root
    // rather than the parent. Passing parent still lets the inflater derive the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves id holding the
    // first missing view's ID. Lookups run in the order shown, which decides the reported ID when
    // several are absent.
    missingId: {
      id = R.id.ll_about_us;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when the ID is absent.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_ave_discord;
      LinearLayout llAveDiscord = ViewBindings.findChildViewById(rootView, id);
      if (llAveDiscord == null) {
        break missingId;
      }

      id = R.id.ll_ave_telegram;
      LinearLayout llAveTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llAveTelegram == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_disclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivitySettingsBinding((LinearLayout) rootView, llAboutUs, llAveDiscord,
          llAveTelegram, llClearCache, llContactUs, llDisclaimer, llVersionInfo, tvVersionName);
    }
    // Reached only by a break; getResourceName turns the saved numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
