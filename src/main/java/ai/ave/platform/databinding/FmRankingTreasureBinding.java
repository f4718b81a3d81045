/*
 * Binds the fm_ranking_treasure layout: a header row, a list and a TabLayout under a LinearLayout
 * root that also serves as the container field. Both inflate overloads end in bind. bind checks
 * ll_header, recyclerView and tb_treasure_filter in that order and throws NullPointerException
 * naming the first id absent.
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

import com.google.android.material.tabs.TabLayout;

public final class FmRankingTreasureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * Always the same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from the id tb_treasure_filter.
   */
  @NonNull
  public final TabLayout filterTabs;

  public FmRankingTreasureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull LinearLayout container, @NonNull RecyclerView list,
      @NonNull TabLayout filterTabs) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
    this.list = list;
    this.filterTabs = filterTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRankingTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRankingTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root. Manual attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_ranking_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRankingTreasureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Needs no lookup and leaves id unchanged. A non-LinearLayout root throws ClassCastException
      // before recyclerView and tb_treasure_filter are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tb_treasure_filter;
      TabLayout filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      return new FmRankingTreasureBinding((LinearLayout) rootView, header, container, list,
          filterTabs);
    }
    // If tb_treasure_filter is absent, the message reads "Missing required view with ID:
    // ai.ave.platform:id/tb_treasure_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
