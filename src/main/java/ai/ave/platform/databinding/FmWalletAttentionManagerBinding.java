/*
 * Gives typed access to the views of the fm_wallet_attention_manager layout: a tab indicator, a
 * back icon and a ViewPager. inflate builds the layout and passes its top view to bind. bind looks
 * up the three children in order and throws on the first one that is absent, so a returned binding
 * has no null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 关注钱包 布局
 */
public final class FmWalletAttentionManagerBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivWalletDetailPageBackV2;

  @NonNull
  public final ViewPager viewPager;

  public FmWalletAttentionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivWalletDetailPageBackV2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivWalletDetailPageBackV2 = ivWalletDetailPageBackV2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmWalletAttentionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmWalletAttentionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own top view. Attaching is done by hand below,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fm_wallet_attention_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmWalletAttentionManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being looked up, so after a break it names the one that failed.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_page_back_v2;
      ImageView ivWalletDetailPageBackV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailPageBackV2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FmWalletAttentionManagerBinding((LinearLayout) rootView, indicator,
          ivWalletDetailPageBackV2, viewPager);
    }
    // For example, if the indicator resolves but iv_wallet_detail_page_back_v2 does not, the
    // exception names that second id, and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
