/*
 * Binds an activity_wallet_detail_v2 tree, with a RelativeLayout root, to eleven required views.
 * Among them are a FragmentContainerView and a nested LayoutToolbarWalletTitleV2Binding for an
 * included toolbar. bind checks each id in name order, hands the include to that nested binding
 * class, and either returns the filled binding or throws, naming the first id it could not find.
 * The coordinator and layout_wallet_detail_app_bar ids are shared with the activity_wallet_detail
 * layout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWalletDetailV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView copyTradeText;

  /**
   * The binding only stores this reference. Placing fragments in the container is left to the
   * caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareText;

  /**
   * Built from the view with id include_id_wallet_detail_title, which is a different include id
   * from the one ActivityWalletDetailBinding uses.
   */
  @NonNull
  public final LayoutToolbarWalletTitleV2Binding titleArea;

  /**
   * Parameters follow bind's lookup order. The three LinearLayout parameters and the three
   * TextView parameters each sit together, so swapping two of the same type compiles but binds the
   * wrong views.
   */
  public ActivityWalletDetailV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutToolbarWalletTitleV2Binding titleArea, @NonNull ImageView followIcon,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout attentionLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout shareLayout,
      @NonNull TextView copyTradeText, @NonNull TextView followText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attentionLayout = attentionLayout;
    this.bottomLayout = bottomLayout;
    this.coordinator = coordinator;
    this.copyTradeText = copyTradeText;
    this.fragmentContainer = fragmentContainer;
    this.followIcon = followIcon;
    this.followText = followText;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if ll_bottom is missing, the six earlier lookups have succeeded, id stays at
    // R.id.ll_bottom, and the four ids after it are never searched.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_id_wallet_detail_title;
      // Only the include's root is needed here. A null result means the include tag itself is
      // absent from the layout.
      View includeIdWalletDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeIdWalletDetailTitle == null) {
        break missingId;
      }
      // An exception from the nested bind reaches the caller directly, without passing through the
      // missingId block below.
      LayoutToolbarWalletTitleV2Binding titleArea = LayoutToolbarWalletTitleV2Binding.bind(includeIdWalletDetailTitle);

      id = R.id.iv_follow;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.layout_wallet_detail_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_v2_copy_trade;
      TextView copyTradeText = ViewBindings.findChildViewById(rootView, id);
      if (copyTradeText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_v2_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_v2_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments must keep the constructor's
      // order.
      return new ActivityWalletDetailV2Binding((RelativeLayout) rootView, coordinator,
          fragmentContainer, titleArea, followIcon, appBar, attentionLayout, bottomLayout,
          shareLayout, copyTradeText, followText, shareText);
    }
    // The message is built from the resource name of the id that was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
