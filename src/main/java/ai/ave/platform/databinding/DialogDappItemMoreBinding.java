/*
 * Inflates dialog_dapp_item_more and binds four TextViews under a LinearLayout root: a title plus
 * cancel, collect and copy-address entries, going by their ids. inflate always routes through
 * bind. bind searches the ids in a fixed order and throws a NullPointerException naming the first
 * absent one, so a returned binding has all four views.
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

public final class DialogDappItemMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDappMoreTitle;

  @NonNull
  public final TextView tvMoreCancel;

  @NonNull
  public final TextView tvMoreCollectDapp;

  @NonNull
  public final TextView tvMoreCopyAddress;

  /**
   * All four views are TextViews, so only argument order keeps tvMoreCancel from landing in
   * tvMoreCollectDapp. bind passes them in the same order as its lookups.
   */
  public DialogDappItemMoreBinding(@NonNull LinearLayout root, @NonNull TextView tvDappMoreTitle,
      @NonNull TextView tvMoreCancel, @NonNull TextView tvMoreCollectDapp,
      @NonNull TextView tvMoreCopyAddress) {
    this.root = root;
    this.tvDappMoreTitle = tvDappMoreTitle;
    this.tvMoreCancel = tvMoreCancel;
    this.tvMoreCollectDapp = tvMoreCollectDapp;
    this.tvMoreCopyAddress = tvMoreCopyAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDappItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied afterwards with addView rather than here, so bind receives the
    // inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_dapp_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappItemMoreBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // Example: a layout missing only tv_more_copy_address completes three lookups, breaks on the
    // fourth and reports tv_more_copy_address.
    missingId: {
      id = R.id.tv_dapp_more_title;
      TextView tvDappMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDappMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_cancel;
      TextView tvMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_more_collect_dapp;
      TextView tvMoreCollectDapp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCollectDapp == null) {
        break missingId;
      }

      id = R.id.tv_more_copy_address;
      TextView tvMoreCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCopyAddress == null) {
        break missingId;
      }

      return new DialogDappItemMoreBinding((LinearLayout) rootView, tvDappMoreTitle, tvMoreCancel,
          tvMoreCollectDapp, tvMoreCopyAddress);
    }
    // Runs only after a break, because a successful bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
