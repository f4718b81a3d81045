/*
 * Gives typed access to the views of the item_float_settings layout: a RelativeLayout root with
 * chain and token icons, delete, sort and top icons, and a coin-name TextView. inflate builds the
 * tree and passes its root to bind, which resolves all six children by id before it constructs the
 * binding. Once bind returns, every field is set and non-null. Otherwise it throws, naming the
 * first absent view.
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

public final class ItemFloatSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoinChain;

  @NonNull
  public final ImageView ivCoinToken;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCoinName;

  /**
   * The constructor stores whatever it is given without checks; only bind ensures each child
   * really belongs to the same inflated tree.
   */
  public ItemFloatSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCoinChain,
      @NonNull ImageView ivCoinToken, @NonNull ImageView ivDelete, @NonNull ImageView ivSort,
      @NonNull ImageView ivTop, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivCoinChain = ivCoinChain;
    this.ivCoinToken = ivCoinToken;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.ivTop = ivTop;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the view is added below only when asked, so
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_float_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order and stop at the first null. If both iv_delete and iv_sort
    // are absent, the error names iv_delete because it is checked first.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      return new ItemFloatSettingsBinding((RelativeLayout) rootView, ivCoinChain, ivCoinToken,
          ivDelete, ivSort, ivTop, tvCoinName);
    }
    // getResourceName turns the saved id into its full package:id/name form, so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
