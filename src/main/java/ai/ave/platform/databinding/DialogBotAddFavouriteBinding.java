/*
 * Holds the close icon, grid and label of the dialog_bot_add_favourite layout, obtained through
 * inflate or through bind on a LinearLayout root. bind checks three ids in turn and throws on the
 * first one missing, so it never returns a partly filled binding.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBotAddFavouriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBotAddFavouriteClose;

  /**
   * Typed as GridView, and bind assigns its lookup to a GridView variable. The layout element must
   * therefore be a GridView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final GridView rvZoneRecommend;

  @NonNull
  public final TextView tvZoneRecommend;

  public DialogBotAddFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBotAddFavouriteClose, @NonNull GridView rvZoneRecommend,
      @NonNull TextView tvZoneRecommend) {
    this.rootView = rootView;
    this.ivBotAddFavouriteClose = ivBotAddFavouriteClose;
    this.rvZoneRecommend = rvZoneRecommend;
    this.tvZoneRecommend = tvZoneRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotAddFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so a null parent is accepted only
   * together with false.
   */
  @NonNull
  public static DialogBotAddFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bot_add_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotAddFavouriteBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Example: a layout missing rv_zone_recommend passes the close-icon check, breaks at the
    // second lookup, and never looks for tv_zone_recommend.
    missingId: {
      id = R.id.iv_bot_add_favourite_close;
      ImageView ivBotAddFavouriteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBotAddFavouriteClose == null) {
        break missingId;
      }

      id = R.id.rv_zone_recommend;
      GridView rvZoneRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvZoneRecommend == null) {
        break missingId;
      }

      id = R.id.tv_zone_recommend;
      TextView tvZoneRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneRecommend == null) {
        break missingId;
      }

      return new DialogBotAddFavouriteBinding((LinearLayout) rootView, ivBotAddFavouriteClose,
          rvZoneRecommend, tvZoneRecommend);
    }
    // Turns the failing numeric id back into its resource name, so the exception text shows which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
