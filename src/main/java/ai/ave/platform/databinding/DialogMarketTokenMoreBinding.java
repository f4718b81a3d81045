/*
 * Wraps the dialog_market_token_more layout, whose LinearLayout root carries four required
 * TextViews. The inflate methods create the view tree and pass it to bind, which confirms that
 * each child exists before building the immutable binding.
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

public final class DialogMarketTokenMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBlackWhiteMode;

  @NonNull
  public final TextView tvMoreCancel;

  @NonNull
  public final TextView tvMoreCopyAddress;

  @NonNull
  public final TextView tvMoreReport;

  /**
   * Field order here is the order bind uses. All four children are TextViews, so only position
   * tells them apart.
   */
  public DialogMarketTokenMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlackWhiteMode, @NonNull TextView tvMoreCancel,
      @NonNull TextView tvMoreCopyAddress, @NonNull TextView tvMoreReport) {
    this.rootView = rootView;
    this.tvBlackWhiteMode = tvBlackWhiteMode;
    this.tvMoreCancel = tvMoreCancel;
    this.tvMoreCopyAddress = tvMoreCopyAddress;
    this.tvMoreReport = tvMoreReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketTokenMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketTokenMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attachToParent is set, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_market_token_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketTokenMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the id order tv_black_white_mode, tv_more_cancel, tv_more_copy_address,
    // tv_more_report. If several are absent, only the first in that order reaches the message.
    missingId: {
      id = R.id.tv_black_white_mode;
      TextView tvBlackWhiteMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhiteMode == null) {
        break missingId;
      }

      id = R.id.tv_more_cancel;
      TextView tvMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_more_copy_address;
      TextView tvMoreCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_more_report;
      TextView tvMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReport == null) {
        break missingId;
      }

      // Reached once all four lookups succeed. A root that is not a LinearLayout fails the cast.
      return new DialogMarketTokenMoreBinding((LinearLayout) rootView, tvBlackWhiteMode,
          tvMoreCancel, tvMoreCopyAddress, tvMoreReport);
    }
    // id still holds the value that failed, so its resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
