/*
 * Binds the activity_skyeye_monitor_manage layout, whose root is a SwipeRefreshLayout, to typed
 * fields for its two ListViews, radio controls, containers and text views. The inflate overloads
 * inflate the layout without attaching, optionally add it to a parent, and pass the root to bind.
 * bind looks up ten required children by ID in a fixed order and throws a NullPointerException
 * naming the first absent one. refreshLayout is not looked up: it is the root itself, so rootView
 * and refreshLayout refer to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySkyeyeMonitorManageBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout; getRoot returns it.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView lvTokenMonitorList;

  @NonNull
  public final ListView lvUserMonitorList;

  @NonNull
  public final RadioButton rbMonitorAddress;

  @NonNull
  public final RadioButton rbMonitorToken;

  /**
   * Filled in bind by casting the root, not by an ID lookup, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgMonitorType;

  @NonNull
  public final RelativeLayout rlMonitorRoot;

  @NonNull
  public final RelativeLayout rlMonitorTitle;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvMonitorAdd;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vvTopBg;

  public ActivitySkyeyeMonitorManageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView lvTokenMonitorList, @NonNull ListView lvUserMonitorList,
      @NonNull RadioButton rbMonitorAddress, @NonNull RadioButton rbMonitorToken,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgMonitorType,
      @NonNull RelativeLayout rlMonitorRoot, @NonNull RelativeLayout rlMonitorTitle,
      @NonNull TextView tvEmptyData, @NonNull TextView tvMonitorAdd, @NonNull View vvTopBg) {
    this.rootView = rootView;
    this.lvTokenMonitorList = lvTokenMonitorList;
    this.lvUserMonitorList = lvUserMonitorList;
    this.rbMonitorAddress = rbMonitorAddress;
    this.rbMonitorToken = rbMonitorToken;
    this.refreshLayout = refreshLayout;
    this.rgMonitorType = rgMonitorType;
    this.rlMonitorRoot = rlMonitorRoot;
    this.rlMonitorTitle = rlMonitorTitle;
    this.tvEmptyData = tvEmptyData;
    this.tvMonitorAdd = tvMonitorAdd;
    this.vvTopBg = vvTopBg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkyeyeMonitorManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkyeyeMonitorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The root is therefore
    // added by addView below, and a null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_skyeye_monitor_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkyeyeMonitorManageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing child; the order
    // here decides which ID the error reports.
    missingId: {
      id = R.id.lv_token_monitor_list;
      ListView lvTokenMonitorList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenMonitorList == null) {
        break missingId;
      }

      id = R.id.lv_user_monitor_list;
      ListView lvUserMonitorList = ViewBindings.findChildViewById(rootView, id);
      if (lvUserMonitorList == null) {
        break missingId;
      }

      id = R.id.rb_monitor_address;
      RadioButton rbMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbMonitorAddress == null) {
        break missingId;
      }

      id = R.id.rb_monitor_token;
      RadioButton rbMonitorToken = ViewBindings.findChildViewById(rootView, id);
      if (rbMonitorToken == null) {
        break missingId;
      }

      // The refresh layout is the root view itself. findChildViewById only searches the root's
      // descendants, so the root cannot be found through that helper. This cast also throws
      // ClassCastException for any other root type, before the remaining lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rg_monitor_type;
      RadioGroup rgMonitorType = ViewBindings.findChildViewById(rootView, id);
      if (rgMonitorType == null) {
        break missingId;
      }

      id = R.id.rl_monitor_root;
      RelativeLayout rlMonitorRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlMonitorRoot == null) {
        break missingId;
      }

      id = R.id.rl_monitor_title;
      RelativeLayout rlMonitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMonitorTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_monitor_add;
      TextView tvMonitorAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAdd == null) {
        break missingId;
      }

      id = R.id.vv_top_bg;
      View vvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vvTopBg == null) {
        break missingId;
      }

      // rootView is cast a second time here for the first constructor argument; both casts yield
      // the same object.
      return new ActivitySkyeyeMonitorManageBinding((SwipeRefreshLayout) rootView, lvTokenMonitorList,
          lvUserMonitorList, rbMonitorAddress, rbMonitorToken, refreshLayout, rgMonitorType,
          rlMonitorRoot, rlMonitorTitle, tvEmptyData, tvMonitorAdd, vvTopBg);
    }
    // getResourceName gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
