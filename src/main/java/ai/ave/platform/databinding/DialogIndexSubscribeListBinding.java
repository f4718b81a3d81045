/*
 * Wraps the dialog_index_subscribe_list layout: a LinearLayout root with a close image, a Material
 * TabLayout, a RecyclerView and a title text view. The inflate overloads build the tree and
 * delegate to bind. bind looks up each of the four children by ID and throws on the first one that
 * is absent.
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

import com.google.android.material.tabs.TabLayout;

public final class DialogIndexSubscribeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout llIndexFilter;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView titleTv;

  public DialogIndexSubscribeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TabLayout llIndexFilter, @NonNull RecyclerView rvCoin,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llIndexFilter = llIndexFilter;
    this.rvCoin = rvCoin;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_index_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexSubscribeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, ll_index_filter, rv_coin, title_tv. The first null result breaks
    // out with id still set to that child's ID.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_index_filter;
      TabLayout llIndexFilter = ViewBindings.findChildViewById(rootView, id);
      if (llIndexFilter == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogIndexSubscribeListBinding((LinearLayout) rootView, ivClose, llIndexFilter,
          rvCoin, titleTv);
    }
    // The resource name of the missing ID, of the form package:id/rv_coin, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
