/*
 * Holds direct references to the fifteen views of the fragment_check2 layout, a scroll view root
 * plus a form and several result panels, so callers read them as fields instead of looking each
 * one up. Callers enter through either inflate overload, which inflates the layout and hands the
 * tree to bind, or call bind on a tree they already hold. bind resolves every required id in a
 * fixed order and constructs the binding only when all of them are present. Once built, the object
 * keeps no other state, and each final field keeps the view it was given.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.SemicircleProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose only contract is getRoot; the static inflate and bind methods are
 * this class's own factories.
 */
public final class FragmentCheck2Binding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ScrollView, so a layout with
   * another root class fails there with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnContractCheck;

  @NonNull
  public final EditText edtContractChainAddress;

  @NonNull
  public final ImageView ivContractChainIcon;

  @NonNull
  public final LinearLayout llContractBasicInfo;

  @NonNull
  public final LinearLayout llContractCheckResult;

  @NonNull
  public final LinearLayout llContractHolderInfo;

  @NonNull
  public final LinearLayout llContractPoolInfo;

  @NonNull
  public final LinearLayout llContractRiskCheck;

  @NonNull
  public final TextView tvContractChainName;

  @NonNull
  public final TextView tvContractPercent;

  @NonNull
  public final TextView tvContractRiskResult;

  @NonNull
  public final TextView tvPoolHolders;

  @NonNull
  public final TextView tvTokenHolders;

  /**
   * Custom progress bar class from the app's view package; bind requires it like the stock
   * widgets, and its absence aborts the whole binding.
   */
  @NonNull
  public final SemicircleProgressBar viewContractProgress;

  /**
   * Stores the views as given with no lookup or check of its own; bind calls it only after every
   * lookup has returned a non-null view.
   */
  public FragmentCheck2Binding(@NonNull ScrollView rootView, @NonNull Button btnContractCheck,
      @NonNull EditText edtContractChainAddress, @NonNull ImageView ivContractChainIcon,
      @NonNull LinearLayout llContractBasicInfo, @NonNull LinearLayout llContractCheckResult,
      @NonNull LinearLayout llContractHolderInfo, @NonNull LinearLayout llContractPoolInfo,
      @NonNull LinearLayout llContractRiskCheck, @NonNull TextView tvContractChainName,
      @NonNull TextView tvContractPercent, @NonNull TextView tvContractRiskResult,
      @NonNull TextView tvPoolHolders, @NonNull TextView tvTokenHolders,
      @NonNull SemicircleProgressBar viewContractProgress) {
    this.rootView = rootView;
    this.btnContractCheck = btnContractCheck;
    this.edtContractChainAddress = edtContractChainAddress;
    this.ivContractChainIcon = ivContractChainIcon;
    this.llContractBasicInfo = llContractBasicInfo;
    this.llContractCheckResult = llContractCheckResult;
    this.llContractHolderInfo = llContractHolderInfo;
    this.llContractPoolInfo = llContractPoolInfo;
    this.llContractRiskCheck = llContractRiskCheck;
    this.tvContractChainName = tvContractChainName;
    this.tvContractPercent = tvContractPercent;
    this.tvContractRiskResult = tvContractRiskResult;
    this.tvPoolHolders = tvPoolHolders;
    this.tvTokenHolders = tvTokenHolders;
    this.viewContractProgress = viewContractProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflater has no container from which to
   * build layout params for the root.
   */
  @NonNull
  public static FragmentCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout params and returns the
    // layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_check2, parent, false);
    if (attachToParent) {
      // Runs only when attaching was asked for, so parent must then be non-null.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; ids are checked in field order, and the
   * first absent one is reported.
   */
  @NonNull
  public static FragmentCheck2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Breaking out of the labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.btn_contract_check;
      Button btnContractCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnContractCheck == null) {
        break missingId;
      }

      id = R.id.edt_contract_chain_address;
      EditText edtContractChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtContractChainAddress == null) {
        break missingId;
      }

      id = R.id.iv_contract_chain_icon;
      ImageView ivContractChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContractChainIcon == null) {
        break missingId;
      }

      id = R.id.ll_contract_basic_info;
      LinearLayout llContractBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContractBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_contract_check_result;
      LinearLayout llContractCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (llContractCheckResult == null) {
        break missingId;
      }

      id = R.id.ll_contract_holder_info;
      LinearLayout llContractHolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContractHolderInfo == null) {
        break missingId;
      }

      id = R.id.ll_contract_pool_info;
      LinearLayout llContractPoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContractPoolInfo == null) {
        break missingId;
      }

      id = R.id.ll_contract_risk_check;
      LinearLayout llContractRiskCheck = ViewBindings.findChildViewById(rootView, id);
      if (llContractRiskCheck == null) {
        break missingId;
      }

      id = R.id.tv_contract_chain_name;
      TextView tvContractChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractChainName == null) {
        break missingId;
      }

      // If the layout lacks only tv_contract_percent, nine lookups succeed, this tenth one returns
      // null, and the exception names that id.
      id = R.id.tv_contract_percent;
      TextView tvContractPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPercent == null) {
        break missingId;
      }

      id = R.id.tv_contract_risk_result;
      TextView tvContractRiskResult = ViewBindings.findChildViewById(rootView, id);
      if (tvContractRiskResult == null) {
        break missingId;
      }

      id = R.id.tv_pool_holders;
      TextView tvPoolHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolHolders == null) {
        break missingId;
      }

      id = R.id.tv_token_holders;
      TextView tvTokenHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenHolders == null) {
        break missingId;
      }

      id = R.id.view_contract_progress;
      SemicircleProgressBar viewContractProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewContractProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView itself is never looked up, only
      // cast.
      return new FragmentCheck2Binding((ScrollView) rootView, btnContractCheck,
          edtContractChainAddress, ivContractChainIcon, llContractBasicInfo, llContractCheckResult,
          llContractHolderInfo, llContractPoolInfo, llContractRiskCheck, tvContractChainName,
          tvContractPercent, tvContractRiskResult, tvPoolHolders, tvTokenHolders,
          viewContractProgress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class ends here, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
