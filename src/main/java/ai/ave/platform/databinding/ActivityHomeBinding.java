/*
 * Binds the activity_home layout, which hangs off a RelativeLayout root. Its children are a
 * content frame, a menu container, a radio group with five radio buttons, a second search frame, a
 * divider and a BridgeWebView. bind looks up all eleven children in a fixed order and builds the
 * instance only after every lookup succeeds, so callers get either a fully populated binding or an
 * exception. inflate inflates the layout, optionally attaches it and then delegates to bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout llRgpMenu;

  @NonNull
  public final RadioButton rbtnMenuCheck;

  @NonNull
  public final RadioButton rbtnMenuFavourite;

  @NonNull
  public final RadioButton rbtnMenuHome;

  @NonNull
  public final RadioButton rbtnMenuMore;

  @NonNull
  public final RadioButton rbtnMenuProject;

  @NonNull
  public final RadioGroup rgpMenu;

  @NonNull
  public final FrameLayout secondSearchContent;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final BridgeWebView wvBtcJsHelper;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout llRgpMenu,
      @NonNull RadioButton rbtnMenuCheck, @NonNull RadioButton rbtnMenuFavourite,
      @NonNull RadioButton rbtnMenuHome, @NonNull RadioButton rbtnMenuMore,
      @NonNull RadioButton rbtnMenuProject, @NonNull RadioGroup rgpMenu,
      @NonNull FrameLayout secondSearchContent, @NonNull View vDivider,
      @NonNull BridgeWebView wvBtcJsHelper) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.llRgpMenu = llRgpMenu;
    this.rbtnMenuCheck = rbtnMenuCheck;
    this.rbtnMenuFavourite = rbtnMenuFavourite;
    this.rbtnMenuHome = rbtnMenuHome;
    this.rbtnMenuMore = rbtnMenuMore;
    this.rbtnMenuProject = rbtnMenuProject;
    this.rgpMenu = rgpMenu;
    this.secondSearchContent = secondSearchContent;
    this.vDivider = vDivider;
    this.wvBtcJsHelper = wvBtcJsHelper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; parent only supplies layout parameters,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the break carries the ID of the first absent child.
    // For example, if rbtn_menu_home and wv_btc_js_helper are both missing, the error names
    // rbtn_menu_home, because it is checked earlier.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_rgp_menu;
      LinearLayout llRgpMenu = ViewBindings.findChildViewById(rootView, id);
      if (llRgpMenu == null) {
        break missingId;
      }

      id = R.id.rbtn_menu_check;
      RadioButton rbtnMenuCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMenuCheck == null) {
        break missingId;
      }

      id = R.id.rbtn_menu_favourite;
      RadioButton rbtnMenuFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMenuFavourite == null) {
        break missingId;
      }

      id = R.id.rbtn_menu_home;
      RadioButton rbtnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMenuHome == null) {
        break missingId;
      }

      id = R.id.rbtn_menu_more;
      RadioButton rbtnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMenuMore == null) {
        break missingId;
      }

      id = R.id.rbtn_menu_project;
      RadioButton rbtnMenuProject = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMenuProject == null) {
        break missingId;
      }

      id = R.id.rgp_menu;
      RadioGroup rgpMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgpMenu == null) {
        break missingId;
      }

      id = R.id.second_search_content;
      FrameLayout secondSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (secondSearchContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The web view is looked up last, so its absence is reported only when every other child was
      // found.
      id = R.id.wv_btc_js_helper;
      BridgeWebView wvBtcJsHelper = ViewBindings.findChildViewById(rootView, id);
      if (wvBtcJsHelper == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has another type, even
      // after all the lookups have succeeded.
      return new ActivityHomeBinding((RelativeLayout) rootView, layoutContent, llRgpMenu,
          rbtnMenuCheck, rbtnMenuFavourite, rbtnMenuHome, rbtnMenuMore, rbtnMenuProject, rgpMenu,
          secondSearchContent, vDivider, wvBtcJsHelper);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
