/*
 * Binds the views of the pop_kol_filter layout into one object of typed, final fields, so callers
 * reach them without repeated lookups. A binding comes from inflate, which builds the layout and
 * hands its root to bind, or from bind alone on a view tree that already exists. bind looks up
 * thirteen child views by ID in a fixed order. It stops at the first one not found and throws with
 * that ID's resource name. The root itself must be a ShapeLayout, and the fields never change
 * after construction.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopKolFilterBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView ascIcon;

  @NonNull
  public final LinearLayout ascLayout;

  @NonNull
  public final TextView ascText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ShapeLayout confirmLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeLayout resetLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTvKolAddress;

  /**
   * The parameter order differs from the field declaration order (for example, descIcon comes
   * before deleteIcon and ascLayout), so any caller, bind included, must pass values in this
   * parameter order, not in field order.
   */
  public PopKolFilterBinding(@NonNull ShapeLayout rootView, @NonNull EditText addressInput,
      @NonNull ImageView ascIcon, @NonNull ImageView descIcon, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout ascLayout, @NonNull LinearLayout descLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShapeLayout confirmLayout,
      @NonNull ShapeLayout resetLayout, @NonNull TextView ascText, @NonNull TextView descText,
      @NonNull TextView titleText, @NonNull TextView titleTvKolAddress) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.ascIcon = ascIcon;
    this.descIcon = descIcon;
    this.deleteIcon = deleteIcon;
    this.ascLayout = ascLayout;
    this.descLayout = descLayout;
    this.recyclerView = recyclerView;
    this.confirmLayout = confirmLayout;
    this.resetLayout = resetLayout;
    this.ascText = ascText;
    this.descText = descText;
    this.titleText = titleText;
    this.titleTvKolAddress = titleTvKolAddress;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    // Returns the same ShapeLayout passed in as the root, so callers can add it to a window or
    // parent without a cast.
    return rootView;
  }

  @NonNull
  public static PopKolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopKolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned root is the layout's own top
    // view rather than the parent. A given parent only supplies layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.pop_kol_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopKolFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so when a lookup fails and the break
    // leaves this labeled block, id still names the missing view. Example: if tv_asc is absent,
    // the first nine lookups succeed, id is set to R.id.tv_asc, the break fires, the exception
    // names tv_asc, and the later IDs are never checked.
    missingId: {
      id = R.id.et_addr;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.iv_asc;
      ImageView ascIcon = ViewBindings.findChildViewById(rootView, id);
      if (ascIcon == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.iv_input_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ll_asc;
      LinearLayout ascLayout = ViewBindings.findChildViewById(rootView, id);
      if (ascLayout == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShapeLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.sl_reset;
      ShapeLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.tv_asc;
      TextView ascText = ViewBindings.findChildViewById(rootView, id);
      if (ascText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_kol_address;
      TextView titleTvKolAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleTvKolAddress == null) {
        break missingId;
      }

      // The root is cast to ShapeLayout only here, after all children were found, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new PopKolFilterBinding((ShapeLayout) rootView, addressInput, ascIcon, descIcon,
          deleteIcon, ascLayout, descLayout, recyclerView, confirmLayout, resetLayout, ascText,
          descText, titleText, titleTvKolAddress);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so no
    // binding is ever returned with one of its non-null fields left empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
