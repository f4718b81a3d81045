/*
 * Binds the fragment_brc20_list layout: a LinearLayout root holding a RecyclerView and an included
 * head section. bind finds both by id and wraps the included view in its own binding, so callers
 * reach the head's views through brc20Head.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBrc20ListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCoin;

  /**
   * Nested binding for the view found under vg_brc20_head; the field name differs from that id.
   */
  @NonNull
  public final LayoutHomeListBrc20HeadBinding brc20Head;

  public FragmentBrc20ListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCoin, @NonNull LayoutHomeListBrc20HeadBinding brc20Head) {
    this.rootView = rootView;
    this.rvCoin = rvCoin;
    this.brc20Head = brc20Head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrc20ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrc20ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brc20_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrc20ListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.vg_brc20_head;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View vgBrc20Head = ViewBindings.findChildViewById(rootView, id);
      if (vgBrc20Head == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // propagates out of this bind unchanged.
      LayoutHomeListBrc20HeadBinding brc20Head = LayoutHomeListBrc20HeadBinding.bind(vgBrc20Head);

      return new FragmentBrc20ListBinding((LinearLayout) rootView, rvCoin, brc20Head);
    }
    // Names the first missing id, either rv_coin or vg_brc20_head, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
