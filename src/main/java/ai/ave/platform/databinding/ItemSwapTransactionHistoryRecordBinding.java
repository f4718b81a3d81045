/*
 * Connects the views of the swap transaction history record layout to typed fields, so callers can
 * read them without repeated lookups. A caller either calls inflate, which builds the view tree
 * from R.layout.item_swap_transaction_history_record and passes it to bind, or calls bind on a
 * tree it already has. bind looks up fifteen child views in a fixed order and either builds the
 * binding from all of them or throws, so a binding returned by bind never holds a view whose
 * lookup failed. Every field is final once the constructor runs, and getRoot returns the
 * LinearLayout root that the children were found under.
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

/**
 * Data binding class for layout <code>layout/item_swap_transaction_history_record</code>.
 */
public final class ItemSwapTransactionHistoryRecordBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view for the variable <code>tv_amount</code> in this layout.
   */
  @NonNull
  public final TextView amount;

  /**
   * The view for the variable <code>tv_exchange_token</code> in this layout.
   */
  @NonNull
  public final TextView exchangeToken;

  /**
   * The view for the variable <code>tv_transaction_record_amount</code> in this layout.
   */
  @NonNull
  public final TextView recordAmount;

  /**
   * The view for the variable <code>tv_transaction_record_completion_time</code> in this layout.
   */
  @NonNull
  public final TextView recordCompletionTime;

  /**
   * The view for the variable <code>tv_transaction_record_created_time</code> in this layout.
   */
  @NonNull
  public final TextView recordCreatedTime;

  /**
   * The view for the variable <code>tv_transaction_record_price</code> in this layout.
   */
  @NonNull
  public final TextView recordPrice;

  /**
   * The view for the variable <code>tv_transaction_record_state</code> in this layout.
   */
  @NonNull
  public final TextView recordState;

  /**
   * The view for the variable <code>tv_transaction_record_type</code> in this layout.
   */
  @NonNull
  public final TextView recordType;

  /**
   * The view for the variable <code>tv_transaction_record_vol</code> in this layout.
   */
  @NonNull
  public final TextView recordVolume;

  /**
   * The view for the variable <code>tv_transaction_token_symbol</code> in this layout.
   */
  @NonNull
  public final TextView transactionTokenSymbol;

  /**
   * The view for the variable <code>iv_transaction_token_chain</code> in this layout.
   */
  @NonNull
  public final ImageView transactionTokenChain;

  /**
   * The view for the variable <code>iv_transaction_token_icon</code> in this layout.
   */
  @NonNull
  public final ImageView transactionTokenIcon;

  /**
   * The view for the variable <code>ll_hash</code> in this layout.
   */
  @NonNull
  public final LinearLayout hashLayout;

  /**
   * The view for the variable <code>ll_transaction_token_basic_info</code> in this layout.
   */
  @NonNull
  public final LinearLayout basicInfoLayout;

  /**
   * The view for the variable <code>ll_transaction_token_detail_info</code> in this layout.
   */
  @NonNull
  public final LinearLayout detailInfoLayout;

  public ItemSwapTransactionHistoryRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView transactionTokenChain, @NonNull ImageView transactionTokenIcon,
      @NonNull LinearLayout hashLayout, @NonNull LinearLayout basicInfoLayout,
      @NonNull LinearLayout detailInfoLayout, @NonNull TextView amount,
      @NonNull TextView exchangeToken, @NonNull TextView recordAmount,
      @NonNull TextView recordCompletionTime, @NonNull TextView recordCreatedTime,
      @NonNull TextView recordPrice, @NonNull TextView recordState, @NonNull TextView recordType,
      @NonNull TextView recordVolume, @NonNull TextView transactionTokenSymbol) {
    this.rootLayout = rootLayout;
    this.transactionTokenChain = transactionTokenChain;
    this.transactionTokenIcon = transactionTokenIcon;
    this.hashLayout = hashLayout;
    this.basicInfoLayout = basicInfoLayout;
    this.detailInfoLayout = detailInfoLayout;
    this.amount = amount;
    this.exchangeToken = exchangeToken;
    this.recordAmount = recordAmount;
    this.recordCompletionTime = recordCompletionTime;
    this.recordCreatedTime = recordCreatedTime;
    this.recordPrice = recordPrice;
    this.recordState = recordState;
    this.recordType = recordType;
    this.recordVolume = recordVolume;
    this.transactionTokenSymbol = transactionTokenSymbol;
  }

  /**
   * Returns the root passed to the constructor, which for instances built by bind is the view bind
   * was called on.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are not applied as layout params.
   */
  @NonNull
  public static ItemSwapTransactionHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapTransactionHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params and returns the row's own root. Any attaching is done separately by addView,
    // so bind always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_swap_transaction_history_record, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and leaves the labeled block at the first one not
   * found. id is assigned before every lookup, so after a break it still holds the identifier that
   * failed.
   */
  @NonNull
  public static ItemSwapTransactionHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_transaction_token_chain;
      ImageView transactionTokenChain = ViewBindings.findChildViewById(rootView, id);
      if (transactionTokenChain == null) {
        break missingId;
      }

      id = R.id.iv_transaction_token_icon;
      ImageView transactionTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (transactionTokenIcon == null) {
        break missingId;
      }

      id = R.id.ll_hash;
      LinearLayout hashLayout = ViewBindings.findChildViewById(rootView, id);
      if (hashLayout == null) {
        break missingId;
      }

      id = R.id.ll_transaction_token_basic_info;
      LinearLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_transaction_token_detail_info;
      LinearLayout detailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_exchange_token;
      TextView exchangeToken = ViewBindings.findChildViewById(rootView, id);
      if (exchangeToken == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_amount;
      TextView recordAmount = ViewBindings.findChildViewById(rootView, id);
      if (recordAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_completion_time;
      TextView recordCompletionTime = ViewBindings.findChildViewById(rootView, id);
      if (recordCompletionTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_created_time;
      TextView recordCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (recordCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_price;
      TextView recordPrice = ViewBindings.findChildViewById(rootView, id);
      if (recordPrice == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_state;
      TextView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_type;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_record_vol;
      TextView recordVolume = ViewBindings.findChildViewById(rootView, id);
      if (recordVolume == null) {
        break missingId;
      }

      id = R.id.tv_transaction_token_symbol;
      TextView transactionTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (transactionTokenSymbol == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemSwapTransactionHistoryRecordBinding((LinearLayout) rootView,
          transactionTokenChain, transactionTokenIcon, hashLayout, basicInfoLayout,
          detailInfoLayout, amount, exchangeToken, recordAmount, recordCompletionTime,
          recordCreatedTime, recordPrice, recordState, recordType, recordVolume,
          transactionTokenSymbol);
    }
    // Reached only through a break. For example, if both tv_amount and tv_exchange_token are
    // absent, the lookups stop at tv_amount because it comes first, so the message names tv_amount
    // and the later ids are never checked. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
