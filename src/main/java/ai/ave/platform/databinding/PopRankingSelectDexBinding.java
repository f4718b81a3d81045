/*
 * Binds the pop_ranking_select_dex layout: a search input with a clear icon, two lists, confirm
 * and reset buttons, and a title, all under a ShapeLayout root. inflate creates the layout and
 * passes its root to bind. bind finds seven child views by ID in a fixed order and throws on the
 * first missing one, naming it. Field names do not always mirror the IDs, so the mapping in bind
 * is the reference for which view each field holds.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRankingSelectDexBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ShapeLayout confirmLayout;

  /**
   * Holds the view whose ID is R.id.recyclerView; its ID does not contain "pool".
   */
  @NonNull
  public final RecyclerView poolList;

  /**
   * Holds the view with ID rv_result, the second list, separate from poolList.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ShapeLayout resetLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (searchInput before clearIcon) differs from the field declaration order,
   * and bind passes arguments in this parameter order.
   */
  public PopRankingSelectDexBinding(@NonNull ShapeLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView clearIcon, @NonNull RecyclerView poolList, @NonNull RecyclerView resultList,
      @NonNull ShapeLayout confirmLayout, @NonNull ShapeLayout resetLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.poolList = poolList;
    this.resultList = resultList;
    this.confirmLayout = confirmLayout;
    this.resetLayout = resetLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRankingSelectDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRankingSelectDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and attached afterwards only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_ranking_select_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRankingSelectDexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and set id first, so after a break id names the first view found
    // missing. For example, a missing rv_result leaves id at R.id.rv_result, and sl_confirm,
    // sl_reset and tv_title are never checked.
    missingId: {
      id = R.id.edt_pool_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_pool_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView poolList = ViewBindings.findChildViewById(rootView, id);
      if (poolList == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShapeLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ShapeLayout only after all seven lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new PopRankingSelectDexBinding((ShapeLayout) rootView, searchInput, clearIcon,
          poolList, resultList, confirmLayout, resetLayout, titleText);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
