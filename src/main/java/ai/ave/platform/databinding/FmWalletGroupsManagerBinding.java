/*
 * Gives typed access to the views of the fm_wallet_groups_manager layout: a list, an add button
 * container and its label. bind casts the top view, then looks up the three children in order and
 * throws on the first one that is absent. inflate builds the layout unattached and then calls
 * bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 分组管理 布局
 */
public final class FmWalletGroupsManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under a second field name.
   */
  @NonNull
  public final LinearLayout rootLayoutAlias;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLayout slAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Both rootView and rootLayoutAlias receive the same view when built through bind.
   */
  public FmWalletGroupsManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayoutAlias, @NonNull RecyclerView recyclerView,
      @NonNull ShapeLayout slAdd, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rootLayoutAlias = rootLayoutAlias;
    this.recyclerView = recyclerView;
    this.slAdd = slAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmWalletGroupsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmWalletGroupsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is attached by hand only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fm_wallet_groups_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmWalletGroupsManagerBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a top view that is not a LinearLayout fails here
    // with ClassCastException before any id is checked.
    LinearLayout rootLayoutAlias = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup so the code after the block can name the one that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_add;
      ShapeLayout slAdd = ViewBindings.findChildViewById(rootView, id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new FmWalletGroupsManagerBinding((LinearLayout) rootView, rootLayoutAlias, recyclerView,
          slAdd, tvAdd);
    }
    // For example, if recyclerView resolves but sl_add does not, the message names sl_add and
    // tv_add is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
