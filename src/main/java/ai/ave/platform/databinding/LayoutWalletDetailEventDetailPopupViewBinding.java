/*
 * Gives typed access to the event detail popup layout, whose root is a ShapeLayout. The inflate
 * overloads load the layout and pass its root to bind. bind finds seven child views by id in a
 * fixed order and throws at the first one that is missing. wdsSlPriceDetailLayout is not looked up
 * as a child: it is the root view itself, so that field and rootView refer to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalletDetailEventDetailPopupViewBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHorizontalScrollView;

  @NonNull
  public final LinearLayout llTokenIconListContainer;

  @NonNull
  public final RecyclerView rvWalletEventAddressList;

  @NonNull
  public final ChildScrollRecyclerView rvWalletEventInfoList;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxns;

  @NonNull
  public final TextView tvVolume;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ShapeLayout wdsSlPriceDetailLayout;

  public LayoutWalletDetailEventDetailPopupViewBinding(@NonNull ShapeLayout rootView,
      @NonNull HorizontalScrollView hsvHorizontalScrollView,
      @NonNull LinearLayout llTokenIconListContainer,
      @NonNull RecyclerView rvWalletEventAddressList,
      @NonNull ChildScrollRecyclerView rvWalletEventInfoList, @NonNull TextView tvTime,
      @NonNull TextView tvTxns, @NonNull TextView tvVolume,
      @NonNull ShapeLayout wdsSlPriceDetailLayout) {
    this.rootView = rootView;
    this.hsvHorizontalScrollView = hsvHorizontalScrollView;
    this.llTokenIconListContainer = llTokenIconListContainer;
    this.rvWalletEventAddressList = rvWalletEventAddressList;
    this.rvWalletEventInfoList = rvWalletEventInfoList;
    this.tvTime = tvTime;
    this.tvTxns = tvTxns;
    this.tvVolume = tvVolume;
    this.wdsSlPriceDetailLayout = wdsSlPriceDetailLayout;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailEventDetailPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the new root, rather than the parent, is returned for
    // bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_detail_event_detail_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailEventDetailPopupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left at the missing view's id, and the message below
    // is built from that id.
    missingId: {
      id = R.id.hsv_horizontal_scroll_view;
      HorizontalScrollView hsvHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_token_icon_list_container;
      LinearLayout llTokenIconListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenIconListContainer == null) {
        break missingId;
      }

      id = R.id.rv_wallet_event_address_list;
      RecyclerView rvWalletEventAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletEventAddressList == null) {
        break missingId;
      }

      id = R.id.rv_wallet_event_info_list;
      ChildScrollRecyclerView rvWalletEventInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletEventInfoList == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txns;
      TextView tvTxns = ViewBindings.findChildViewById(rootView, id);
      if (tvTxns == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The layout's root view carries this id itself, so it is taken from rootView instead of
      // being searched for among the descendants. The cast throws ClassCastException if the root
      // is not a ShapeLayout.
      ShapeLayout wdsSlPriceDetailLayout = (ShapeLayout) rootView;

      // Passes the root twice, once as rootView and once as wdsSlPriceDetailLayout.
      return new LayoutWalletDetailEventDetailPopupViewBinding((ShapeLayout) rootView,
          hsvHorizontalScrollView, llTokenIconListContainer, rvWalletEventAddressList,
          rvWalletEventInfoList, tvTime, tvTxns, tvVolume, wdsSlPriceDetailLayout);
    }
    // Resolves the failed id to its resource name, for example one ending in ":id/tv_txns", so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
