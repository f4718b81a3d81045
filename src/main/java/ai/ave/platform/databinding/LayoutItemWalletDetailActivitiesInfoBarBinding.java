/*
 * Gives typed access to the six views of the wallet-detail activity info bar layout so callers
 * need no repeated id lookups. Either inflate overload inflates the layout and passes the root to
 * bind, and bind can also wrap a view already inflated from that layout. bind resolves each child
 * by id in a fixed order, throws on the first absent one, and stores the results in final fields
 * set once by the constructor.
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

/**
 * View binding for layout_item_wallet_detail_activities_info_bar.xml.
 */
public final class LayoutItemWalletDetailActivitiesInfoBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityTimestamp;

  @NonNull
  public final TextView activityTimestampText;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final View tokenIconOverlay;

  @NonNull
  public final View verticalBar;

  /**
   * Parameter order differs from field order, and bind passes arguments by position;
   * tokenIconOverlay and verticalBar are both plain View, so swapping them would still compile but
   * expose the wrong views.
   */
  public LayoutItemWalletDetailActivitiesInfoBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tokenIcon, @NonNull View tokenIconOverlay,
      @NonNull LinearLayout activityTimestamp, @NonNull TextView activityTimestampText,
      @NonNull View verticalBar) {
    this.rootView = rootView;
    this.activityTimestamp = activityTimestamp;
    this.activityTimestampText = activityTimestampText;
    this.tokenIcon = tokenIcon;
    this.tokenIconOverlay = tokenIconOverlay;
    this.verticalBar = verticalBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWalletDetailActivitiesInfoBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWalletDetailActivitiesInfoBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; attaching happens next and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_wallet_detail_activities_info_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWalletDetailActivitiesInfoBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched, so the message names
    // the first missing view; if iv_token_icon is found but iv_token_icon_overlay is not, the
    // error ends in id/iv_token_icon_overlay and the later ids are never checked.
    missingId: {
      id = R.id.iv_token_icon;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_icon_overlay;
      View tokenIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tokenIconOverlay == null) {
        break missingId;
      }

      id = R.id.ll_activity_timestamp;
      LinearLayout activityTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (activityTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_activity_timestamp;
      TextView activityTimestampText = ViewBindings.findChildViewById(rootView, id);
      if (activityTimestampText == null) {
        break missingId;
      }

      id = R.id.view_vertical_bar;
      View verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-id error.
      return new LayoutItemWalletDetailActivitiesInfoBarBinding((LinearLayout) rootView, tokenIcon,
          tokenIconOverlay, activityTimestamp, activityTimestampText, verticalBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
