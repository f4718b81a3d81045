/*
 * Gives typed access to the views of the item_float_search layout, whose root is a RelativeLayout
 * holding three ImageViews and a coin-name TextView. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up each child by id, then either returns a binding that
 * holds all four children or throws, naming the first one that is absent. Callers reach the top
 * view through getRoot or through rootView.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFloatSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoinChain;

  @NonNull
  public final ImageView ivCoinToken;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCoinName;

  public ItemFloatSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoinChain,
      @NonNull ImageView ivCoinToken, @NonNull ImageView ivStatus, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivCoinChain = ivCoinChain;
    this.ivCoinToken = ivCoinToken;
    this.ivStatus = ivStatus;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops the inflater
    // from attaching. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_float_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last. When a lookup returns null and breaks out, the code
    // after the block reports exactly that view: a missing iv_status leaves id at R.id.iv_status.
    missingId: {
      id = R.id.iv_coin_chain;
      ImageView ivCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_coin_token;
      ImageView ivCoinToken = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinToken == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemFloatSearchBinding((RelativeLayout) rootView, ivCoinChain, ivCoinToken,
          ivStatus, tvCoinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
