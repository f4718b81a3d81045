/*
 * Gives typed access to the single RecyclerView of the fragment_market_hold layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, which looks the list up beneath the
 * root and throws an exception naming the id if it is absent.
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

public final class FragmentMarketHoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetailHolders;

  public FragmentMarketHoldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetailHolders) {
    this.rootView = rootView;
    this.rvDetailHolders = rvDetailHolders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; it is added to parent afterwards only
    // when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_market_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketHoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_detail_holders;
      RecyclerView rvDetailHolders = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailHolders == null) {
        break missingId;
      }

      // No adapter or layout manager is set here, so the caller must supply both before the list
      // shows any items.
      return new FragmentMarketHoldBinding((LinearLayout) rootView, rvDetailHolders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
