/*
 * Wraps the view tree of the activity_currency_unit layout: a search EditText with a delete
 * ImageView, a ListView and an empty-state view held as a nested LayoutEmptyDataBinding, all under
 * a LinearLayout root. Both inflate methods end in bind, which resolves the four ids in order,
 * wraps the empty-state view, and throws NullPointerException naming the first id it cannot find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencyUnitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtHomeTopSearch;

  @NonNull
  public final ImageView ivHomeTopSearchInputDelete;

  /**
   * Held as a ListView, so the rv_unit view in the layout must be a ListView or a subclass; any
   * other type fails with ClassCastException during bind.
   */
  @NonNull
  public final ListView rvUnit;

  /**
   * A nested binding built from the view found under view_empty, not the view itself.
   */
  @NonNull
  public final LayoutEmptyDataBinding viewEmpty;

  public ActivityCurrencyUnitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtHomeTopSearch, @NonNull ImageView ivHomeTopSearchInputDelete,
      @NonNull ListView rvUnit, @NonNull LayoutEmptyDataBinding viewEmpty) {
    this.rootView = rootView;
    this.edtHomeTopSearch = edtHomeTopSearch;
    this.ivHomeTopSearchInputDelete = ivHomeTopSearchInputDelete;
    this.rvUnit = rvUnit;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's LinearLayout; the attach, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_currency_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyUnitBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to the error path after this block, and the lookups run in this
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

      id = R.id.rv_unit;
      ListView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // view_empty is found as a plain View and wrapped only after its null check, so a missing
      // view is reported before LayoutEmptyDataBinding.bind is reached.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_viewEmpty = LayoutEmptyDataBinding.bind(viewEmpty);

      // The empty-state binding, not the raw view, is passed on; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCurrencyUnitBinding((LinearLayout) rootView, edtHomeTopSearch,
          ivHomeTopSearchInputDelete, rvUnit, binding_viewEmpty);
    }
    // id still holds the failed lookup's id, for example R.id.rv_unit if the ListView is absent,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
