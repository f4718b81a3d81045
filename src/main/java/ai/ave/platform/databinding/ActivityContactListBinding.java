/*
 * Binds the activity_contact_list layout: an add button, a LinearLayout with id ll_add_address, a
 * ListView of contacts and an included empty-data block, all under a LinearLayout root. inflate
 * builds the tree, and bind resolves the four children in order, wrapping the empty-data view in
 * its own binding class. The holder keeps only references and adds nothing beyond getRoot.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final ListView lvContactList;

  @NonNull
  public final LayoutEmptyDataBinding viewEmpty;

  public ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llAddAddress, @NonNull ListView lvContactList,
      @NonNull LayoutEmptyDataBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llAddAddress = llAddAddress;
    this.lvContactList = lvContactList;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the root can be bound before attaching. A non-null parent still
    // supplies layout parameters, and a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.lv_contact_list;
      ListView lvContactList = ViewBindings.findChildViewById(rootView, id);
      if (lvContactList == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs last and may itself throw if the empty-data block lacks its own
      // required children.
      LayoutEmptyDataBinding binding_viewEmpty = LayoutEmptyDataBinding.bind(viewEmpty);

      // The cast requires rootView to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityContactListBinding((LinearLayout) rootView, btnAdd, llAddAddress,
          lvContactList, binding_viewEmpty);
    }
    // Reports the first absent child; for example, if the first three lookups succeed, the message
    // names view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
