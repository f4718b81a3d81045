/*
 * Wraps the view tree of the activity_custom_chain_list layout: a search EditText, its delete
 * ImageView, a ListView found under lv_chain_list and a TextView found under
 * tv_home_top_search_cancel, all under a LinearLayout root. bind checks the four ids in that order
 * and stops at the first missing one, reporting its resource name in a NullPointerException;
 * inflate builds the view tree detached and then calls bind. Unlike the currency unit binding,
 * this one has no nested binding, so every field is a plain view.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Uses the search ids edt_home_top_search and iv_home_top_search_input_delete, which
 * ActivityCurrencyUnitBinding uses too; each binding searches only the root it is given, so the
 * shared ids do not clash.
 */
public final class ActivityCustomChainListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtHomeTopSearch;

  @NonNull
  public final ImageView ivHomeTopSearchInputDelete;

  @NonNull
  public final ListView lvChainList;

  @NonNull
  public final TextView tvHomeTopSearchCancel;

  /**
   * Stores the views without checking them; only bind ensures all four exist.
   */
  public ActivityCustomChainListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHomeTopSearch, @NonNull ImageView ivHomeTopSearchInputDelete,
      @NonNull ListView lvChainList, @NonNull TextView tvHomeTopSearchCancel) {
    this.rootView = rootView;
    this.edtHomeTopSearch = edtHomeTopSearch;
    this.ivHomeTopSearchInputDelete = ivHomeTopSearchInputDelete;
    this.lvChainList = lvChainList;
    this.tvHomeTopSearchCancel = tvHomeTopSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomChainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's LinearLayout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_chain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomChainListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was not found.
    int id;
    // A break from any null check jumps past the return to the error path; lookups run in this
    // order, so only the first missing id is reported.
    missingId: {
      id = R.id.edt_home_top_search;
      EditText edtHomeTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_top_search_input_delete;
      ImageView ivHomeTopSearchInputDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopSearchInputDelete == null) {
        break missingId;
      }

      id = R.id.lv_chain_list;
      ListView lvChainList = ViewBindings.findChildViewById(rootView, id);
      if (lvChainList == null) {
        break missingId;
      }

      id = R.id.tv_home_top_search_cancel;
      TextView tvHomeTopSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopSearchCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityCustomChainListBinding((LinearLayout) rootView, edtHomeTopSearch,
          ivHomeTopSearchInputDelete, lvChainList, tvHomeTopSearchCancel);
    }
    // For example, a layout without lv_chain_list leaves id at R.id.lv_chain_list, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
