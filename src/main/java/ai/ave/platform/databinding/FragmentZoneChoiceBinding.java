/*
 * Binds the fragment_zone_choice layout, which holds two sections, each with a layout, a label or
 * count text and a list. Inflation goes through the inflate overloads into bind. bind resolves six
 * children by id and builds an instance whose final fields never change afterwards. The two lists
 * use different types: openingProjectList is an androidx RecyclerView and tokenList is the custom
 * ScrolledListView, so code that fills them must use each type's own adapter API.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledListView;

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

public final class FragmentZoneChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout openingProjectLayout;

  @NonNull
  public final LinearLayout supermarketTokenLayout;

  /**
   * RecyclerView, so items are shown only after an adapter and a layout manager are set on it
   * elsewhere.
   */
  @NonNull
  public final RecyclerView openingProjectList;

  /**
   * Custom ScrolledListView type; the view behind lv_token_list must match it or the generic
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrolledListView tokenList;

  @NonNull
  public final TextView openingProjectLabel;

  @NonNull
  public final TextView supermarketTokenCount;

  /**
   * Stores the six views and the root exactly as passed, with no lookups or checks.
   */
  public FragmentZoneChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openingProjectLayout, @NonNull LinearLayout supermarketTokenLayout,
      @NonNull RecyclerView openingProjectList, @NonNull ScrolledListView tokenList,
      @NonNull TextView openingProjectLabel, @NonNull TextView supermarketTokenCount) {
    this.rootView = rootView;
    this.openingProjectLayout = openingProjectLayout;
    this.supermarketTokenLayout = supermarketTokenLayout;
    this.openingProjectList = openingProjectList;
    this.tokenList = tokenList;
    this.openingProjectLabel = openingProjectLabel;
    this.supermarketTokenCount = supermarketTokenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root that bind expects; attaching,
    // when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run top to bottom, so if both ll_opening_project and lv_token_list are absent the
    // message names ll_opening_project.
    missingId: {
      id = R.id.ll_opening_project;
      LinearLayout openingProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingProjectLayout == null) {
        break missingId;
      }

      id = R.id.ll_supermarket_token;
      LinearLayout supermarketTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (supermarketTokenLayout == null) {
        break missingId;
      }

      id = R.id.lv_opening_project;
      RecyclerView openingProjectList = ViewBindings.findChildViewById(rootView, id);
      if (openingProjectList == null) {
        break missingId;
      }

      id = R.id.lv_token_list;
      ScrolledListView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      id = R.id.tv_opening_project_label;
      TextView openingProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (openingProjectLabel == null) {
        break missingId;
      }

      id = R.id.tv_supermarket_token_count;
      TextView supermarketTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (supermarketTokenCount == null) {
        break missingId;
      }

      // Only reached when all six views were found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentZoneChoiceBinding((LinearLayout) rootView, openingProjectLayout,
          supermarketTokenLayout, openingProjectList, tokenList, openingProjectLabel,
          supermarketTokenCount);
    }
    // Converts the id left over from the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
