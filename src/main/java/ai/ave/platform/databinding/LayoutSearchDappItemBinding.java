/*
 * Binds the layout_search_dapp_item layout, a RelativeLayout root with seven named children, to
 * final fields so callers can fill the views directly. inflate builds the view tree and passes it
 * to bind. bind resolves each child by id in declaration order and throws NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds is the binding constructed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSearchDappItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dappIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Bound to R.id.rv_search_number and looked up as a TextView, so the view in the layout under
   * that id must be a TextView.
   */
  @NonNull
  public final TextView searchNumber;

  @NonNull
  public final TextView dappName;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView recommendDescription;

  /**
   * Typed as a plain View, so any widget class under R.id.vv_recommend_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View recommendDivider;

  public LayoutSearchDappItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dappIcon, @NonNull ImageView rightIcon, @NonNull TextView searchNumber,
      @NonNull TextView dappName, @NonNull TextView number,
      @NonNull TextView recommendDescription, @NonNull View recommendDivider) {
    // Assigns fields only; bind has already confirmed that none of the views is null.
    this.rootView = rootView;
    this.dappIcon = dappIcon;
    this.rightIcon = rightIcon;
    this.searchNumber = searchNumber;
    this.dappName = dappName;
    this.number = number;
    this.recommendDescription = recommendDescription;
    this.recommendDivider = recommendDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDappItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDappItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than parent; the
    // optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_search_dapp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDappItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress; a break leaves it holding the first missing
    // id, which the code after the block reports.
    missingId: {
      id = R.id.iv_dapp_icon;
      ImageView dappIcon = ViewBindings.findChildViewById(rootView, id);
      if (dappIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rv_search_number;
      TextView searchNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchNumber == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView dappName = ViewBindings.findChildViewById(rootView, id);
      if (dappName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_recommend_description;
      TextView recommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendDescription == null) {
        break missingId;
      }

      id = R.id.vv_recommend_divider;
      View recommendDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendDivider == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new LayoutSearchDappItemBinding((RelativeLayout) rootView, dappIcon, rightIcon,
          searchNumber, dappName, number, recommendDescription, recommendDivider);
    }
    // Converts the failing id to its resource name for the message, for example
    // package:id/tv_number when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
