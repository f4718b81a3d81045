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

/**
 * A view binding class for the layout file {@code layout/layout_sol_wallet_recent_item.xml}.
 * <p>
 * It is used to access the UI elements of the layout.
 * <p>
 * The root view is returned by the {@link #getRoot()} method.
 * <p>
 * The other views are held in fields, such as {@link #typeIcon} for the view with ID {@code @+id/iv_type_icon}.
 */
public final class LayoutSolWalletRecentItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the root element of the XML must stay a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores references without null checks. subInfo, time and title are all TextViews, so the
   * compiler does not catch a swap among them.
   */
  public LayoutSolWalletRecentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView typeIcon, @NonNull LinearLayout detailLayout, @NonNull TextView subInfo,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.detailLayout = detailLayout;
    this.subInfo = subInfo;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolWalletRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolWalletRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root. Attaching happens only through addView, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_sol_wallet_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolWalletRecentItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing ID is reported.
    int id;
    // The first of the five ids that cannot be found, in this order, is the one named in the
    // exception.
    missingId: {
      id = R.id.iv_type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the XML is not a LinearLayout.
      return new LayoutSolWalletRecentItemBinding((LinearLayout) rootView, typeIcon, detailLayout,
          subInfo, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
