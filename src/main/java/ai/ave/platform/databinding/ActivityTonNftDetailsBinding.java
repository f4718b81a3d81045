/*
 * Binds the TON NFT details screen, R.layout.activity_ton_nft_details, whose root is a
 * RelativeLayout rather than the LinearLayout used by similar bindings. It exposes the image, name
 * and price views, accept and transfer buttons, and a radio group with two options. Three included
 * layouts are exposed as nested bindings: the toolbar, the detail section and the history section.
 * The inflate overloads delegate to bind. bind checks each child in turn, wrapping each include in
 * its own binding as soon as it is found, and builds the object only after the last lookup
 * succeeds.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTonNftDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomVg;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btTransfer;

  @NonNull
  public final ImageView ivNftChain;

  @NonNull
  public final ImageView ivNftImage;

  @NonNull
  public final LinearLayout llNftPrice;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbProject;

  @NonNull
  public final RadioGroup rgNft;

  @NonNull
  public final LayoutToolbarBinding toolBarVg;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvNftPrice;

  @NonNull
  public final LayoutTonNftDetailBinding vgDetail;

  @NonNull
  public final LayoutTonNftHistoryBinding vgHistory;

  /**
   * The three included sections arrive here as nested binding objects, not views; bind creates
   * them before calling this constructor.
   */
  public ActivityTonNftDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomVg, @NonNull Button btAccept, @NonNull Button btTransfer,
      @NonNull ImageView ivNftChain, @NonNull ImageView ivNftImage,
      @NonNull LinearLayout llNftPrice, @NonNull RadioButton rbHistory,
      @NonNull RadioButton rbProject, @NonNull RadioGroup rgNft,
      @NonNull LayoutToolbarBinding toolBarVg, @NonNull TextView tvNftName,
      @NonNull TextView tvNftPrice, @NonNull LayoutTonNftDetailBinding vgDetail,
      @NonNull LayoutTonNftHistoryBinding vgHistory) {
    this.rootView = rootView;
    this.bottomVg = bottomVg;
    this.btAccept = btAccept;
    this.btTransfer = btTransfer;
    this.ivNftChain = ivNftChain;
    this.ivNftImage = ivNftImage;
    this.llNftPrice = llNftPrice;
    this.rbHistory = rbHistory;
    this.rbProject = rbProject;
    this.rgNft = rgNft;
    this.toolBarVg = toolBarVg;
    this.tvNftName = tvNftName;
    this.tvNftPrice = tvNftPrice;
    this.vgDetail = vgDetail;
    this.vgHistory = vgHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is RelativeLayout, matching this layout's root; code that expects a
    // LinearLayout root from similar bindings does not carry over.
    return rootView;
  }

  @NonNull
  public static ActivityTonNftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTonNftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here; when attachToParent is true, addView adds the root
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ton_nft_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTonNftDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break at any step skips the remaining lookups and the constructor, leaving id set to the
    // child that was not found. If bt_transfer is missing, the image, price, radio and
    // included-section lookups do not run.
    missingId: {
      id = R.id.bottom_vg;
      LinearLayout bottomVg = ViewBindings.findChildViewById(rootView, id);
      if (bottomVg == null) {
        break missingId;
      }

      id = R.id.bt_accept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_transfer;
      Button btTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.iv_nft_chain;
      ImageView ivNftChain = ViewBindings.findChildViewById(rootView, id);
      if (ivNftChain == null) {
        break missingId;
      }

      id = R.id.iv_nft_image;
      ImageView ivNftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNftImage == null) {
        break missingId;
      }

      id = R.id.ll_nft_price;
      LinearLayout llNftPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNftPrice == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rb_project;
      RadioButton rbProject = ViewBindings.findChildViewById(rootView, id);
      if (rbProject == null) {
        break missingId;
      }

      id = R.id.rg_nft;
      RadioGroup rgNft = ViewBindings.findChildViewById(rootView, id);
      if (rgNft == null) {
        break missingId;
      }

      id = R.id.tool_bar_vg;
      // The toolbar is looked up as a plain View because it is the root of an included layout; its
      // typed access comes from the binding built next.
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      // This nested binding is created before the later lookups. If tv_nft_name or a later child
      // is then missing, the toolbar binding is simply discarded with the thrown exception.
      LayoutToolbarBinding binding_toolBarVg = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_nft_name;
      TextView tvNftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_nft_price;
      TextView tvNftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNftPrice == null) {
        break missingId;
      }

      id = R.id.vg_detail;
      // The detail section is another included layout, so it is also fetched as a View before its
      // own binding is applied.
      View vgDetail = ViewBindings.findChildViewById(rootView, id);
      if (vgDetail == null) {
        break missingId;
      }
      LayoutTonNftDetailBinding binding_vgDetail = LayoutTonNftDetailBinding.bind(vgDetail);

      id = R.id.vg_history;
      View vgHistory = ViewBindings.findChildViewById(rootView, id);
      if (vgHistory == null) {
        break missingId;
      }
      // The history include is bound last, and the constructor receives all three nested bindings
      // rather than their raw root views.
      LayoutTonNftHistoryBinding binding_vgHistory = LayoutTonNftHistoryBinding.bind(vgHistory);

      // The cast to RelativeLayout matches this layout's root; a tree with another root type
      // throws ClassCastException here.
      return new ActivityTonNftDetailsBinding((RelativeLayout) rootView, bottomVg, btAccept,
          btTransfer, ivNftChain, ivNftImage, llNftPrice, rbHistory, rbProject, rgNft,
          binding_toolBarVg, tvNftName, tvNftPrice, binding_vgDetail, binding_vgHistory);
    }
    // The resource name of the last ID tried becomes the text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
