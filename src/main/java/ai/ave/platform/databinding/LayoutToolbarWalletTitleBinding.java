/*
 * Gives typed access to the wallet title toolbar: the back, remark, avatar and management images,
 * the address copy row, the tag list and the name and address text. inflate builds the layout and
 * hands its root to bind; bind can also be called on an existing tree. bind finds the eight
 * children by ID in a fixed order and throws, naming the ID, at the first one that is absent. All
 * fields are final and set once, so a binding always reflects the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarWalletTitleBinding implements ViewBinding {
  /**
   * Root LinearLayout; the other eight fields are views found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletDetailEditRemark;

  @NonNull
  public final ImageView ivWalletDetailPageBack;

  @NonNull
  public final ImageView ivWalletDetailWalletAvatar;

  @NonNull
  public final ImageView ivWalletDetailWalletManagement;

  @NonNull
  public final LinearLayout llWalletAddressCopy;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so the caller has to supply
   * them before anything shows.
   */
  @NonNull
  public final RecyclerView rvWalletDetailWalletTag;

  @NonNull
  public final TextView tvWalletDetailWalletAddress;

  @NonNull
  public final TextView tvWalletDetailWalletName;

  /**
   * Assigns each view to its field without checks; bind is the path that guarantees all of them
   * are non-null.
   */
  public LayoutToolbarWalletTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletDetailEditRemark, @NonNull ImageView ivWalletDetailPageBack,
      @NonNull ImageView ivWalletDetailWalletAvatar,
      @NonNull ImageView ivWalletDetailWalletManagement,
      @NonNull LinearLayout llWalletAddressCopy, @NonNull RecyclerView rvWalletDetailWalletTag,
      @NonNull TextView tvWalletDetailWalletAddress, @NonNull TextView tvWalletDetailWalletName) {
    this.rootView = rootView;
    this.ivWalletDetailEditRemark = ivWalletDetailEditRemark;
    this.ivWalletDetailPageBack = ivWalletDetailPageBack;
    this.ivWalletDetailWalletAvatar = ivWalletDetailWalletAvatar;
    this.ivWalletDetailWalletManagement = ivWalletDetailWalletManagement;
    this.llWalletAddressCopy = llWalletAddressCopy;
    this.rvWalletDetailWalletTag = rvWalletDetailWalletTag;
    this.tvWalletDetailWalletAddress = tvWalletDetailWalletAddress;
    this.tvWalletDetailWalletName = tvWalletDetailWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static LayoutToolbarWalletTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater; attachToParent true
   * needs a non-null parent, or addView fails.
   */
  @NonNull
  public static LayoutToolbarWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_wallet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWalletTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error below can name the first view that was not found.
    int id;
    // A break jumps past the return to the error path; reaching the end of the block means all
    // eight views were found.
    missingId: {
      id = R.id.iv_wallet_detail_edit_remark;
      // Views are checked in this order, so when several are missing the remark image, if absent,
      // is the one reported.
      ImageView ivWalletDetailEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailEditRemark == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_page_back;
      ImageView ivWalletDetailPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailPageBack == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_wallet_avatar;
      ImageView ivWalletDetailWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailWalletAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_detail_wallet_management;
      ImageView ivWalletDetailWalletManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletDetailWalletManagement == null) {
        break missingId;
      }

      id = R.id.ll_wallet_address_copy;
      LinearLayout llWalletAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddressCopy == null) {
        break missingId;
      }

      id = R.id.rv_wallet_detail_wallet_tag;
      RecyclerView rvWalletDetailWalletTag = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletDetailWalletTag == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_wallet_address;
      TextView tvWalletDetailWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_detail_wallet_name;
      TextView tvWalletDetailWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDetailWalletName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutToolbarWalletTitleBinding((LinearLayout) rootView, ivWalletDetailEditRemark,
          ivWalletDetailPageBack, ivWalletDetailWalletAvatar, ivWalletDetailWalletManagement,
          llWalletAddressCopy, rvWalletDetailWalletTag, tvWalletDetailWalletAddress,
          tvWalletDetailWalletName);
    }
    // Resolves the numeric ID to its resource name, giving a message such as one ending in
    // id/tv_wallet_detail_wallet_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding whose non-null fields could hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
