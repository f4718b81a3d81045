/*
 * Wraps a layout_dicovery_news_item view tree as a RelativeLayout root with an ImageView, a
 * LinearLayout and seven TextViews. inflate builds the tree and passes its root to bind, which may
 * also be called directly. bind fetches the nine children in the same order as the constructor's
 * arguments and stops at the first one missing, throwing an exception that names its ID. The
 * fields are public and final, so callers set text and images on them directly.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDicoveryNewsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bad;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView good;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivNewsIcon;

  @NonNull
  public final LinearLayout llNewsContent;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  /**
   * The arguments follow bind's lookup order rather than the field order below, so a caller
   * building one by hand must match this sequence.
   */
  public LayoutDicoveryNewsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNewsIcon, @NonNull LinearLayout llNewsContent, @NonNull TextView bad,
      @NonNull TextView detail, @NonNull TextView good, @NonNull TextView info,
      @NonNull TextView share, @NonNull TextView source, @NonNull TextView time) {
    this.rootView = rootView;
    this.bad = bad;
    this.detail = detail;
    this.good = good;
    this.info = info;
    this.ivNewsIcon = ivNewsIcon;
    this.llNewsContent = llNewsContent;
    this.share = share;
    this.source = source;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDicoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDicoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root even when a parent is
    // given, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_dicovery_news_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDicoveryNewsItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      // The image and content container are looked up before the seven text views.
      id = R.id.iv_news_icon;
      ImageView ivNewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsIcon == null) {
        break missingId;
      }

      id = R.id.ll_news_content;
      LinearLayout llNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewsContent == null) {
        break missingId;
      }

      // The view under tv_item_Bad is stored in the bad field.
      id = R.id.tv_item_Bad;
      TextView bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.tv_item_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_item_good;
      TextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_item_source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // This is the last of the nine lookups; reaching past it means every required child exists.
      id = R.id.tv_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutDicoveryNewsItemBinding((RelativeLayout) rootView, ivNewsIcon,
          llNewsContent, bad, detail, good, info, share, source, time);
    }
    // If the first eight views are found and tv_item_time is not, id holds R.id.tv_item_time, and
    // the message ends with package:id/tv_item_time. If an earlier view is missing, later ones are
    // never checked, so only one ID is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
