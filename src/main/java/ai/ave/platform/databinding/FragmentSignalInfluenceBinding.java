/*
 * Wraps the fragment_signal_influence layout, whose LinearLayout root holds three LinearLayout and
 * ImageView pairs (signal, tx, win) and the rv_influence RecyclerView. An instance comes from
 * inflating the layout or from binding an existing view. Both routes go through bind, which finds
 * each required child by id in a fixed order and stops at the first one that is absent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSignalInfluenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignalSort;

  @NonNull
  public final ImageView ivTxSort;

  @NonNull
  public final ImageView ivWinSort;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final LinearLayout llWin;

  @NonNull
  public final RecyclerView rvInfluence;

  /**
   * Takes the views as given; a caller who builds an instance directly is responsible for passing
   * views from the same inflated tree.
   */
  public FragmentSignalInfluenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSignalSort, @NonNull ImageView ivTxSort, @NonNull ImageView ivWinSort,
      @NonNull LinearLayout llSignal, @NonNull LinearLayout llTx, @NonNull LinearLayout llWin,
      @NonNull RecyclerView rvInfluence) {
    this.rootView = rootView;
    this.ivSignalSort = ivSignalSort;
    this.ivTxSort = ivTxSort;
    this.ivWinSort = ivWinSort;
    this.llSignal = llSignal;
    this.llTx = llTx;
    this.llWin = llWin;
    this.rvInfluence = rvInfluence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalInfluenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalInfluenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching, if requested, happens in the next step
    // so that the returned root and the bound root are the same view.
    View root = inflater.inflate(R.layout.fragment_signal_influence, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalInfluenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block acts as a single exit for every failed lookup: leaving it early means id
    // names the view that was not found. The order of the seven lookups decides which id is
    // reported when several views are missing at once.
    missingId: {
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

      id = R.id.iv_win_sort;
      ImageView ivWinSort = ViewBindings.findChildViewById(rootView, id);
      if (ivWinSort == null) {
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

      id = R.id.ll_win;
      LinearLayout llWin = ViewBindings.findChildViewById(rootView, id);
      if (llWin == null) {
        break missingId;
      }

      id = R.id.rv_influence;
      RecyclerView rvInfluence = ViewBindings.findChildViewById(rootView, id);
      if (rvInfluence == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root is cast to
      // LinearLayout, so a layout with another root type fails here.
      return new FragmentSignalInfluenceBinding((LinearLayout) rootView, ivSignalSort, ivTxSort,
          ivWinSort, llSignal, llTx, llWin, rvInfluence);
    }
    // The message carries the full resource name, for example ai.ave.platform:id/rv_influence, so
    // a missing view can be traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
