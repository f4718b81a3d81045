/*
 * Wraps the views of the item_wallet_deployed_token layout so callers can reach eleven named
 * children through final fields instead of repeated ID lookups. Both inflate overloads build the
 * view tree, optionally attach it to a parent, and hand the new root to bind. bind finds every
 * child by ID, stops at the first one that is absent, and throws a NullPointerException that names
 * that ID. The constructor only runs once all eleven children are found, so a binding returned
 * from bind or inflate never holds a null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletDeployedTokenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout after all lookups succeed, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final FrameLayout fmIcon;

  @NonNull
  public final ImageView ivHotChain;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final ImageView ivMigrated;

  @NonNull
  public final TextView tvDeployedTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRunTimeLength;

  @NonNull
  public final TextView tvTotalMax;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the given views as they are, with no checks. When it is called from bind, every
   * argument has already been confirmed non-null.
   */
  public ItemWalletDeployedTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clName,
      @NonNull FrameLayout fmIcon, @NonNull ImageView ivHotChain, @NonNull ImageView ivHotIcon,
      @NonNull ImageView ivMigrated, @NonNull TextView tvDeployedTime, @NonNull TextView tvName,
      @NonNull TextView tvRunTimeLength, @NonNull TextView tvTotalMax, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clName = clName;
    this.fmIcon = fmIcon;
    this.ivHotChain = ivHotChain;
    this.ivHotIcon = ivHotIcon;
    this.ivMigrated = ivMigrated;
    this.tvDeployedTime = tvDeployedTime;
    this.tvName = tvName;
    this.tvRunTimeLength = tvRunTimeLength;
    this.tvTotalMax = tvTotalMax;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDeployedTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the layout root's layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDeployedTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, which is what bind needs. parent still supplies layout parameters.
    // attachToParent true requires a non-null parent, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_deployed_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDeployedTokenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Any break leaves this labeled block, skips the return, and goes to the error path. At that
    // point id still holds the ID that failed, so the lookup order decides which view is named
    // when several are absent.
    missingId: {
      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.fm_icon;
      FrameLayout fmIcon = ViewBindings.findChildViewById(rootView, id);
      if (fmIcon == null) {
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

      id = R.id.iv_migrated;
      ImageView ivMigrated = ViewBindings.findChildViewById(rootView, id);
      if (ivMigrated == null) {
        break missingId;
      }

      id = R.id.tv_deployed_time;
      TextView tvDeployedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployedTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_run_time_length;
      TextView tvRunTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_total_max;
      TextView tvTotalMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMax == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast here is the single type
      // check on the root itself.
      return new ItemWalletDeployedTokenBinding((ConstraintLayout) rootView, clInfo, clName, fmIcon,
          ivHotChain, ivHotIcon, ivMigrated, tvDeployedTime, tvName, tvRunTimeLength, tvTotalMax,
          tvType);
    }
    // getResourceName returns the full package:type/entry form. For example, if tv_name is absent,
    // id still equals R.id.tv_name and the message ends with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
