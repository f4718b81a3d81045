/*
 * Holds typed references to eight required views of the fragment_inscription layout, whose root,
 * unlike the LinearLayout roots of its siblings, is a RelativeLayout. inflate builds the layout
 * and passes the root to bind, and bind can also be called directly on an inflated root. bind
 * searches for each id in a fixed order and on the first null result throws a NullPointerException
 * naming that id. Only after all eight are found does it call the constructor, which just stores
 * them, so every field is non-null in any instance bind returns.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentInscriptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLivingFilterTabContainer;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final RelativeLayout rlMinting;

  @NonNull
  public final RelativeLayout rlTrending;

  /**
   * Despite its prefix, this field is typed and cast as a RelativeLayout, so the view with id
   * rv_chain in the layout must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rvChain;

  @NonNull
  public final TabLayout tlInscriptionCategory;

  @NonNull
  public final TabLayout tlInscriptionPublicChain;

  @NonNull
  public final TabLayout tlLivingFilterTab;

  public FragmentInscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLivingFilterTabContainer, @NonNull RelativeLayout rlLive,
      @NonNull RelativeLayout rlMinting, @NonNull RelativeLayout rlTrending,
      @NonNull RelativeLayout rvChain, @NonNull TabLayout tlInscriptionCategory,
      @NonNull TabLayout tlInscriptionPublicChain, @NonNull TabLayout tlLivingFilterTab) {
    this.rootView = rootView;
    this.llLivingFilterTabContainer = llLivingFilterTabContainer;
    this.rlLive = rlLive;
    this.rlMinting = rlMinting;
    this.rlTrending = rlTrending;
    this.rvChain = rvChain;
    this.tlInscriptionCategory = tlInscriptionCategory;
    this.tlInscriptionPublicChain = tlInscriptionPublicChain;
    this.tlLivingFilterTab = tlLivingFilterTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, so callers must not expect a LinearLayout
    // root here.
    return rootView;
  }

  @NonNull
  public static FragmentInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_inscription, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInscriptionBinding bind(@NonNull View rootView) {
    // Set before each search so that, on break, the throw below reports the id that was actually
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw; the return is reached only
    // after all eight lookups succeed.
    missingId: {
      id = R.id.ll_living_filter_tab_container;
      LinearLayout llLivingFilterTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLivingFilterTabContainer == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.rl_minting;
      RelativeLayout rlMinting = ViewBindings.findChildViewById(rootView, id);
      if (rlMinting == null) {
        break missingId;
      }

      id = R.id.rl_trending;
      RelativeLayout rlTrending = ViewBindings.findChildViewById(rootView, id);
      if (rlTrending == null) {
        break missingId;
      }

      id = R.id.rv_chain;
      // The view found for rv_chain is assigned to a RelativeLayout, so a view of another type
      // fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tl_inscription_category;
      TabLayout tlInscriptionCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlInscriptionCategory == null) {
        break missingId;
      }

      id = R.id.tl_inscription_public_chain;
      TabLayout tlInscriptionPublicChain = ViewBindings.findChildViewById(rootView, id);
      if (tlInscriptionPublicChain == null) {
        break missingId;
      }

      id = R.id.tl_living_filter_tab;
      TabLayout tlLivingFilterTab = ViewBindings.findChildViewById(rootView, id);
      if (tlLivingFilterTab == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the root is of another
      // type.
      return new FragmentInscriptionBinding((RelativeLayout) rootView, llLivingFilterTabContainer,
          rlLive, rlMinting, rlTrending, rvChain, tlInscriptionCategory,
          tlInscriptionPublicChain, tlLivingFilterTab);
    }
    // getResourceName yields the full package:id/entry name of the missing id, so that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
