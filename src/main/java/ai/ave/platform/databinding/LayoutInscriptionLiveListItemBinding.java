/*
 * Inflates layout_inscription_live_list_item and holds typed references to its LinearLayout root
 * and nine TextViews. Both inflate overloads delegate to bind, which resolves the nine ids in
 * declaration order. bind either returns a fully populated holder or throws naming the first
 * absent id. Every field is final and set from non-null lookups, so code filling a row from a
 * bound holder can write to any TextView without null checks.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInscriptionLiveListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveListItemAgo;

  @NonNull
  public final TextView tvLiveListItemAmount;

  @NonNull
  public final TextView tvLiveListItemBlockHeight;

  @NonNull
  public final TextView tvLiveListItemChain;

  @NonNull
  public final TextView tvLiveListItemGas;

  @NonNull
  public final TextView tvLiveListItemProtocol;

  @NonNull
  public final TextView tvLiveListItemSenders;

  @NonNull
  public final TextView tvLiveListItemTick;

  @NonNull
  public final TextView tvLiveListItemTxs;

  public LayoutInscriptionLiveListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLiveListItemAgo, @NonNull TextView tvLiveListItemAmount,
      @NonNull TextView tvLiveListItemBlockHeight, @NonNull TextView tvLiveListItemChain,
      @NonNull TextView tvLiveListItemGas, @NonNull TextView tvLiveListItemProtocol,
      @NonNull TextView tvLiveListItemSenders, @NonNull TextView tvLiveListItemTick,
      @NonNull TextView tvLiveListItemTxs) {
    // Only stores references; validation happens in bind, so calling this constructor directly
    // skips the missing-view checks.
    this.rootView = rootView;
    this.tvLiveListItemAgo = tvLiveListItemAgo;
    this.tvLiveListItemAmount = tvLiveListItemAmount;
    this.tvLiveListItemBlockHeight = tvLiveListItemBlockHeight;
    this.tvLiveListItemChain = tvLiveListItemChain;
    this.tvLiveListItemGas = tvLiveListItemGas;
    this.tvLiveListItemProtocol = tvLiveListItemProtocol;
    this.tvLiveListItemSenders = tvLiveListItemSenders;
    this.tvLiveListItemTick = tvLiveListItemTick;
    this.tvLiveListItemTxs = tvLiveListItemTxs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInscriptionLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInscriptionLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // expects; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.layout_inscription_live_list_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInscriptionLiveListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The nine checks share one form, and a view added to the layout is exposed only once it has a
    // field, a constructor parameter and a lookup here. E.g. a layout missing only
    // tv_live_list_item_gas passes the first four lookups, then exits with id set to that view's
    // id.
    missingId: {
      id = R.id.tv_live_list_item_ago;
      TextView tvLiveListItemAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemAgo == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_amount;
      TextView tvLiveListItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_block_height;
      TextView tvLiveListItemBlockHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemBlockHeight == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_chain;
      TextView tvLiveListItemChain = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemChain == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_gas;
      TextView tvLiveListItemGas = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemGas == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_protocol;
      TextView tvLiveListItemProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemProtocol == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_senders;
      TextView tvLiveListItemSenders = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemSenders == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_tick;
      TextView tvLiveListItemTick = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemTick == null) {
        break missingId;
      }

      id = R.id.tv_live_list_item_txs;
      TextView tvLiveListItemTxs = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemTxs == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new LayoutInscriptionLiveListItemBinding((LinearLayout) rootView, tvLiveListItemAgo,
          tvLiveListItemAmount, tvLiveListItemBlockHeight, tvLiveListItemChain, tvLiveListItemGas,
          tvLiveListItemProtocol, tvLiveListItemSenders, tvLiveListItemTick, tvLiveListItemTxs);
    }
    // The message is built from the last assigned id, which is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
