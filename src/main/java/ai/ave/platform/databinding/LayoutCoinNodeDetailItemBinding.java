/*
 * Holds typed references to the views of one coin node detail row: check icon, speed area, block
 * number, name, url and bottom line. inflate builds the row from
 * R.layout.layout_coin_node_detail_item and passes its root to bind. bind finds each child by id
 * and either returns an instance with all fields set or throws, naming the first id it missed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCoinNodeDetailItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public final ImageView checkIcon;

  public final LinearLayout speedLayout;

  public final TextView blockNumberText;

  public final TextView coinNameText;

  public final TextView coinUrlText;

  public final TextView speedText;

  public final View bottomLine;

  public LayoutCoinNodeDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkIcon, @NonNull LinearLayout speedLayout,
      @NonNull TextView blockNumberText, @NonNull TextView coinNameText,
      @NonNull TextView coinUrlText, @NonNull TextView speedText, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.speedLayout = speedLayout;
    this.blockNumberText = blockNumberText;
    this.coinNameText = coinNameText;
    this.coinUrlText = coinUrlText;
    this.speedText = speedText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinNodeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinNodeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the row is attached afterwards only if
    // attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.layout_coin_node_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinNodeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to the id that failed,
    // which the throw below turns into a readable name.
    missingId: {
      // Ids are checked in this fixed order, so if both iv_check and tv_speed were missing, only
      // iv_check would be reported.
      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.tv_block_number;
      TextView blockNumberText = ViewBindings.findChildViewById(rootView, id);
      if (blockNumberText == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinNameText = ViewBindings.findChildViewById(rootView, id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.tv_coin_url;
      TextView coinUrlText = ViewBindings.findChildViewById(rootView, id);
      if (coinUrlText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.vv_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a RelativeLayout, matching the type getRoot
      // returns.
      return new LayoutCoinNodeDetailItemBinding((RelativeLayout) rootView, checkIcon, speedLayout,
          blockNumberText, coinNameText, coinUrlText, speedText, bottomLine);
    }
    // The id is converted to its package:type/entry resource name so the exception message points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
