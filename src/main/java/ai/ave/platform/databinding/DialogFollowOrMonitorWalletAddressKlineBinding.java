/*
 * Binds the dialog_follow_or_monitor_wallet_address_kline layout to typed fields. It declares the
 * same eighteen child ids and field types as DialogFollowOrMonitorWalletAddressBinding and differs
 * only in the layout it inflates, so both layouts must keep these ids for their bindings to work.
 * inflate produces the root and passes it to bind, which checks each required child in turn and
 * throws on the first absent one. Otherwise all references go to the constructor and are exposed
 * as public final fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFollowOrMonitorWalletAddressKlineBinding implements ViewBinding {
  /**
   * Root of the kline dialog tree. It is not found by id lookup; it is taken directly from the
   * view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUnfollow;

  /**
   * Both EditText fields are required. A layout that drops either one makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final EditText edtFollowedAddress;

  @NonNull
  public final EditText edtWalletAddressRemarkName;

  @NonNull
  public final FrameLayout flInputClear;

  @NonNull
  public final FrameLayout flRemarkInputClear;

  @NonNull
  public final ImageView ivInputClear;

  /**
   * ivMonitorChain and ivPullDownToSelect are bound like every other field. None of the fields is
   * optional, so a layout without one of them cannot be bound at all.
   */
  @NonNull
  public final ImageView ivMonitorChain;

  @NonNull
  public final ImageView ivPullDownToSelect;

  @NonNull
  public final ImageView ivRemarkInputClear;

  @NonNull
  public final LinearLayout llFollowButton;

  @NonNull
  public final LinearLayout llWalletAddress;

  @NonNull
  public final LinearLayout llWalletChain;

  @NonNull
  public final LinearLayout llWalletGroup;

  /**
   * A platform Switch, so sw_monitor_address in this layout must be that widget type for the typed
   * lookup to succeed.
   */
  @NonNull
  public final Switch swMonitorAddress;

  @NonNull
  public final TextView tvMonitorAddressLabel;

  @NonNull
  public final TextView tvWalletAddressChain;

  @NonNull
  public final TextView tvWalletGroupName;

  /**
   * Plain assignment with no validation. Callers other than bind are responsible for the non-null
   * contract that the annotations declare.
   */
  public DialogFollowOrMonitorWalletAddressKlineBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnUnfollow,
      @NonNull EditText edtFollowedAddress, @NonNull EditText edtWalletAddressRemarkName,
      @NonNull FrameLayout flInputClear, @NonNull FrameLayout flRemarkInputClear,
      @NonNull ImageView ivInputClear, @NonNull ImageView ivMonitorChain,
      @NonNull ImageView ivPullDownToSelect, @NonNull ImageView ivRemarkInputClear,
      @NonNull LinearLayout llFollowButton, @NonNull LinearLayout llWalletAddress,
      @NonNull LinearLayout llWalletChain, @NonNull LinearLayout llWalletGroup,
      @NonNull Switch swMonitorAddress, @NonNull TextView tvMonitorAddressLabel,
      @NonNull TextView tvWalletAddressChain, @NonNull TextView tvWalletGroupName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUnfollow = btnUnfollow;
    this.edtFollowedAddress = edtFollowedAddress;
    this.edtWalletAddressRemarkName = edtWalletAddressRemarkName;
    this.flInputClear = flInputClear;
    this.flRemarkInputClear = flRemarkInputClear;
    this.ivInputClear = ivInputClear;
    this.ivMonitorChain = ivMonitorChain;
    this.ivPullDownToSelect = ivPullDownToSelect;
    this.ivRemarkInputClear = ivRemarkInputClear;
    this.llFollowButton = llFollowButton;
    this.llWalletAddress = llWalletAddress;
    this.llWalletChain = llWalletChain;
    this.llWalletGroup = llWalletGroup;
    this.swMonitorAddress = swMonitorAddress;
    this.tvMonitorAddressLabel = tvMonitorAddressLabel;
    this.tvWalletAddressChain = tvWalletAddressChain;
    this.tvWalletGroupName = tvWalletGroupName;
  }

  /**
   * Returns the root field as the ViewBinding root, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowOrMonitorWalletAddressKlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowOrMonitorWalletAddressKlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. The parent, if given,
    // only supplies layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.dialog_follow_or_monitor_wallet_address_kline, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowOrMonitorWalletAddressKlineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns eighteen null checks into one exit: each break jumps past the
    // return to the throw below, carrying the current id. For example, a missing iv_monitor_chain
    // stops the search there and the exception names iv_monitor_chain.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      Button btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.edt_followed_address;
      EditText edtFollowedAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtFollowedAddress == null) {
        break missingId;
      }

      id = R.id.edt_wallet_address_remark_name;
      EditText edtWalletAddressRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletAddressRemarkName == null) {
        break missingId;
      }

      // Lookups are scoped to rootView, so ids shared with the other follow dialog, such as
      // fl_input_clear, resolve only within this tree.
      id = R.id.fl_input_clear;
      FrameLayout flInputClear = ViewBindings.findChildViewById(rootView, id);
      if (flInputClear == null) {
        break missingId;
      }

      id = R.id.fl_remark_input_clear;
      FrameLayout flRemarkInputClear = ViewBindings.findChildViewById(rootView, id);
      if (flRemarkInputClear == null) {
        break missingId;
      }

      id = R.id.iv_input_clear;
      ImageView ivInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClear == null) {
        break missingId;
      }

      id = R.id.iv_monitor_chain;
      ImageView ivMonitorChain = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorChain == null) {
        break missingId;
      }

      id = R.id.iv_pull_down_to_select;
      ImageView ivPullDownToSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPullDownToSelect == null) {
        break missingId;
      }

      id = R.id.iv_remark_input_clear;
      ImageView ivRemarkInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkInputClear == null) {
        break missingId;
      }

      id = R.id.ll_follow_button;
      LinearLayout llFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (llFollowButton == null) {
        break missingId;
      }

      id = R.id.ll_wallet_address;
      LinearLayout llWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAddress == null) {
        break missingId;
      }

      id = R.id.ll_wallet_chain;
      LinearLayout llWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (llWalletChain == null) {
        break missingId;
      }

      id = R.id.ll_wallet_group;
      LinearLayout llWalletGroup = ViewBindings.findChildViewById(rootView, id);
      if (llWalletGroup == null) {
        break missingId;
      }

      id = R.id.sw_monitor_address;
      Switch swMonitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (swMonitorAddress == null) {
        break missingId;
      }

      id = R.id.tv_monitor_address_label;
      TextView tvMonitorAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_chain;
      TextView tvWalletAddressChain = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressChain == null) {
        break missingId;
      }

      id = R.id.tv_wallet_group_name;
      TextView tvWalletGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGroupName == null) {
        break missingId;
      }

      // All eighteen children were found above, but the cast still requires a LinearLayout root.
      // Arguments must follow the constructor order, since many share a type and a swap would not
      // be caught.
      return new DialogFollowOrMonitorWalletAddressKlineBinding((LinearLayout) rootView, btnConfirm,
          btnUnfollow, edtFollowedAddress, edtWalletAddressRemarkName, flInputClear,
          flRemarkInputClear, ivInputClear, ivMonitorChain, ivPullDownToSelect, ivRemarkInputClear,
          llFollowButton, llWalletAddress, llWalletChain, llWalletGroup, swMonitorAddress,
          tvMonitorAddressLabel, tvWalletAddressChain, tvWalletGroupName);
    }
    // Reached only by break. getResourceName turns the failing id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
