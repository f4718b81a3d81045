/*
 * Binds the NFT detail layout, exposing its root LinearLayout and two RecyclerViews. Inflate
 * builds the view and passes it to bind, which requires both recyclers. Nothing here sets an
 * adapter or a layout manager, so callers configure the lists through the exposed fields.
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

/**
 * The binding class for the layout_ton_nft_detail.xml layout file.
 * <p>
 * It holds the two recycler views of the layout.
 */
public final class LayoutTonNftDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseInfoRecycler;

  @NonNull
  public final RecyclerView propertyRecycler;

  public LayoutTonNftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseInfoRecycler, @NonNull RecyclerView propertyRecycler) {
    this.rootView = rootView;
    this.baseInfoRecycler = baseInfoRecycler;
    this.propertyRecycler = propertyRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTonNftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTonNftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout itself; when attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_ton_nft_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTonNftDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // The base-info list is looked up first, so if both recyclers are missing, the error names
    // nft_base_info_rv.
    missingId: {
      id = R.id.nft_base_info_rv;
      RecyclerView baseInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoRecycler == null) {
        break missingId;
      }

      id = R.id.nft_property_rv;
      RecyclerView propertyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (propertyRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutTonNftDetailBinding((LinearLayout) rootView, baseInfoRecycler,
          propertyRecycler);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
