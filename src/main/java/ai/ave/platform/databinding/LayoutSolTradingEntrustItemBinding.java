package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding class for the layout file {@code layout/layout_sol_trading_entrust_item.xml}.
 * <p>
 * It is used to access the UI elements of the layout.
 * <p>
 * The root view is returned by {@link #getRoot()}.
 */
public final class LayoutSolTradingEntrustItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root to RelativeLayout, so the root element of
   * the XML must stay a RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView amountIcon;

  @NonNull
  public final ImageView chainIcon;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final LinearLayout energyAmountLabelLayout;

  @NonNull
  public final LinearLayout energyProgressLayout;

  @NonNull
  public final LinearLayout energyVolumeLayout;

  @NonNull
  public final LinearLayout transactionDoingLayout;

  /**
   * Must be a LinearProgressIndicator in the XML. The lookup result is cast to this type on
   * assignment, so a plain ProgressBar with id pb_rate would throw ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator rateIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout tokenLayout;

  @NonNull
  public final TextView energyAmount;

  @NonNull
  public final TextView energyAmountLabel;

  @NonNull
  public final TextView energyCancel;

  @NonNull
  public final TextView energyFillAmount;

  @NonNull
  public final TextView energyLabel;

  @NonNull
  public final TextView energyPrice;

  @NonNull
  public final TextView energyPriceLabel;

  @NonNull
  public final TextView energyProgressText;

  @NonNull
  public final TextView energyTime;

  @NonNull
  public final TextView energyVolumeText;

  @NonNull
  public final TextView energyVolumeLabel;

  @NonNull
  public final TextView energyVolumeSymbol;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView tokenOtherSymbol;

  @NonNull
  public final TextView tokenSymbol;

  @NonNull
  public final TextView transactionDoingText;

  /**
   * The constructor for this class.
   * @param rootView The root view of the layout.
   * @param amountIcon The icon for the amount.
   * @param chainIcon The icon for the chain.
   * @param tokenIcon The icon for the token.
   * @param energyAmountLabelLayout The layout for the amount label.
   * @param energyProgressLayout The layout for the progress bar.
   * @param energyVolumeLayout The layout for the volume.
   * @param transactionDoingLayout The layout for the transaction doing.
   * @param rateIndicator The linear progress indicator for the rate.
   * @param progressBar The progress bar.
   * @param cancelLayout The layout for the cancel button.
   * @param tokenLayout The layout for the token.
   * @param energyAmount The text for the amount.
   * @param energyAmountLabel The label for the amount.
   * @param energyCancel The text for the cancel.
   * @param energyFillAmount The text for the fill amount.
   * @param energyLabel The label for the energy.
   * @param energyPrice The text for the price.
   * @param energyPriceLabel The label for the price.
   * @param energyProgressText The text for the progress.
   * @param energyTime The text for the time.
   * @param energyVolumeText The text for the volume.
   * @param energyVolumeLabel The label for the volume.
   * @param energyVolumeSymbol The symbol for the volume.
   * @param expireTime The text for the expire time.
   * @param tokenOtherSymbol The symbol for the other token.
   * @param tokenSymbol The symbol for the token.
   * @param transactionDoingText The text for the transaction doing.
   */
  public LayoutSolTradingEntrustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView amountIcon, @NonNull ImageView chainIcon, @NonNull ImageView tokenIcon,
      @NonNull LinearLayout energyAmountLabelLayout, @NonNull LinearLayout energyProgressLayout,
      @NonNull LinearLayout energyVolumeLayout, @NonNull LinearLayout transactionDoingLayout,
      @NonNull LinearProgressIndicator rateIndicator, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout tokenLayout,
      @NonNull TextView energyAmount, @NonNull TextView energyAmountLabel,
      @NonNull TextView energyCancel, @NonNull TextView energyFillAmount,
      @NonNull TextView energyLabel, @NonNull TextView energyPrice,
      @NonNull TextView energyPriceLabel, @NonNull TextView energyProgressText,
      @NonNull TextView energyTime, @NonNull TextView energyVolumeText,
      @NonNull TextView energyVolumeLabel, @NonNull TextView energyVolumeSymbol,
      @NonNull TextView expireTime, @NonNull TextView tokenOtherSymbol,
      @NonNull TextView tokenSymbol, @NonNull TextView transactionDoingText) {
    // Only stores references and checks nothing, so any caller other than bind must supply every
    // view itself. Sixteen parameters are TextViews, so swapping two of them still compiles but
    // binds the wrong widgets.
    this.rootView = rootView;
    this.amountIcon = amountIcon;
    this.chainIcon = chainIcon;
    this.tokenIcon = tokenIcon;
    this.energyAmountLabelLayout = energyAmountLabelLayout;
    this.energyProgressLayout = energyProgressLayout;
    this.energyVolumeLayout = energyVolumeLayout;
    this.transactionDoingLayout = transactionDoingLayout;
    this.rateIndicator = rateIndicator;
    this.progressBar = progressBar;
    this.cancelLayout = cancelLayout;
    this.tokenLayout = tokenLayout;
    this.energyAmount = energyAmount;
    this.energyAmountLabel = energyAmountLabel;
    this.energyCancel = energyCancel;
    this.energyFillAmount = energyFillAmount;
    this.energyLabel = energyLabel;
    this.energyPrice = energyPrice;
    this.energyPriceLabel = energyPriceLabel;
    this.energyProgressText = energyProgressText;
    this.energyTime = energyTime;
    this.energyVolumeText = energyVolumeText;
    this.energyVolumeLabel = energyVolumeLabel;
    this.energyVolumeSymbol = energyVolumeSymbol;
    this.expireTime = expireTime;
    this.tokenOtherSymbol = tokenOtherSymbol;
    this.tokenSymbol = tokenSymbol;
    this.transactionDoingText = transactionDoingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolTradingEntrustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_* attributes of the root element, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolTradingEntrustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from parent
    // for the root but leaves attaching to the addView below. If attachToParent is true and parent
    // is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sol_trading_entrust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSolTradingEntrustItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the view that was not found.
    // Lookups run in this fixed order, so when several views are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.iv_amount_icon;
      // Searches the views below rootView. The assignment casts the result, so a widget of another
      // type under this id throws ClassCastException instead of taking the missing-id path.
      ImageView amountIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountIcon == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainIcon == null) {
        break missingId;
      }

      id = R.id.iv_token;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_energy_amount_label;
      LinearLayout energyAmountLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyAmountLabelLayout == null) {
        break missingId;
      }

      id = R.id.ll_energy_progress;
      LinearLayout energyProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyProgressLayout == null) {
        break missingId;
      }

      id = R.id.ll_energy_volume;
      LinearLayout energyVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (energyVolumeLayout == null) {
        break missingId;
      }

      id = R.id.ll_transaction_doing;
      LinearLayout transactionDoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDoingLayout == null) {
        break missingId;
      }

      id = R.id.pb_rate;
      LinearProgressIndicator rateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rateIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rl_token;
      RelativeLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.tv_energy_amount;
      TextView energyAmount = ViewBindings.findChildViewById(rootView, id);
      if (energyAmount == null) {
        break missingId;
      }

      id = R.id.tv_energy_amount_label;
      TextView energyAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_cancel;
      TextView energyCancel = ViewBindings.findChildViewById(rootView, id);
      if (energyCancel == null) {
        break missingId;
      }

      id = R.id.tv_energy_fill_amount;
      TextView energyFillAmount = ViewBindings.findChildViewById(rootView, id);
      if (energyFillAmount == null) {
        break missingId;
      }

      id = R.id.tv_energy_label;
      TextView energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_price;
      TextView energyPrice = ViewBindings.findChildViewById(rootView, id);
      if (energyPrice == null) {
        break missingId;
      }

      id = R.id.tv_energy_price_label;
      TextView energyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_progress;
      TextView energyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (energyProgressText == null) {
        break missingId;
      }

      id = R.id.tv_energy_time;
      TextView energyTime = ViewBindings.findChildViewById(rootView, id);
      if (energyTime == null) {
        break missingId;
      }

      id = R.id.tv_energy_volume;
      TextView energyVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (energyVolumeText == null) {
        break missingId;
      }

      id = R.id.tv_energy_volume_label;
      TextView energyVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_volume_symbol;
      TextView energyVolumeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (energyVolumeSymbol == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.tv_token_other_symbol;
      TextView tokenOtherSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tokenOtherSymbol == null) {
        break missingId;
      }

      id = R.id.tv_token_symbol;
      TextView tokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tokenSymbol == null) {
        break missingId;
      }

      id = R.id.tv_transaction_doing;
      TextView transactionDoingText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDoingText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The arguments are positional and must
      // follow the constructor's parameter order exactly.
      return new LayoutSolTradingEntrustItemBinding((RelativeLayout) rootView, amountIcon,
          chainIcon, tokenIcon, energyAmountLabelLayout, energyProgressLayout, energyVolumeLayout,
          transactionDoingLayout, rateIndicator, progressBar, cancelLayout, tokenLayout,
          energyAmount, energyAmountLabel, energyCancel, energyFillAmount, energyLabel,
          energyPrice, energyPriceLabel, energyProgressText, energyTime, energyVolumeText,
          energyVolumeLabel, energyVolumeSymbol, expireTime, tokenOtherSymbol, tokenSymbol,
          transactionDoingText);
    }
    // Turns the numeric id into its full resource name, for example
    // "ai.ave.platform:id/tv_energy_time". An id unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every view, so only the message tells which one is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
