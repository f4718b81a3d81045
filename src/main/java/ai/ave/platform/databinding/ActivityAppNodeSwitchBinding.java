/*
 * Binds the activity_app_node_switch layout's container, list view and four text views to typed
 * fields. inflate creates the layout and passes its root to bind, or a caller can pass an existing
 * root to bind directly. bind checks the six views in a fixed order and builds the binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppNodeSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAveTelegram;

  @NonNull
  public final ListView lvHotTokenCategoryList;

  @NonNull
  public final TextView tvCoinSpeed;

  @NonNull
  public final TextView tvNodeMid;

  @NonNull
  public final TextView tvNodeQuick;

  @NonNull
  public final TextView tvNodeSlow;

  /**
   * Holds the views as passed. Only bind guarantees that they are non-null.
   */
  public ActivityAppNodeSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAveTelegram, @NonNull ListView lvHotTokenCategoryList,
      @NonNull TextView tvCoinSpeed, @NonNull TextView tvNodeMid, @NonNull TextView tvNodeQuick,
      @NonNull TextView tvNodeSlow) {
    this.rootView = rootView;
    this.llAveTelegram = llAveTelegram;
    this.lvHotTokenCategoryList = lvHotTokenCategoryList;
    this.tvCoinSpeed = tvCoinSpeed;
    this.tvNodeMid = tvNodeMid;
    this.tvNodeQuick = tvNodeQuick;
    this.tvNodeSlow = tvNodeSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppNodeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppNodeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent. Any parent only supplies layout
    // params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_app_node_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppNodeSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.ll_ave_telegram;
      LinearLayout llAveTelegram = ViewBindings.findChildViewById(rootView, id);
      if (llAveTelegram == null) {
        break missingId;
      }

      id = R.id.lv_hot_token_category_list;
      ListView lvHotTokenCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (lvHotTokenCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_coin_speed;
      TextView tvCoinSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSpeed == null) {
        break missingId;
      }

      id = R.id.tv_node_mid;
      TextView tvNodeMid = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeMid == null) {
        break missingId;
      }

      id = R.id.tv_node_quick;
      TextView tvNodeQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeQuick == null) {
        break missingId;
      }

      id = R.id.tv_node_slow;
      TextView tvNodeSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeSlow == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAppNodeSwitchBinding((LinearLayout) rootView, llAveTelegram,
          lvHotTokenCategoryList, tvCoinSpeed, tvNodeMid, tvNodeQuick, tvNodeSlow);
    }
    // For example, if tv_node_quick is absent, the four earlier lookups pass and the message names
    // package:id/tv_node_quick. tv_node_slow is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
