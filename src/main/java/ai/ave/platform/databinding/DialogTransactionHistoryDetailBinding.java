/*
 * Binds the dialog_transaction_history_detail layout: a LinearLayout root holding eight required
 * children. These are two RelativeLayouts, an ImageView and five TextViews. The inflate overloads
 * create the tree and call bind, which resolves the children in field order. bind either returns a
 * binding with every field set or throws naming the first id it did not find. getRoot returns that
 * same LinearLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTransactionHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final RelativeLayout btnMonitor;

  @NonNull
  public final RelativeLayout btnTrack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLimitedFree;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvMonitorLimitedFree;

  @NonNull
  public final TextView tvTrack;

  /**
   * Stores the eight child views as given without checks of its own; the presence checks live in
   * bind.
   */
  public DialogTransactionHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDetail, @NonNull RelativeLayout btnMonitor,
      @NonNull RelativeLayout btnTrack, @NonNull ImageView ivClose,
      @NonNull TextView tvLimitedFree, @NonNull TextView tvMonitor,
      @NonNull TextView tvMonitorLimitedFree, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnMonitor = btnMonitor;
    this.btnTrack = btnTrack;
    this.ivClose = ivClose;
    this.tvLimitedFree = tvLimitedFree;
    this.tvMonitor = tvMonitor;
    this.tvMonitorLimitedFree = tvMonitorLimitedFree;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added by hand below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_transaction_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so an early exit from the block leaves id
    // naming the missing view. For example, if btn_monitor is found but btn_track is not, the
    // lookups stop there and the message names btn_track.
    missingId: {
      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_monitor;
      // btn_monitor and btn_track are typed RelativeLayout, while btn_detail is a TextView. Each
      // declared type must match the layout element, or the implicit cast of findChildViewById's
      // generic result fails.
      RelativeLayout btnMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnMonitor == null) {
        break missingId;
      }

      id = R.id.btn_track;
      RelativeLayout btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_limited_free;
      TextView tvLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedFree == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_monitor_limited_free;
      TextView tvMonitorLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorLimitedFree == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new DialogTransactionHistoryDetailBinding((LinearLayout) rootView, btnDetail,
          btnMonitor, btnTrack, ivClose, tvLimitedFree, tvMonitor, tvMonitorLimitedFree, tvTrack);
    }
    // Reached only through a break, with id holding the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
