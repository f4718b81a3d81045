/*
 * Holds typed references to the item_chain_of_concerns layout: a LinearLayout root with one
 * ImageView and one TextView beneath it. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds both children by ID, icon first, and either returns a new holder or
 * throws a NullPointerException naming the first ID it could not find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChainOfConcernsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainOfConcernsIcon;

  @NonNull
  public final TextView chainOfConcernsBalance;

  public ItemChainOfConcernsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainOfConcernsIcon, @NonNull TextView chainOfConcernsBalance) {
    this.rootView = rootView;
    this.chainOfConcernsIcon = chainOfConcernsIcon;
    this.chainOfConcernsBalance = chainOfConcernsBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainOfConcernsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainOfConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chain_of_concerns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainOfConcernsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chain_of_concerns_icon;
      ImageView chainOfConcernsIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainOfConcernsIcon == null) {
        break missingId;
      }

      id = R.id.tv_chain_of_concerns_balance;
      TextView chainOfConcernsBalance = ViewBindings.findChildViewById(rootView, id);
      if (chainOfConcernsBalance == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown even though both lookups succeeded.
      return new ItemChainOfConcernsBinding((LinearLayout) rootView, chainOfConcernsIcon,
          chainOfConcernsBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
