/*
 * Binds the activity_select_imputation_wallet layout, pairing a ListView with an included
 * empty-data layout. bind looks up lv_contact_list, then view_empty, wraps the latter in
 * LayoutEmptyDataBinding and fails with the resource name of whichever is missing. inflate builds
 * the tree and delegates to bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectImputationWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contactListView;

  /**
   * A nested binding for the included layout, so its children are reached through emptyDataView
   * rather than through this class.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyDataView;

  public ActivitySelectImputationWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contactListView, @NonNull LayoutEmptyDataBinding emptyDataView) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.emptyDataView = emptyDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImputationWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImputationWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_imputation_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImputationWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_contact_list;
      ListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      // Checked after the list, so if both views are missing only lv_contact_list is reported.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Called only once the view is known to exist; errors from the nested bind propagate
      // directly.
      LayoutEmptyDataBinding binding_viewEmpty = LayoutEmptyDataBinding.bind(viewEmpty);

      return new ActivitySelectImputationWalletBinding((LinearLayout) rootView, contactListView,
          binding_viewEmpty);
    }
    // id holds the id of the view that was not found, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
