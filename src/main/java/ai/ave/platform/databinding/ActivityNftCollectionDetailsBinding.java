/*
 * Wraps the inflated activity_nft_collection_details layout in typed final fields for its buttons,
 * list, images, texts and containers. Both inflate methods inflate the layout and pass its root to
 * bind. Bind looks up each required child by id, builds the binding only if all of them are found,
 * and otherwise throws a NullPointerException naming the first missing id. The layout root must be
 * a RelativeLayout, and it is kept only as rootView.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per required view, all set by the constructor, so each binding is tied
 * to one inflated tree.
 */
public final class ActivityNftCollectionDetailsBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. Bind casts the incoming view to RelativeLayout to
   * fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnKlineDetail;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final RecyclerView gvNftList;

  @NonNull
  public final TextView ivNftCollectionAddress;

  @NonNull
  public final ImageView ivNftCollectionBanner;

  @NonNull
  public final ImageView ivNftCollectionChain;

  @NonNull
  public final ImageView ivNftCollectionLogo;

  @NonNull
  public final TextView ivNftCollectionName;

  @NonNull
  public final TextView ivNftCollectionPrice;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout llBottomOperation;

  @NonNull
  public final RelativeLayout rlNftCollectionAddress;

  /**
   * Only assigns the given references without checking them. Bind is the path that confirms each
   * one exists before calling it.
   */
  public ActivityNftCollectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKlineDetail, @NonNull Button btnReceive, @NonNull RecyclerView gvNftList,
      @NonNull TextView ivNftCollectionAddress, @NonNull ImageView ivNftCollectionBanner,
      @NonNull ImageView ivNftCollectionChain, @NonNull ImageView ivNftCollectionLogo,
      @NonNull TextView ivNftCollectionName, @NonNull TextView ivNftCollectionPrice,
      @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout llBottomOperation,
      @NonNull RelativeLayout rlNftCollectionAddress) {
    this.rootView = rootView;
    this.btnKlineDetail = btnKlineDetail;
    this.btnReceive = btnReceive;
    this.gvNftList = gvNftList;
    this.ivNftCollectionAddress = ivNftCollectionAddress;
    this.ivNftCollectionBanner = ivNftCollectionBanner;
    this.ivNftCollectionChain = ivNftCollectionChain;
    this.ivNftCollectionLogo = ivNftCollectionLogo;
    this.ivNftCollectionName = ivNftCollectionName;
    this.ivNftCollectionPrice = ivNftCollectionPrice;
    this.layoutAppBar = layoutAppBar;
    this.llBottomOperation = llBottomOperation;
    this.rlNftCollectionAddress = rlNftCollectionAddress;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller decides where the root goes, for
   * example setContentView.
   */
  @NonNull
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, while a non-null
    // parent still supplies layout parameters. Bind needs that root, so attaching happens
    // afterwards in a separate step.
    View root = inflater.inflate(R.layout.activity_nft_collection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. Each id is searched under rootView in the order below, so
   * only the first missing view is named when several are absent.
   */
  @NonNull
  public static ActivityNftCollectionDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. Code
    // after the block runs only in that case.
    missingId: {
      id = R.id.btn_kline_detail;
      Button btnKlineDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnKlineDetail == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.gv_nft_list;
      RecyclerView gvNftList = ViewBindings.findChildViewById(rootView, id);
      if (gvNftList == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_address;
      TextView ivNftCollectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionAddress == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_banner;
      ImageView ivNftCollectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionBanner == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_chain;
      ImageView ivNftCollectionChain = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionChain == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_logo;
      ImageView ivNftCollectionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionLogo == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_name;
      TextView ivNftCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionName == null) {
        break missingId;
      }

      id = R.id.iv_nft_collection_price;
      TextView ivNftCollectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivNftCollectionPrice == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_operation;
      LinearLayout llBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperation == null) {
        break missingId;
      }

      id = R.id.rl_nft_collection_address;
      RelativeLayout rlNftCollectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlNftCollectionAddress == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a RelativeLayout, which is separate from the missing-view check.
      return new ActivityNftCollectionDetailsBinding((RelativeLayout) rootView, btnKlineDetail,
          btnReceive, gvNftList, ivNftCollectionAddress, ivNftCollectionBanner, ivNftCollectionChain,
          ivNftCollectionLogo, ivNftCollectionName, ivNftCollectionPrice, layoutAppBar,
          llBottomOperation, rlNftCollectionAddress);
    }
    // Looks up the full resource name, of the form package:id/entry, so the message names the view
    // that was expected but not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
