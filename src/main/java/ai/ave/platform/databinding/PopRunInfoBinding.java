/*
 * Binds the pop_run_info layout: two lists, a hint area, an info icon, a rate section, several
 * text views, and an included header exposed as a ListTitleRunInfoBinding. inflate creates the
 * layout and passes its root to bind. bind looks up eleven views in a fixed order, wraps the
 * header in its nested binding once found, and throws naming the first missing ID. The ShapeLayout
 * root is kept both as rootView and as rootLayout, which refer to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.DisableScrollRecycleView;
import ai.ave.platform.view.ScrollListenRecycleView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRunInfoBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final DisableScrollRecycleView abnormalList;

  @NonNull
  public final FrameLayout hintLayout;

  /**
   * Holds a nested binding over the included header, not a view, so the header's inner views are
   * reached through its fields.
   */
  @NonNull
  public final ListTitleRunInfoBinding headerLayout;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed as ScrollListenRecycleView, so the view under list_run must be of that class, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollListenRecycleView runList;

  @NonNull
  public final FrameLayout listTitleLayout;

  @NonNull
  public final RelativeLayout runRateLayout;

  @NonNull
  public final TextView abnormalChipsText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView runHistoryText;

  // The root view again, kept as its own field
  @NonNull
  public final ShapeLayout rootLayout;

  /**
   * Parameters follow the field declaration order. bind passes the same ShapeLayout for rootView
   * and rootLayout, so the two fields cannot differ for a binding made by bind.
   */
  public PopRunInfoBinding(@NonNull ShapeLayout rootView,
      @NonNull DisableScrollRecycleView abnormalList, @NonNull FrameLayout hintLayout,
      @NonNull ListTitleRunInfoBinding headerLayout, @NonNull ImageView infoIcon,
      @NonNull ScrollListenRecycleView runList, @NonNull FrameLayout listTitleLayout,
      @NonNull RelativeLayout runRateLayout, @NonNull TextView abnormalChipsText,
      @NonNull TextView addressText, @NonNull TextView hintText,
      @NonNull TextView runHistoryText, @NonNull ShapeLayout rootLayout) {
    this.rootView = rootView;
    this.abnormalList = abnormalList;
    this.hintLayout = hintLayout;
    this.headerLayout = headerLayout;
    this.infoIcon = infoIcon;
    this.runList = runList;
    this.listTitleLayout = listTitleLayout;
    this.runRateLayout = runRateLayout;
    this.abnormalChipsText = abnormalChipsText;
    this.addressText = addressText;
    this.hintText = hintText;
    this.runHistoryText = runHistoryText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached. The attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_run_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRunInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so the break leaves id naming the missing view. A
    // missing iv_info, for instance, ends with id at R.id.iv_info, with the header binding already
    // created.
    missingId: {
      id = R.id.abnormal_list;
      DisableScrollRecycleView abnormalList = ViewBindings.findChildViewById(rootView, id);
      if (abnormalList == null) {
        break missingId;
      }

      id = R.id.fm_hint;
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Found as a plain View, because its typed form comes from the nested bind on the next step
      // rather than from a cast.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header's nested bind runs right after the header is found, before the remaining eight
      // lookups.
      ListTitleRunInfoBinding binding_headerLayout = ListTitleRunInfoBinding.bind(headerLayout);

      id = R.id.iv_info;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.list_run;
      ScrollListenRecycleView runList = ViewBindings.findChildViewById(rootView, id);
      if (runList == null) {
        break missingId;
      }

      id = R.id.list_title;
      FrameLayout listTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTitleLayout == null) {
        break missingId;
      }

      id = R.id.rl_run_rate;
      RelativeLayout runRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRateLayout == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_chips;
      TextView abnormalChipsText = ViewBindings.findChildViewById(rootView, id);
      if (abnormalChipsText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_run_history;
      TextView runHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (runHistoryText == null) {
        break missingId;
      }

      // The single cast feeds both root fields. A root of another class fails here with
      // ClassCastException, after all lookups succeeded.
      ShapeLayout rootLayout = (ShapeLayout) rootView;
      return new PopRunInfoBinding(rootLayout, abnormalList, hintLayout, binding_headerLayout,
          infoIcon, runList, listTitleLayout, runRateLayout, abnormalChipsText, addressText,
          hintText, runHistoryText, rootLayout);
    }
    // Converts the saved id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
