/*
 * Holds typed references to the confirm button, the address input, the logo image and the three
 * text views of the activity_transfer_nft layout, whose root is a LinearLayout. Both inflate
 * overloads inflate that layout and hand the root to bind. bind finds each child by id, in a fixed
 * order, and builds the holder only when all six are found; otherwise it throws and names the
 * first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransferNftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final ImageView nftLogoIcon;

  @NonNull
  public final TextView nftAddressText;

  @NonNull
  public final TextView nftNameText;

  @NonNull
  public final TextView selectAddressText;

  /**
   * Stores the references without checking them; a binding that came from bind already has every
   * field non-null.
   */
  public ActivityTransferNftBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText addressInput,
      @NonNull ImageView nftLogoIcon, @NonNull TextView nftAddressText,
      @NonNull TextView nftNameText, @NonNull TextView selectAddressText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.addressInput = addressInput;
    this.nftLogoIcon = nftLogoIcon;
    this.nftAddressText = nftAddressText;
    this.nftNameText = nftNameText;
    this.selectAddressText = selectAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own LinearLayout; when
    // attachToParent is true the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_transfer_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferNftBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id of the lookup that failed, and that id is what the
    // error below reports.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_input_address;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.iv_nft_logo;
      ImageView nftLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (nftLogoIcon == null) {
        break missingId;
      }

      id = R.id.tv_nft_address;
      TextView nftAddressText = ViewBindings.findChildViewById(rootView, id);
      if (nftAddressText == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView nftNameText = ViewBindings.findChildViewById(rootView, id);
      if (nftNameText == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView selectAddressText = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityTransferNftBinding((LinearLayout) rootView, confirmButton, addressInput,
          nftLogoIcon, nftAddressText, nftNameText, selectAddressText);
    }
    // For example, a layout without tv_nft_name breaks out with that id, and the message ends with
    // its resource name, id/tv_nft_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
