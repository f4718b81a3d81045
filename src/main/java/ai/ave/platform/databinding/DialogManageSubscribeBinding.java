/*
 * Binds the dialog_manage_subscribe layout: a close icon, a title row, two RecyclerViews, three
 * text views and an empty-state LinearLayout, all under a LinearLayout root. Callers go through
 * inflate, which creates the view tree and hands its root to bind. bind looks up eight ids in turn
 * and throws on the first absent one, so a holder it returns has no null field. The holder only
 * stores references and sets no adapter or layout manager on either RecyclerView, leaving that to
 * the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogManageSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout mySubscribeTitleLayout;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final RecyclerView subscribeList;

  @NonNull
  public final TextView recommendTitleView;

  @NonNull
  public final TextView subscribeSubTitleView;

  @NonNull
  public final TextView subscribeTitleView;

  /**
   * Bound from vg_empty. Like every field here, it must exist in the layout whatever its
   * visibility, since bind throws if it is not found.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  public DialogManageSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout mySubscribeTitleLayout,
      @NonNull RecyclerView indexList, @NonNull RecyclerView subscribeList,
      @NonNull TextView recommendTitleView, @NonNull TextView subscribeSubTitleView,
      @NonNull TextView subscribeTitleView, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.mySubscribeTitleLayout = mySubscribeTitleLayout;
    this.indexList = indexList;
    this.subscribeList = subscribeList;
    this.recommendTitleView = recommendTitleView;
    this.subscribeSubTitleView = subscribeSubTitleView;
    this.subscribeTitleView = subscribeTitleView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached here; the addView below attaches it
    // once, and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_manage_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order: close icon, title row, index list, subscribe list, three text
    // views, then vg_empty. An absent rv_subscribe, for example, stops the search there, and the
    // error names it even if later ids are missing too.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_subscribe_title;
      LinearLayout mySubscribeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySubscribeTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.rv_subscribe;
      RecyclerView subscribeList = ViewBindings.findChildViewById(rootView, id);
      if (subscribeList == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_sub_title;
      TextView subscribeSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSubTitleView == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_title;
      TextView subscribeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleView == null) {
        break missingId;
      }

      id = R.id.vg_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Every argument has passed a null check by this point; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogManageSubscribeBinding((LinearLayout) rootView, closeIcon,
          mySubscribeTitleLayout, indexList, subscribeList, recommendTitleView,
          subscribeSubTitleView, subscribeTitleView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
