/*
 * Holds direct references to the views of the fragment_signal_follow layout: a LinearLayout root,
 * three LinearLayout and ImageView pairs (price, signal, tx), a price label and a RecyclerView.
 * Callers either inflate the layout through one of the inflate overloads or hand an already
 * inflated view to bind. Both paths end in bind, which looks up every view by id and either
 * returns a fully filled instance or throws. Every field is final and set once, so an instance
 * never changes after it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSignalFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceSort;

  @NonNull
  public final ImageView ivSignalSort;

  @NonNull
  public final ImageView ivTxSort;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Stores the given views as they are, with no check that they come from one layout; only bind
   * ensures they were all found under the same root.
   */
  public FragmentSignalFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriceSort,
      @NonNull ImageView ivSignalSort, @NonNull ImageView ivTxSort, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSignal, @NonNull LinearLayout llTx, @NonNull RecyclerView rvFollow,
      @NonNull TextView tvPriceLabel) {
    this.rootView = rootView;
    this.ivPriceSort = ivPriceSort;
    this.ivSignalSort = ivSignalSort;
    this.ivTxSort = ivTxSort;
    this.llPrice = llPrice;
    this.llSignal = llSignal;
    this.llTx = llTx;
    this.rvFollow = rvFollow;
    this.tvPriceLabel = tvPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_signal_follow, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id and skips all later lookups. For example, if iv_price_sort is found but iv_signal_sort is
    // not, the exception names iv_signal_sort even when further views are also absent.
    missingId: {
      id = R.id.iv_price_sort;
      ImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.iv_signal_sort;
      ImageView ivSignalSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalSort == null) {
        break missingId;
      }

      id = R.id.iv_tx_sort;
      ImageView ivTxSort = ViewBindings.findChildViewById(rootView, id);
      if (ivTxSort == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_signal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.ll_tx;
      LinearLayout llTx = ViewBindings.findChildViewById(rootView, id);
      if (llTx == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSignalFollowBinding((LinearLayout) rootView, ivPriceSort, ivSignalSort,
          ivTxSort, llPrice, llSignal, llTx, rvFollow, tvPriceLabel);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, such
    // as ai.ave.platform:id/rv_follow, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
