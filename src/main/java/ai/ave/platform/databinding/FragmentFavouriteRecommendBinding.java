/*
 * Binds the fragment_favourite_recommend layout, a LinearLayout root with a text view and a nested
 * section. bind finds the nested section's root by id and wraps it in its own
 * LayoutZoneRecommendBinding, so callers reach the section's views through llRecommend. inflate
 * creates the tree and delegates to bind, which throws naming the first top-level id it cannot
 * find.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavouriteRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutZoneRecommendBinding llRecommend;

  @NonNull
  public final TextView tvRecommendCoin;

  public FragmentFavouriteRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutZoneRecommendBinding llRecommend, @NonNull TextView tvRecommendCoin) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.tvRecommendCoin = tvRecommendCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_favourite_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_recommend;
      // The nested section is fetched as a plain View because it is bound next by its own binding
      // class rather than stored directly.
      View llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and passes straight out,
      // without this method's missing-view message.
      LayoutZoneRecommendBinding binding_llRecommend = LayoutZoneRecommendBinding.bind(llRecommend);

      id = R.id.tv_recommend_coin;
      TextView tvRecommendCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCoin == null) {
        break missingId;
      }

      // The stored llRecommend is the nested binding object, not the View found above.
      return new FragmentFavouriteRecommendBinding((LinearLayout) rootView, binding_llRecommend,
          tvRecommendCoin);
    }
    // Only the two top-level ids can reach this line, since the nested bind reports its own
    // failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
