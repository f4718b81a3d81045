/*
 * Binds the sort_k_attention layout: one icon, three row layouts and two title labels under a
 * LinearLayout root. The inflate overloads build the tree and pass the root to bind, which finds
 * the six children by id and constructs the holder. A missing child makes bind throw with that
 * child's resource name instead of returning a partial binding.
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

public final class SortKAttentionBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView profitIcon;

  @NonNull
  public final LinearLayout holdVolumeLayout;

  @NonNull
  public final LinearLayout profitLayout;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView buySellTitle;

  @NonNull
  public final TextView holdVolumeTitle;

  /**
   * Stores the references unchecked. bind guarantees they are non-null.
   */
  public SortKAttentionBinding(@NonNull LinearLayout rootView, @NonNull ImageView profitIcon,
      @NonNull LinearLayout holdVolumeLayout, @NonNull LinearLayout profitLayout,
      @NonNull LinearLayout volumeLayout, @NonNull TextView buySellTitle,
      @NonNull TextView holdVolumeTitle) {
    this.rootView = rootView;
    this.profitIcon = profitIcon;
    this.holdVolumeLayout = holdVolumeLayout;
    this.profitLayout = profitLayout;
    this.volumeLayout = volumeLayout;
    this.buySellTitle = buySellTitle;
    this.holdVolumeTitle = holdVolumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached, and the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static SortKAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortKAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater. The parent only affects layout
    // parameters.
    View root = inflater.inflate(R.layout.sort_k_attention, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortKAttentionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks the six ids in order and breaks out on the first null. For example, if ll_profit and
    // title_buy_sell are both missing, ll_profit is reported.
    missingId: {
      id = R.id.iv_profit;
      ImageView profitIcon = ViewBindings.findChildViewById(rootView, id);
      if (profitIcon == null) {
        break missingId;
      }

      id = R.id.ll_hold_volume;
      LinearLayout holdVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdVolumeLayout == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.title_buy_sell;
      TextView buySellTitle = ViewBindings.findChildViewById(rootView, id);
      if (buySellTitle == null) {
        break missingId;
      }

      id = R.id.title_hold_volume;
      TextView holdVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (holdVolumeTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The cast fails if rootView is not a
      // LinearLayout.
      return new SortKAttentionBinding((LinearLayout) rootView, profitIcon, holdVolumeLayout,
          profitLayout, volumeLayout, buySellTitle, holdVolumeTitle);
    }
    // id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
