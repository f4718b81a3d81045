/*
 * Binds the item_wallet_detail_tab_deployed_token layout, rooted at a ShapeLayout, to a nested
 * header binding, a LinearLayout, a ProgressBarWithText and five TitleTextView fields. The inflate
 * overloads create the view tree and pass its root to bind. bind finds the layout_head view first
 * and wraps it in LayoutCommonHeaderBinding. It then looks up the other seven children in a fixed
 * order and throws on the first one that is absent. Every field is final and is assigned once by
 * the constructor, which bind calls only after all lookups succeed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ProgressBarWithText;
import ai.ave.platform.view.TitleTextView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletDetailTabDeployedTokenBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  /**
   * Built in bind from the layout_head view. A failure inside LayoutCommonHeaderBinding.bind
   * escapes before any of the following lookups.
   */
  @NonNull
  public final LayoutCommonHeaderBinding header;

  /**
   * llProgress and pbProgress are looked up separately by their own IDs, so nothing here checks
   * how the two are nested in the layout.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBarWithText pbProgress;

  @NonNull
  public final TitleTextView tvCurrentCap;

  @NonNull
  public final TitleTextView tvHolders;

  @NonNull
  public final TitleTextView tvMaxCap;

  @NonNull
  public final TitleTextView tvMigrated;

  @NonNull
  public final TitleTextView tvProfit;

  /**
   * Stores the arguments unchecked. Callers other than bind must supply non-null views from the
   * same tree themselves.
   */
  public ItemWalletDetailTabDeployedTokenBinding(@NonNull ShapeLayout rootView,
      @NonNull LayoutCommonHeaderBinding header, @NonNull LinearLayout llProgress,
      @NonNull ProgressBarWithText pbProgress, @NonNull TitleTextView tvCurrentCap,
      @NonNull TitleTextView tvHolders, @NonNull TitleTextView tvMaxCap,
      @NonNull TitleTextView tvMigrated, @NonNull TitleTextView tvProfit) {
    this.rootView = rootView;
    this.header = header;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.tvCurrentCap = tvCurrentCap;
    this.tvHolders = tvHolders;
    this.tvMaxCap = tvMaxCap;
    this.tvMigrated = tvMigrated;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailTabDeployedTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailTabDeployedTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. Attaching is then done with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_detail_tab_deployed_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailTabDeployedTokenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The header view is needed first because the nested binding is built from it before any
      // other child is searched.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutCommonHeaderBinding header = LayoutCommonHeaderBinding.bind(layoutHead);

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBarWithText pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_cap;
      TitleTextView tvCurrentCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCap == null) {
        break missingId;
      }

      id = R.id.tv_holders;
      TitleTextView tvHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvHolders == null) {
        break missingId;
      }

      id = R.id.tv_max_cap;
      TitleTextView tvMaxCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCap == null) {
        break missingId;
      }

      id = R.id.tv_migrated;
      TitleTextView tvMigrated = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrated == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TitleTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      // Only reached when all eight lookups, header included, succeeded. The cast throws
      // ClassCastException for a root that is not a ShapeLayout.
      return new ItemWalletDetailTabDeployedTokenBinding((ShapeLayout) rootView, header,
          llProgress, pbProgress, tvCurrentCap, tvHolders, tvMaxCap, tvMigrated, tvProfit);
    }
    // If pb_progress is absent, id still holds R.id.pb_progress, and the message ends with
    // id/pb_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
