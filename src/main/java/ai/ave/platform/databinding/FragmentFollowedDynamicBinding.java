/*
 * Gives typed, final references to the views of the fragment_followed_dynamic layout, including a
 * Switch, a StatedRecyclerView and the include at R.id.included_view_empty_view. The inflate
 * overloads create the layout and pass its root to bind. bind resolves each required child in turn
 * and throws, naming the first absent id, if any is missing. The include becomes a nested binding,
 * and the root LinearLayout serves as both rootView and llContent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowedDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView;

  @NonNull
  public final LinearLayout llQuickBuy;

  @NonNull
  public final LinearLayout llQuickPayValue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final StatedRecyclerView rvDynamic;

  @NonNull
  public final Switch swNotificationSound;

  @NonNull
  public final ImageView tvQuickBuyChain;

  @NonNull
  public final TextView tvQuickBuyValue;

  /**
   * Stores the references as given; only bind guarantees that they exist in this layout.
   */
  public FragmentFollowedDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWalletDetailBestTokenEmptyDataBinding includedViewEmptyView,
      @NonNull LinearLayout llQuickBuy, @NonNull LinearLayout llQuickPayValue,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull StatedRecyclerView rvDynamic, @NonNull Switch swNotificationSound,
      @NonNull ImageView tvQuickBuyChain, @NonNull TextView tvQuickBuyValue) {
    this.rootView = rootView;
    this.includedViewEmptyView = includedViewEmptyView;
    this.llQuickBuy = llQuickBuy;
    this.llQuickPayValue = llQuickPayValue;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rvDynamic = rvDynamic;
    this.swNotificationSound = swNotificationSound;
    this.tvQuickBuyChain = tvQuickBuyChain;
    this.tvQuickBuyValue = tvQuickBuyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is the layout root and
    // the parent contributes only layout parameters. Adding the root to the parent happens in the
    // next step when requested.
    View root = inflater.inflate(R.layout.fragment_followed_dynamic, parent, false);
    // With attachToParent true and a null parent, addView would be called on null, so callers
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedDynamicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Every null lookup breaks to the throw after this block, leaving id set to the view that was
    // not found. For instance, a missing switch leaves id at R.id.sw_notification_sound.
    missingId: {
      id = R.id.included_view_empty_view;
      View includedViewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includedViewEmptyView == null) {
        break missingId;
      }
      // The included layout's own children are handled by its binding class, so this block checks
      // only that the include itself is present.
      LayoutWalletDetailBestTokenEmptyDataBinding binding_includedViewEmptyView = LayoutWalletDetailBestTokenEmptyDataBinding.bind(includedViewEmptyView);

      id = R.id.ll_quick_buy;
      LinearLayout llQuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (llQuickBuy == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay_value;
      LinearLayout llQuickPayValue = ViewBindings.findChildViewById(rootView, id);
      if (llQuickPayValue == null) {
        break missingId;
      }

      // The root is reused as llContent without a lookup; a root of any other type fails this cast
      // with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      StatedRecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.sw_notification_sound;
      Switch swNotificationSound = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationSound == null) {
        break missingId;
      }

      id = R.id.tv_quick_buy_chain;
      ImageView tvQuickBuyChain = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBuyChain == null) {
        break missingId;
      }

      id = R.id.tv_quick_buy_value;
      TextView tvQuickBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickBuyValue == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed, so every constructor argument is
      // non-null.
      return new FragmentFollowedDynamicBinding((LinearLayout) rootView,
          binding_includedViewEmptyView, llQuickBuy, llQuickPayValue, llContent, llTitle,
          rvDynamic, swNotificationSound, tvQuickBuyChain, tvQuickBuyValue);
    }
    // Converts the failing id into its full resource name for the exception text, for example a
    // name ending in id/ll_title when the title row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
