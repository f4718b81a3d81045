/*
 * Holds typed references to the views of the multisign toolbar layout so callers can reach them
 * without repeated ID lookups. Both inflate overloads build the layout and pass it to bind. Bind
 * can also be called directly on a view inflated elsewhere. Bind finds each required child by ID,
 * stops at the first one that is absent, and calls the constructor only once all of them exist.
 * Every field is final, so a binding keeps pointing at the views found when it was bound.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMultisignToolbarBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to RelativeLayout in bind; binding a root of any other type
   * makes that cast throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout txInfoLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView fromAddressText;

  @NonNull
  public final TextView fromNameText;

  @NonNull
  public final TextView pageLeftText;

  @NonNull
  public final TextView pageTitleText;

  @NonNull
  public final TextView toAddressText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final View toolbarDivider;

  public LayoutMultisignToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout txInfoLayout, @NonNull TextView amountText,
      @NonNull TextView fromAddressText, @NonNull TextView fromNameText,
      @NonNull TextView pageLeftText, @NonNull TextView pageTitleText,
      @NonNull TextView toAddressText, @NonNull TextView volumeText,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.txInfoLayout = txInfoLayout;
    this.amountText = amountText;
    this.fromAddressText = fromAddressText;
    this.fromNameText = fromNameText;
    this.pageLeftText = pageLeftText;
    this.pageTitleText = pageTitleText;
    this.toAddressText = toAddressText;
    this.volumeText = volumeText;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root captured at bind time, so repeated
   * calls return the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultisignToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates with a null parent and never attaches, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultisignToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by hand below, which keeps one path for both cases. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_multisign_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultisignToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that was missing.
    int id;
    // Each break skips the return and falls to the error code after the block. Reaching the return
    // means all nine children were found. Lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.ll_tx_info;
      LinearLayout txInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (txInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView fromAddressText = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressText == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView fromNameText = ViewBindings.findChildViewById(rootView, id);
      if (fromNameText == null) {
        break missingId;
      }

      id = R.id.tv_page_left;
      TextView pageLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageLeftText == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView pageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleText == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView toAddressText = ViewBindings.findChildViewById(rootView, id);
      if (toAddressText == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a RelativeLayout; the children found above are
      // passed on in the constructor's parameter order.
      return new LayoutMultisignToolbarBinding((RelativeLayout) rootView, txInfoLayout, amountText,
          fromAddressText, fromNameText, pageLeftText, pageTitleText, toAddressText, volumeText,
          toolbarDivider);
    }
    // Example: if ll_tx_info is present but tv_amount is not, the block exits with id equal to
    // R.id.tv_amount. The message then ends with that resource's full name in package:id/tv_amount
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
