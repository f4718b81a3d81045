/*
 * Binds the activity_coin_node_detail layout: an included toolbar, two RecyclerViews, several text
 * views and a spacer view under a LinearLayout root. inflate builds the view tree. bind resolves
 * eleven children by id in a fixed order, wrapping the toolbar view in its own binding, then hands
 * them with the root to the constructor. If any child is absent, bind throws and no instance is
 * created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCoinNodeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a TextView, so the view with id bt_coin_node_recommend must be a TextView or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btCoinNodeRecommend;

  /**
   * Filled from the view with id ll_toolbar, not from an id named toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvCoinNode;

  @NonNull
  public final RecyclerView rvCustomNode;

  /**
   * Held as a plain View, so the view with id tv_bottom_space may be of any type; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View tvBottomSpace;

  @NonNull
  public final TextView tvCoinRecommend;

  @NonNull
  public final TextView tvCoinSpeed;

  @NonNull
  public final TextView tvCustomNode;

  @NonNull
  public final TextView tvNodeMid;

  @NonNull
  public final TextView tvNodeQuick;

  @NonNull
  public final TextView tvNodeSlow;

  public ActivityCoinNodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btCoinNodeRecommend, @NonNull LayoutToolbarBinding toolbar,
      @NonNull RecyclerView rvCoinNode, @NonNull RecyclerView rvCustomNode,
      @NonNull View tvBottomSpace, @NonNull TextView tvCoinRecommend, @NonNull TextView tvCoinSpeed,
      @NonNull TextView tvCustomNode, @NonNull TextView tvNodeMid, @NonNull TextView tvNodeQuick,
      @NonNull TextView tvNodeSlow) {
    this.rootView = rootView;
    this.btCoinNodeRecommend = btCoinNodeRecommend;
    this.toolbar = toolbar;
    this.rvCoinNode = rvCoinNode;
    this.rvCustomNode = rvCustomNode;
    this.tvBottomSpace = tvBottomSpace;
    this.tvCoinRecommend = tvCoinRecommend;
    this.tvCoinSpeed = tvCoinSpeed;
    this.tvCustomNode = tvCustomNode;
    this.tvNodeMid = tvNodeMid;
    this.tvNodeQuick = tvNodeQuick;
    this.tvNodeSlow = tvNodeSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinNodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinNodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so bind can run first, then attaches by hand below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_node_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinNodeDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the absent view. For example, if
      // rv_coin_node is found and rv_custom_node is not, the exception names rv_custom_node and
      // the text views after it are never looked up.
      id = R.id.bt_coin_node_recommend;
      TextView btCoinNodeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btCoinNodeRecommend == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar block's own children and can throw before rv_coin_node
      // is looked up.
      LayoutToolbarBinding binding_llToolbar = LayoutToolbarBinding.bind(llToolbar);

      id = R.id.rv_coin_node;
      RecyclerView rvCoinNode = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinNode == null) {
        break missingId;
      }

      id = R.id.rv_custom_node;
      RecyclerView rvCustomNode = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomNode == null) {
        break missingId;
      }

      id = R.id.tv_bottom_space;
      // The target type is View, so this lookup fails only when the id is absent, never on a type
      // mismatch.
      View tvBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSpace == null) {
        break missingId;
      }

      id = R.id.tv_coin_recommend;
      TextView tvCoinRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRecommend == null) {
        break missingId;
      }

      id = R.id.tv_coin_speed;
      TextView tvCoinSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSpeed == null) {
        break missingId;
      }

      id = R.id.tv_custom_node;
      TextView tvCustomNode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNode == null) {
        break missingId;
      }

      id = R.id.tv_node_mid;
      TextView tvNodeMid = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeMid == null) {
        break missingId;
      }

      id = R.id.tv_node_quick;
      TextView tvNodeQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeQuick == null) {
        break missingId;
      }

      id = R.id.tv_node_slow;
      TextView tvNodeSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeSlow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityCoinNodeDetailBinding((LinearLayout) rootView, btCoinNodeRecommend,
          binding_llToolbar, rvCoinNode, rvCustomNode, tvBottomSpace, tvCoinRecommend, tvCoinSpeed,
          tvCustomNode, tvNodeMid, tvNodeQuick, tvNodeSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
