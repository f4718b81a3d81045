/*
 * Binds a small section made of a radio group, five radio buttons and a text label. It can be
 * inflated on its own, and the larger filter dialog's bind also hands the root of its included
 * section straight to bind here. In both cases bind checks seven IDs under the given root and
 * either returns a complete binding or throws naming the first missing one.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTreasureFilterSortTimeGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbSortTime15m;

  @NonNull
  public final RadioButton rbSortTime1h;

  @NonNull
  public final RadioButton rbSortTime24h;

  @NonNull
  public final RadioButton rbSortTime4h;

  @NonNull
  public final RadioButton rbSortTime5m;

  @NonNull
  public final RadioGroup rgSortTime;

  /**
   * Its ID, tv_smart_buy_count, also matches a field in the dialog binding, so when this section
   * sits inside that dialog both fields may point at views with one ID.
   */
  @NonNull
  public final TextView tvSmartBuyCount;

  /**
   * The five RadioButtons are positional and run 15m, 1h, 24h, 4h, 5m by name text, not by
   * duration, so a swap compiles silently.
   */
  public LayoutTreasureFilterSortTimeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbSortTime15m, @NonNull RadioButton rbSortTime1h,
      @NonNull RadioButton rbSortTime24h, @NonNull RadioButton rbSortTime4h,
      @NonNull RadioButton rbSortTime5m, @NonNull RadioGroup rgSortTime,
      @NonNull TextView tvSmartBuyCount) {
    this.rootView = rootView;
    this.rbSortTime15m = rbSortTime15m;
    this.rbSortTime1h = rbSortTime1h;
    this.rbSortTime24h = rbSortTime24h;
    this.rbSortTime4h = rbSortTime4h;
    this.rbSortTime5m = rbSortTime5m;
    this.rgSortTime = rgSortTime;
    this.tvSmartBuyCount = tvSmartBuyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureFilterSortTimeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureFilterSortTimeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_treasure_filter_sort_time_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureFilterSortTimeGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first missing ID in this order.
    missingId: {
      // The search stays within rootView's subtree. When called from the dialog binding, matching
      // IDs elsewhere in the dialog are not seen.
      id = R.id.rb_sort_time_15m;
      RadioButton rbSortTime15m = ViewBindings.findChildViewById(rootView, id);
      if (rbSortTime15m == null) {
        break missingId;
      }

      id = R.id.rb_sort_time_1h;
      RadioButton rbSortTime1h = ViewBindings.findChildViewById(rootView, id);
      if (rbSortTime1h == null) {
        break missingId;
      }

      id = R.id.rb_sort_time_24h;
      RadioButton rbSortTime24h = ViewBindings.findChildViewById(rootView, id);
      if (rbSortTime24h == null) {
        break missingId;
      }

      id = R.id.rb_sort_time_4h;
      RadioButton rbSortTime4h = ViewBindings.findChildViewById(rootView, id);
      if (rbSortTime4h == null) {
        break missingId;
      }

      id = R.id.rb_sort_time_5m;
      RadioButton rbSortTime5m = ViewBindings.findChildViewById(rootView, id);
      if (rbSortTime5m == null) {
        break missingId;
      }

      id = R.id.rg_sort_time;
      RadioGroup rgSortTime = ViewBindings.findChildViewById(rootView, id);
      if (rgSortTime == null) {
        break missingId;
      }

      id = R.id.tv_smart_buy_count;
      TextView tvSmartBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartBuyCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass. The cast requires the section root to be a
      // RelativeLayout.
      return new LayoutTreasureFilterSortTimeGroupBinding((RelativeLayout) rootView, rbSortTime15m,
          rbSortTime1h, rbSortTime24h, rbSortTime4h, rbSortTime5m, rgSortTime, tvSmartBuyCount);
    }
    // Converts the numeric ID to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
