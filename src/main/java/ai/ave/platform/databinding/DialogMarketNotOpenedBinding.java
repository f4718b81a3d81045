/*
 * Gives typed access to the children of the dialog_market_not_opened layout, and keeps the
 * countdown section as its own nested binding. Both inflate methods end in bind, which looks up
 * every required child by id, stops at the first one that is absent and reports it by resource
 * name. Once built, the object does not change: each field is final and set once by the
 * constructor, and getRoot returns the LinearLayout that all the other views sit under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMarketNotOpenedBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a root of any other view type throws
   * ClassCastException and no binding is created.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwapIcon;

  @NonNull
  public final LinearLayout llSoonOpen;

  @NonNull
  public final LinearLayout llSoonOpenBg;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBlockBrowser;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvPoolName;

  @NonNull
  public final TextView tvSwapName;

  @NonNull
  public final TextView tvTokenAddress;

  /**
   * Holds what IncludeTimeCountDownBinding.bind built from the child with id view_countdown, not
   * that child View itself.
   */
  @NonNull
  public final IncludeTimeCountDownBinding viewCountdown;

  /**
   * Argument order must match the call in bind. Many parameters share the TextView type, so a
   * swapped pair still compiles but wires a view to the wrong field.
   */
  public DialogMarketNotOpenedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwapIcon,
      @NonNull LinearLayout llSoonOpen, @NonNull LinearLayout llSoonOpenBg, @NonNull TextView tvBack,
      @NonNull TextView tvBlockBrowser, @NonNull TextView tvChainName, @NonNull TextView tvCheck,
      @NonNull TextView tvFavourite, @NonNull TextView tvOpenText, @NonNull TextView tvPoolName,
      @NonNull TextView tvSwapName, @NonNull TextView tvTokenAddress,
      @NonNull IncludeTimeCountDownBinding viewCountdown) {
    this.rootView = rootView;
    this.ivSwapIcon = ivSwapIcon;
    this.llSoonOpen = llSoonOpen;
    this.llSoonOpenBg = llSoonOpenBg;
    this.tvBack = tvBack;
    this.tvBlockBrowser = tvBlockBrowser;
    this.tvChainName = tvChainName;
    this.tvCheck = tvCheck;
    this.tvFavourite = tvFavourite;
    this.tvOpenText = tvOpenText;
    this.tvPoolName = tvPoolName;
    this.tvSwapName = tvSwapName;
    this.tvTokenAddress = tvTokenAddress;
    this.viewCountdown = viewCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketNotOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketNotOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters. Attaching is done by
    // hand below because inflate would otherwise return the parent, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_market_not_opened, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketNotOpenedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed. If tv_check and tv_open_text are both absent, the six earlier lookups
    // succeed, the seventh breaks, and only tv_check is named.
    missingId: {
      id = R.id.iv_swap_icon;
      ImageView ivSwapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapIcon == null) {
        break missingId;
      }

      id = R.id.ll_soon_open;
      LinearLayout llSoonOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSoonOpen == null) {
        break missingId;
      }

      id = R.id.ll_soon_open_bg;
      LinearLayout llSoonOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (llSoonOpenBg == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_block_browser;
      TextView tvBlockBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockBrowser == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_open_text;
      TextView tvOpenText = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenText == null) {
        break missingId;
      }

      id = R.id.tv_pool_name;
      TextView tvPoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolName == null) {
        break missingId;
      }

      id = R.id.tv_swap_name;
      TextView tvSwapName = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapName == null) {
        break missingId;
      }

      id = R.id.tv_token_address;
      TextView tvTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAddress == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      // Fetched as a plain View because it roots an included layout. The typed lookups for that
      // section happen in IncludeTimeCountDownBinding.bind, and anything it throws is not caught
      // here.
      View viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }
      IncludeTimeCountDownBinding binding__view_countdown = IncludeTimeCountDownBinding.bind(viewCountdown);

      // Reached only after all thirteen lookups have returned non-null views.
      return new DialogMarketNotOpenedBinding((LinearLayout) rootView, ivSwapIcon, llSoonOpen,
          llSoonOpenBg, tvBack, tvBlockBrowser, tvChainName, tvCheck, tvFavourite, tvOpenText,
          tvPoolName, tvSwapName, tvTokenAddress, binding__view_countdown);
    }
    // getResourceName gives the full package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
