/*
 * Inflates the item_ts_history layout and binds its ConstraintLayout root, a FrameLayout and five
 * TextViews. The inflate overloads create the tree and pass it to bind, which finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * root is stored twice, as rootView and as itemLayout, so both fields always refer to the same
 * object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  // The root layout itself, exposed again as a child binding
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout timeFrame;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView volume;

  /**
   * Five of the arguments are TextViews, so arguments are matched only by position; timeFrame
   * comes second here but is declared after time, so follow this parameter order rather than the
   * field order.
   */
  public ItemTsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout timeFrame,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView amount, @NonNull TextView price,
      @NonNull TextView time, @NonNull TextView type, @NonNull TextView volume) {
    this.rootView = rootView;
    this.amount = amount;
    this.itemLayout = itemLayout;
    this.price = price;
    this.time = time;
    this.timeFrame = timeFrame;
    this.type = type;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.item_ts_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root is cast, so if fm_time is missing the missing-id error is raised
      // rather than a ClassCastException.
      id = R.id.fm_time;
      FrameLayout timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      // No lookup or null check is made for itemLayout, since it is the root itself; this cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // itemLayout is passed as both the root and the itemLayout argument, which is why the two
      // fields are the same object.
      return new ItemTsHistoryBinding(itemLayout, timeFrame, itemLayout, amount, price, time,
          type, volume);
    }
    // id holds the last id assigned before the break; for example, with tv_price missing it still
    // holds R.id.tv_price, even though the root cast came before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
