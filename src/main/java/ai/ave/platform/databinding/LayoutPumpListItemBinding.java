/*
 * Binds the pump list item layout, holding its RelativeLayout root and twenty required child
 * views: image views, linear and frame layouts, text views, a CircularProgressIndicator and an
 * AveDottedUnderLineTextView. Callers inflate the layout, optionally adding it to a parent, or
 * bind an existing root, and both routes end in bind. bind looks up every child in a fixed order
 * and throws a NullPointerException naming the first missing ID. Otherwise it returns an instance
 * whose fields point at the views found.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveDottedUnderLineTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutPumpListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ammImage;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final LinearLayout addressCopyLayout;

  @NonNull
  public final ImageView graduatedFlagImage;

  /**
   * quickPayRow comes from R.id.ll_quick_pay and quickPayLayout from R.id.fl_quick_pay; they are
   * different views of different types.
   */
  @NonNull
  public final LinearLayout quickPayRow;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView dataValueText;

  @NonNull
  public final LinearLayout progressOrInPumpTimeLayout;

  /**
   * progressOrInPumpTimeLayout is the LinearLayout R.id.ll_progress_or_in_pump_time, while this
   * field is the view R.id.tv_progress_or_in_pump_time, typed as AveDottedUnderLineTextView rather
   * than TextView.
   */
  @NonNull
  public final AveDottedUnderLineTextView progressText;

  @NonNull
  public final TextView migratingText;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final ImageView payChainImage;

  @NonNull
  public final FrameLayout quickPayLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final RelativeLayout tokenLayout;

  @NonNull
  public final ImageView tokenImage;

  @NonNull
  public final TextView tokenSymbolText;

  @NonNull
  public final TextView tokenAddressText;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Parameters are ordered by view type, not by field order: there are four ImageView, five
   * LinearLayout and seven TextView parameters, so a swapped pair of same-typed arguments compiles
   * yet assigns the wrong view; bind relies on this exact order.
   */
  public LayoutPumpListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout quickPayLayout,
      @NonNull ImageView ammImage, @NonNull ImageView graduatedFlagImage,
      @NonNull ImageView payChainImage, @NonNull ImageView tokenImage,
      @NonNull LinearLayout addressCopyLayout, @NonNull LinearLayout progressOrInPumpTimeLayout,
      @NonNull LinearLayout quickPayRow, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout typeLayout, @NonNull RelativeLayout tokenLayout,
      @NonNull TextView ageText, @NonNull TextView dataValueText,
      @NonNull TextView migratingText, @NonNull TextView payAmountText,
      @NonNull AveDottedUnderLineTextView progressText, @NonNull TextView tokenText,
      @NonNull TextView tokenAddressText, @NonNull TextView tokenSymbolText) {
    // Each field receives the parameter of the same name, so the difference between parameter
    // order and field order is settled here.
    this.rootView = rootView;
    this.ammImage = ammImage;
    this.ageText = ageText;
    this.addressCopyLayout = addressCopyLayout;
    this.graduatedFlagImage = graduatedFlagImage;
    this.quickPayRow = quickPayRow;
    this.progressIndicator = progressIndicator;
    this.dataValueText = dataValueText;
    this.progressOrInPumpTimeLayout = progressOrInPumpTimeLayout;
    this.progressText = progressText;
    this.migratingText = migratingText;
    this.payAmountText = payAmountText;
    this.payChainImage = payChainImage;
    this.quickPayLayout = quickPayLayout;
    this.tagsLayout = tagsLayout;
    this.tokenText = tokenText;
    this.tokenLayout = tokenLayout;
    this.tokenImage = tokenImage;
    this.tokenSymbolText = tokenSymbolText;
    this.tokenAddressText = tokenAddressText;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPumpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPumpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, which bind needs
    // for its cast; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_pump_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPumpListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves the absent view's ID behind; with twenty checks
    // in a fixed order, several missing views still produce one message naming only the earliest,
    // for example cp_progress before fl_quick_pay.
    missingId: {
      id = R.id.cp_progress;
      // The generic lookup casts at this assignment, so a view with this ID that is not a
      // CircularProgressIndicator throws ClassCastException rather than taking the missing-ID
      // path.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.fl_quick_pay;
      FrameLayout quickPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickPayLayout == null) {
        break missingId;
      }

      id = R.id.iv_amm;
      ImageView ammImage = ViewBindings.findChildViewById(rootView, id);
      if (ammImage == null) {
        break missingId;
      }

      id = R.id.iv_graduated_flag;
      ImageView graduatedFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (graduatedFlagImage == null) {
        break missingId;
      }

      id = R.id.iv_pay_chain;
      ImageView payChainImage = ViewBindings.findChildViewById(rootView, id);
      if (payChainImage == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView tokenImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenImage == null) {
        break missingId;
      }

      id = R.id.ll_address_copy;
      LinearLayout addressCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCopyLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress_or_in_pump_time;
      LinearLayout progressOrInPumpTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressOrInPumpTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_quick_pay;
      LinearLayout quickPayRow = ViewBindings.findChildViewById(rootView, id);
      if (quickPayRow == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.rl_token;
      RelativeLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_data_value;
      TextView dataValueText = ViewBindings.findChildViewById(rootView, id);
      if (dataValueText == null) {
        break missingId;
      }

      id = R.id.tv_migrating;
      TextView migratingText = ViewBindings.findChildViewById(rootView, id);
      if (migratingText == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView payAmountText = ViewBindings.findChildViewById(rootView, id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.tv_progress_or_in_pump_time;
      // Here the view must be an AveDottedUnderLineTextView; a plain TextView under this ID would
      // fail the cast at this assignment.
      AveDottedUnderLineTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tokenAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tokenAddressText == null) {
        break missingId;
      }

      id = R.id.tv_token_symbol;
      TextView tokenSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (tokenSymbolText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutPumpListItemBinding((RelativeLayout) rootView, progressIndicator,
          quickPayLayout, ammImage, graduatedFlagImage, payChainImage, tokenImage,
          addressCopyLayout, progressOrInPumpTimeLayout, quickPayRow, tagsLayout, typeLayout,
          tokenLayout, ageText, dataValueText, migratingText, payAmountText, progressText,
          tokenText, tokenAddressText, tokenSymbolText);
    }
    // Callers handling a missing-view failure must catch NullPointerException, the type thrown
    // here, whose message carries the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
