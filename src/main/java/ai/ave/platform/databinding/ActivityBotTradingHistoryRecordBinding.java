/*
 * Binds the activity_bot_trading_history_record layout: a LinearLayout root with a TabLayout, a
 * StatedRecyclerView list, an included empty-data layout, two LinearLayout containers, an
 * ImageView and a TextView. The inflate overloads build the tree and delegate to bind. bind looks
 * up seven required children by id in a fixed order and builds the binding only when all are
 * found. A missing child ends the lookup at once and becomes a NullPointerException carrying that
 * id's resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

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

import com.google.android.material.tabs.TabLayout;

public final class ActivityBotTradingHistoryRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyDataBinding emptyView;

  @NonNull
  public final ImageView currentCoinOnlyIcon;

  @NonNull
  public final LinearLayout chainSwitchContainer;

  @NonNull
  public final LinearLayout currentTokenOnlyContainer;

  @NonNull
  public final StatedRecyclerView historyRecyclerView;

  @NonNull
  public final TabLayout categoryTabs;

  @NonNull
  public final TextView currentChainText;

  public ActivityBotTradingHistoryRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyView, @NonNull ImageView currentCoinOnlyIcon,
      @NonNull LinearLayout chainSwitchContainer, @NonNull LinearLayout currentTokenOnlyContainer,
      @NonNull StatedRecyclerView historyRecyclerView, @NonNull TabLayout categoryTabs,
      @NonNull TextView currentChainText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.currentCoinOnlyIcon = currentCoinOnlyIcon;
    this.chainSwitchContainer = chainSwitchContainer;
    this.currentTokenOnlyContainer = currentTokenOnlyContainer;
    this.historyRecyclerView = historyRecyclerView;
    this.categoryTabs = categoryTabs;
    this.currentChainText = currentChainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBotTradingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBotTradingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bot_trading_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBotTradingHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // rv_bot_trade_history_record is absent, the four earlier lookups have succeeded and id equals
    // R.id.rv_bot_trade_history_record at the throw.
    missingId: {
      id = R.id.history_record_empty_view;
      View historyRecordEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordEmptyView == null) {
        break missingId;
      }
      // The empty view is an included layout, so it is wrapped in its own binding before the next
      // lookup; a failure in that nested bind surfaces before the remaining ids are checked.
      LayoutEmptyDataBinding emptyView = LayoutEmptyDataBinding.bind(historyRecordEmptyView);

      id = R.id.iv_bot_transaction_history_record_current_coin_only;
      ImageView currentCoinOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentCoinOnlyIcon == null) {
        break missingId;
      }

      id = R.id.ll_chain_switch_container;
      LinearLayout chainSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (chainSwitchContainer == null) {
        break missingId;
      }

      id = R.id.ll_current_token_only_container;
      LinearLayout currentTokenOnlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentTokenOnlyContainer == null) {
        break missingId;
      }

      id = R.id.rv_bot_trade_history_record;
      StatedRecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl_history_record_category;
      TabLayout categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.tv_bot_transaction_history_record_current_chain;
      TextView currentChainText = ViewBindings.findChildViewById(rootView, id);
      if (currentChainText == null) {
        break missingId;
      }

      // The constructor is positional and several parameters share a type, so reordering these
      // arguments would still compile but wire the wrong views into the fields.
      return new ActivityBotTradingHistoryRecordBinding((LinearLayout) rootView, emptyView,
          currentCoinOnlyIcon, chainSwitchContainer, currentTokenOnlyContainer, historyRecyclerView,
          categoryTabs, currentChainText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
