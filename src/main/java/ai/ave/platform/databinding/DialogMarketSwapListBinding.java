/*
 * Gives typed access to the ten required children of the dialog_market_swap_list layout: two
 * ImageViews, five LinearLayouts and three TextViews. Callers get an instance from inflate or from
 * bind on an existing root. inflate always ends in bind, which checks every id before the
 * constructor runs, so a binding that bind returns holds no null field.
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

public final class DialogMarketSwapListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAveSwapLogo;

  @NonNull
  public final ImageView ivBrowserIcon;

  @NonNull
  public final LinearLayout llAveSwap;

  @NonNull
  public final LinearLayout llAveWallet;

  @NonNull
  public final LinearLayout llBrowserType;

  @NonNull
  public final LinearLayout llPocketSwap;

  @NonNull
  public final LinearLayout llTrustType;

  @NonNull
  public final TextView tvAveSwapName;

  @NonNull
  public final TextView tvBrowserName;

  @NonNull
  public final TextView tvMoreCancel;

  /**
   * Parameters follow the field order and the argument list in bind. Five of them are
   * LinearLayout, so their positions must not be swapped.
   */
  public DialogMarketSwapListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAveSwapLogo, @NonNull ImageView ivBrowserIcon,
      @NonNull LinearLayout llAveSwap, @NonNull LinearLayout llAveWallet,
      @NonNull LinearLayout llBrowserType, @NonNull LinearLayout llPocketSwap,
      @NonNull LinearLayout llTrustType, @NonNull TextView tvAveSwapName,
      @NonNull TextView tvBrowserName, @NonNull TextView tvMoreCancel) {
    this.rootView = rootView;
    this.ivAveSwapLogo = ivAveSwapLogo;
    this.ivBrowserIcon = ivBrowserIcon;
    this.llAveSwap = llAveSwap;
    this.llAveWallet = llAveWallet;
    this.llBrowserType = llBrowserType;
    this.llPocketSwap = llPocketSwap;
    this.llTrustType = llTrustType;
    this.tvAveSwapName = tvAveSwapName;
    this.tvBrowserName = tvBrowserName;
    this.tvMoreCancel = tvMoreCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketSwapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketSwapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_market_swap_list, parent, false);
    // Requires a non-null parent. addView runs before bind, so bind sees a view that is already in
    // the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketSwapListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path, with id
    // left at the value just tried. If ll_ave_wallet is absent, id equals R.id.ll_ave_wallet when
    // the block exits.
    missingId: {
      id = R.id.iv_ave_swap_logo;
      ImageView ivAveSwapLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAveSwapLogo == null) {
        break missingId;
      }

      id = R.id.iv_browser_icon;
      ImageView ivBrowserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowserIcon == null) {
        break missingId;
      }

      id = R.id.ll_ave_swap;
      LinearLayout llAveSwap = ViewBindings.findChildViewById(rootView, id);
      if (llAveSwap == null) {
        break missingId;
      }

      id = R.id.ll_ave_wallet;
      LinearLayout llAveWallet = ViewBindings.findChildViewById(rootView, id);
      if (llAveWallet == null) {
        break missingId;
      }

      id = R.id.ll_browser_type;
      LinearLayout llBrowserType = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserType == null) {
        break missingId;
      }

      id = R.id.ll_pocket_swap;
      LinearLayout llPocketSwap = ViewBindings.findChildViewById(rootView, id);
      if (llPocketSwap == null) {
        break missingId;
      }

      id = R.id.ll_trust_type;
      LinearLayout llTrustType = ViewBindings.findChildViewById(rootView, id);
      if (llTrustType == null) {
        break missingId;
      }

      id = R.id.tv_ave_swap_name;
      TextView tvAveSwapName = ViewBindings.findChildViewById(rootView, id);
      if (tvAveSwapName == null) {
        break missingId;
      }

      id = R.id.tv_browser_name;
      TextView tvBrowserName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserName == null) {
        break missingId;
      }

      id = R.id.tv_more_cancel;
      TextView tvMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCancel == null) {
        break missingId;
      }

      // Every one of the ten lookups has succeeded by this point. The cast needs the root itself
      // to be a LinearLayout.
      return new DialogMarketSwapListBinding((LinearLayout) rootView, ivAveSwapLogo, ivBrowserIcon,
          llAveSwap, llAveWallet, llBrowserType, llPocketSwap, llTrustType, tvAveSwapName,
          tvBrowserName, tvMoreCancel);
    }
    // The numeric id is turned into its resource name so the message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
