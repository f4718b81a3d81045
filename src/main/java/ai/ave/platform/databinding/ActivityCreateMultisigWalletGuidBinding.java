/*
 * Wraps the view tree of the activity_create_multisig_wallet_guid layout, exposing a confirm
 * button, a tip text, a toolbar binding and five step bindings. All five steps share one item
 * binding type: each is built by binding that type over a different view, found under ll_step_1
 * through ll_step_5, so they are five separate instances over separate views. Both inflate methods
 * end in bind, which checks each id in a fixed order and throws NullPointerException naming the
 * first one not found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateMultisigWalletGuidBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * step1 wraps the view found under ll_step_1; step2 through step5 likewise wrap the view under
   * the matching ll_step_n id.
   */
  @NonNull
  public final LayoutCreateMultisigWalletGuidItemBinding step1;

  @NonNull
  public final LayoutCreateMultisigWalletGuidItemBinding step2;

  @NonNull
  public final LayoutCreateMultisigWalletGuidItemBinding step3;

  @NonNull
  public final LayoutCreateMultisigWalletGuidItemBinding step4;

  @NonNull
  public final LayoutCreateMultisigWalletGuidItemBinding step5;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the arguments as given; only bind checks that the views behind them exist.
   */
  public ActivityCreateMultisigWalletGuidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull LayoutCreateMultisigWalletGuidItemBinding step1,
      @NonNull LayoutCreateMultisigWalletGuidItemBinding step2,
      @NonNull LayoutCreateMultisigWalletGuidItemBinding step3,
      @NonNull LayoutCreateMultisigWalletGuidItemBinding step4,
      @NonNull LayoutCreateMultisigWalletGuidItemBinding step5, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.toolBar = toolBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMultisigWalletGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMultisigWalletGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned root is this layout's
    // RelativeLayout; parent must be non-null in that case for the addView below.
    View root = inflater.inflate(R.layout.activity_create_multisig_wallet_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMultisigWalletGuidBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Each step view is found as a plain View and wrapped only after its null check passes; a
      // missing ll_step_n stops binding before any later step is looked up or wrapped.
      id = R.id.ll_step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }
      // Step bindings are built in order one through five, each from its own located view.
      LayoutCreateMultisigWalletGuidItemBinding binding_step1 = LayoutCreateMultisigWalletGuidItemBinding.bind(step1);

      id = R.id.ll_step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }
      LayoutCreateMultisigWalletGuidItemBinding binding_step2 = LayoutCreateMultisigWalletGuidItemBinding.bind(step2);

      id = R.id.ll_step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }
      LayoutCreateMultisigWalletGuidItemBinding binding_step3 = LayoutCreateMultisigWalletGuidItemBinding.bind(step3);

      id = R.id.ll_step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }
      LayoutCreateMultisigWalletGuidItemBinding binding_step4 = LayoutCreateMultisigWalletGuidItemBinding.bind(step4);

      id = R.id.ll_step_5;
      View step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }
      LayoutCreateMultisigWalletGuidItemBinding binding_step5 = LayoutCreateMultisigWalletGuidItemBinding.bind(step5);

      id = R.id.tool_bar_vg;
      View toolBarVg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarVg == null) {
        break missingId;
      }
      LayoutToolbarBinding toolBar = LayoutToolbarBinding.bind(toolBarVg);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The step bindings, not the raw step views found above, are passed on, in the constructor's
      // order; the cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityCreateMultisigWalletGuidBinding((RelativeLayout) rootView, btnConfirm,
          binding_step1, binding_step2, binding_step3, binding_step4, binding_step5, toolBar, tvTip);
    }
    // id holds whichever lookup failed, for example R.id.ll_step_3 when the third step is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
