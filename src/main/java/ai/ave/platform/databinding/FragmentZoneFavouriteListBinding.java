/*
 * Binds the fragment_zone_favourite_list layout, whose only named child is an included coin-list
 * layout. bind finds that include by id and wraps it in its own IncludeFavouriteCoinListBinding.
 * Callers therefore reach the list views through coinListBinding rather than through fields on
 * this class.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentZoneFavouriteListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built in bind from the view found under
   * vg_home_coin_list.
   */
  @NonNull
  public final IncludeFavouriteCoinListBinding coinListBinding;

  public FragmentZoneFavouriteListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFavouriteCoinListBinding coinListBinding) {
    this.rootView = rootView;
    this.coinListBinding = coinListBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneFavouriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneFavouriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; addView attaches it afterwards when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone_favourite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneFavouriteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The include is first looked up as a plain View so that, if it is absent, the exception
      // names this layout's own id.
      id = R.id.vg_home_coin_list;
      View vgHomeCoinList = ViewBindings.findChildViewById(rootView, id);
      if (vgHomeCoinList == null) {
        break missingId;
      }
      // Binding of the included view's children is delegated to the nested binding's bind, which
      // receives the include's root.
      IncludeFavouriteCoinListBinding coinListBinding = IncludeFavouriteCoinListBinding.bind(vgHomeCoinList);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentZoneFavouriteListBinding((LinearLayout) rootView, coinListBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
