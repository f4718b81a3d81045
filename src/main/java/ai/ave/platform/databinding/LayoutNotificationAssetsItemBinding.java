/*
 * Holds typed references to the views of an asset notification row. Inflate creates the row and
 * hands it to bind. Bind resolves nine children by ID in a fixed order and stops at the first
 * missing one. The constructor is reached only after every lookup succeeds, and each resulting
 * field is final, so the binding stays tied to the views found at that moment.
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

public final class LayoutNotificationAssetsItemBinding implements ViewBinding {
  /**
   * The row's root, cast to LinearLayout in bind; a different root type throws ClassCastException
   * there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addressCopyIcon;

  @NonNull
  public final ImageView coinChainIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView sourceIcon;

  /**
   * A container view kept alongside sourceIcon; both are looked up independently, so each ID must
   * exist on its own.
   */
  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView addressInfoText;

  @NonNull
  public final TextView mainInfoText;

  @NonNull
  public final TextView mainSubInfoText;

  @NonNull
  public final TextView timeText;

  public LayoutNotificationAssetsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressCopyIcon, @NonNull ImageView coinChainIcon,
      @NonNull ImageView coinIcon, @NonNull ImageView sourceIcon,
      @NonNull LinearLayout sourceLayout, @NonNull TextView addressInfoText,
      @NonNull TextView mainInfoText, @NonNull TextView mainSubInfoText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressCopyIcon = addressCopyIcon;
    this.coinChainIcon = coinChainIcon;
    this.coinIcon = coinIcon;
    this.sourceIcon = sourceIcon;
    this.sourceLayout = sourceLayout;
    this.addressInfoText = addressInfoText;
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
  public static LayoutNotificationAssetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationAssetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_notification_assets_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationAssetsItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so a failed lookup leaves it pointing at the missing view.
    int id;
    // A break from any check skips the constructor and goes to the error code. Only the first
    // missing ID is reported, since lookups stop there.
    missingId: {
      id = R.id.iv_address_copy;
      ImageView addressCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressCopyIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin_chain_img;
      ImageView coinChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin_img;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView addressInfoText = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoText == null) {
        break missingId;
      }

      // These text IDs also appear in the system notification row; lookups are scoped to this
      // row's root, so the shared names do not clash.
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

      // The arguments follow the constructor's parameter order, with the root cast to
      // LinearLayout.
      return new LayoutNotificationAssetsItemBinding((LinearLayout) rootView, addressCopyIcon,
          coinChainIcon, coinIcon, sourceIcon, sourceLayout, addressInfoText, mainInfoText,
          mainSubInfoText, timeText);
    }
    // Example: if iv_coin_img is absent, lookup stops after iv_coin_chain_img and the message
    // names the full R.id.iv_coin_img resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
