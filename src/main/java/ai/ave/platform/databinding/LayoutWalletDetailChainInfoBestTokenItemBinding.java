/*
 * Binds one best-token row. inflate builds
 * R.layout.layout_wallet_detail_chain_info_best_token_item, and bind resolves the name, ROI and
 * ROI value text views beneath the root. The root LinearLayout is exposed twice, as rootView and
 * as content, so a binding from bind holds the same object in both fields. If any text view is
 * absent, bind throws NullPointerException naming it.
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

public final class LayoutWalletDetailChainInfoBestTokenItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView when built by bind, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tokenName;

  @NonNull
  public final TextView tokenRoi;

  @NonNull
  public final TextView tokenRoiValue;

  public LayoutWalletDetailChainInfoBestTokenItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tokenName, @NonNull TextView tokenRoi,
      @NonNull TextView tokenRoiValue) {
    this.rootView = rootView;
    this.content = content;
    this.tokenName = tokenName;
    this.tokenRoi = tokenRoi;
    this.tokenRoiValue = tokenRoiValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailChainInfoBestTokenItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailChainInfoBestTokenItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root itself; parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_wallet_detail_chain_info_best_token_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailChainInfoBestTokenItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself serves as the content layout.
      LinearLayout content = (LinearLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      id = R.id.tv_best_token_name;
      TextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      id = R.id.tv_best_token_roi;
      TextView tokenRoi = ViewBindings.findChildViewById(rootView, id);
      if (tokenRoi == null) {
        break missingId;
      }

      id = R.id.tv_best_token_roi_value;
      TextView tokenRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tokenRoiValue == null) {
        break missingId;
      }

      // Reached only when all three text views were found.
      return new LayoutWalletDetailChainInfoBestTokenItemBinding((LinearLayout) rootView, content,
          tokenName, tokenRoi, tokenRoiValue);
    }
    // Resolves the id left from the failed lookup; e.g. if only the ROI value is absent, id holds
    // R.id.tv_best_token_roi_value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
