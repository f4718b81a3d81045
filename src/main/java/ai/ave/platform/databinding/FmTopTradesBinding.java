/*
 * Gives typed access to the views of the fm_top_trades layout, so callers can reach them without
 * repeated id lookups. An instance comes from inflate, which builds the layout and passes its top
 * view to bind, or from calling bind on a view the caller already holds. bind resolves every field
 * before the constructor runs and fails on the first id it cannot find, so a binding it returns
 * has no null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 顶级交易员
 */
public final class FmTopTradesBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to this type, so a layout whose top element
   * is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortPnl;

  @NonNull
  public final ImageView ivSortWinRate;

  @NonNull
  public final LinearLayout llSortPnl;

  @NonNull
  public final LinearLayout llSortWinRate;

  @NonNull
  public final RadioButton rb1d;

  @NonNull
  public final RadioButton rb30d;

  @NonNull
  public final RadioButton rb7d;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgInterval;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvQuickFollow;

  /**
   * Stores the views as given, without any check. Only bind guarantees that none is null, so code
   * that calls this constructor directly must supply real views itself.
   */
  public FmTopTradesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSortPnl,
      @NonNull ImageView ivSortWinRate, @NonNull LinearLayout llSortPnl,
      @NonNull LinearLayout llSortWinRate, @NonNull RadioButton rb1d, @NonNull RadioButton rb30d,
      @NonNull RadioButton rb7d, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgInterval,
      @NonNull TextView tvListTitle, @NonNull TextView tvPnl, @NonNull TextView tvQuickFollow) {
    this.rootView = rootView;
    this.ivSortPnl = ivSortPnl;
    this.ivSortWinRate = ivSortWinRate;
    this.llSortPnl = llSortPnl;
    this.llSortWinRate = llSortWinRate;
    this.rb1d = rb1d;
    this.rb30d = rb30d;
    this.rb7d = rb7d;
    this.recyclerView = recyclerView;
    this.rgInterval = rgInterval;
    this.tvListTitle = tvListTitle;
    this.tvPnl = tvPnl;
    this.tvQuickFollow = tvQuickFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. Without a parent, the inflater cannot build
   * layout params for the top view from its layout attributes.
   */
  @NonNull
  public static FmTopTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTopTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, and
    // bind needs that view. The parent is still used to build the top view's layout params.
    View root = inflater.inflate(R.layout.fm_top_trades, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown after the top
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FmTopTradesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup. After a break it still holds the id that failed, which the
    // code after the block turns into a resource name.
    missingId: {
      id = R.id.iv_sort_pnl;
      ImageView ivSortPnl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPnl == null) {
        break missingId;
      }

      id = R.id.iv_sort_win_rate;
      ImageView ivSortWinRate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortWinRate == null) {
        break missingId;
      }

      id = R.id.ll_sort_pnl;
      LinearLayout llSortPnl = ViewBindings.findChildViewById(rootView, id);
      if (llSortPnl == null) {
        break missingId;
      }

      id = R.id.ll_sort_win_rate;
      LinearLayout llSortWinRate = ViewBindings.findChildViewById(rootView, id);
      if (llSortWinRate == null) {
        break missingId;
      }

      id = R.id.rb_1d;
      RadioButton rb1d = ViewBindings.findChildViewById(rootView, id);
      if (rb1d == null) {
        break missingId;
      }

      id = R.id.rb_30d;
      RadioButton rb30d = ViewBindings.findChildViewById(rootView, id);
      if (rb30d == null) {
        break missingId;
      }

      id = R.id.rb_7d;
      RadioButton rb7d = ViewBindings.findChildViewById(rootView, id);
      if (rb7d == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_interval;
      RadioGroup rgInterval = ViewBindings.findChildViewById(rootView, id);
      if (rgInterval == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_quick_follow;
      TextView tvQuickFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFollow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new FmTopTradesBinding((ConstraintLayout) rootView, ivSortPnl, ivSortWinRate, llSortPnl,
          llSortWinRate, rb1d, rb30d, rb7d, recyclerView, rgInterval, tvListTitle, tvPnl,
          tvQuickFollow);
    }
    // Runs only after a break. For example, if rb_30d is absent and the five ids before it
    // resolve, the message carries the resource name of rb_30d, and the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
