/*
 * Binds the supermarket token layout, whose only required child is the list view lvTokenList, to a
 * typed object. Each inflate overload inflates R.layout.activity_supermarket_token and passes the
 * root to bind, which checks that the list exists before calling the constructor.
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

public final class ActivitySupermarketTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvTokenList;

  public ActivitySupermarketTokenBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTokenList) {
    this.rootView = rootView;
    this.lvTokenList = lvTokenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupermarketTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupermarketTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so a true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_supermarket_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupermarketTokenBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its ID.
    int id;
    // With a single child, a break here can only mean lv_token_list is missing, and id already
    // holds that ID for the message.
    missingId: {
      id = R.id.lv_token_list;
      ListView lvTokenList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivitySupermarketTokenBinding((LinearLayout) rootView, lvTokenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
