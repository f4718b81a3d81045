/*
 * Binds the run info list item, a ConstraintLayout root, to typed references for eleven children.
 * These are two nested ConstraintLayouts, a FrameLayout, three image views, a LinearLayout and
 * four text views. inflate builds R.layout.item_list_run_info without attaching first, then calls
 * bind. bind resolves the children in a fixed order and builds the instance. It throws on the
 * first id it cannot find, so a returned instance holds a view in every field. The fields are
 * final, so one instance stays tied to one view tree for its whole life.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListRunInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, as is fmReleaseTime; bind casts the found views to these types, so
   * a different view class under fl_icon throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flIcon;

  @NonNull
  public final FrameLayout fmIcon;

  @NonNull
  public final ConstraintLayout fmReleaseTime;

  @NonNull
  public final ImageView ivHotChain;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvType;

  /**
   * Parameter order must match the argument list in bind; several adjacent ConstraintLayout,
   * ImageView and TextView parameters could be swapped without a compile error.
   */
  public ItemListRunInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flIcon, @NonNull FrameLayout fmIcon,
      @NonNull ConstraintLayout fmReleaseTime, @NonNull ImageView ivHotChain,
      @NonNull ImageView ivHotIcon, @NonNull ImageView ivMenu, @NonNull LinearLayout llName,
      @NonNull TextView tvName, @NonNull TextView tvReleaseTime, @NonNull TextView tvTimeLength,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.fmIcon = fmIcon;
    this.fmReleaseTime = fmReleaseTime;
    this.ivHotChain = ivHotChain;
    this.ivHotIcon = ivHotIcon;
    this.ivMenu = ivMenu;
    this.llName = llName;
    this.tvName = tvName;
    this.tvReleaseTime = tvReleaseTime;
    this.tvTimeLength = tvTimeLength;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so no parent layout
    // parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent contributes only layout parameters; the
    // addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_run_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRunInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can report exactly which view was
    // missing.
    int id;
    missingId: {
      // Lookups proceed in this order; the first one that returns null ends the chain and skips
      // all later lookups.
      id = R.id.fl_icon;
      ConstraintLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fm_icon;
      FrameLayout fmIcon = ViewBindings.findChildViewById(rootView, id);
      if (fmIcon == null) {
        break missingId;
      }

      id = R.id.fm_release_time;
      ConstraintLayout fmReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (fmReleaseTime == null) {
        break missingId;
      }

      id = R.id.iv_hot_chain;
      ImageView ivHotChain = ViewBindings.findChildViewById(rootView, id);
      if (ivHotChain == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView ivHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is an id in this layout too, but it resolves only within this root, so it does not
      // clash with other layouts that use the same id.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemListRunInfoBinding((ConstraintLayout) rootView, flIcon, fmIcon, fmReleaseTime,
          ivHotChain, ivHotIcon, ivMenu, llName, tvName, tvReleaseTime, tvTimeLength, tvType);
    }
    // Turns the failing id into its resource name: if every view before tv_time_length exists but
    // it does not, the message names tv_time_length and tv_type is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
