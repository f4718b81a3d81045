/*
 * Binds the fragment_wallet_detail_basic_info layout, which shows wallet avatar, remark name,
 * address, birthday and follow-related views. A caller inflates through either inflate overload or
 * passes an existing root to bind. bind finds eight children by id in a fixed order, and the
 * constructor stores them in final fields. One of those views is the custom ShapeLayout type, and
 * the layout root must be a LinearLayout for the cast in bind to succeed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.shape.ShapeLayout;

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

public final class FragmentWalletDetailBasicInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView remarkNameEdit;

  @NonNull
  public final LinearLayout twitterConnectLayout;

  /**
   * Declared with the custom ShapeLayout type, so the view behind sl_twitter_follows must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeLayout twitterFollows;

  @NonNull
  public final TextView follows;

  @NonNull
  public final TextView walletAddressAndCopy;

  @NonNull
  public final TextView walletBirthday;

  @NonNull
  public final TextView walletRemarkName;

  /**
   * Plain assignment of the nine references; the constructor does not check any of them itself.
   */
  public FragmentWalletDetailBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView remarkNameEdit,
      @NonNull LinearLayout twitterConnectLayout, @NonNull ShapeLayout twitterFollows,
      @NonNull TextView follows, @NonNull TextView walletAddressAndCopy,
      @NonNull TextView walletBirthday, @NonNull TextView walletRemarkName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.remarkNameEdit = remarkNameEdit;
    this.twitterConnectLayout = twitterConnectLayout;
    this.twitterFollows = twitterFollows;
    this.follows = follows;
    this.walletAddressAndCopy = walletAddressAndCopy;
    this.walletBirthday = walletBirthday;
    this.walletRemarkName = walletRemarkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attach stays false so that
    // this call returns the layout's own root, and the explicit addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.fragment_wallet_detail_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailBasicInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for error reporting: the first absent id in this sequence is the one
    // named in the exception.
    missingId: {
      id = R.id.iv_wallet_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet_remark_name_edit;
      ImageView remarkNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkNameEdit == null) {
        break missingId;
      }

      id = R.id.ll_twitter_connect;
      LinearLayout twitterConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterConnectLayout == null) {
        break missingId;
      }

      id = R.id.sl_twitter_follows;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // ShapeLayout throws ClassCastException at this assignment instead of breaking out of the
      // block.
      ShapeLayout twitterFollows = ViewBindings.findChildViewById(rootView, id);
      if (twitterFollows == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView follows = ViewBindings.findChildViewById(rootView, id);
      if (follows == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address_and_copy;
      TextView walletAddressAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressAndCopy == null) {
        break missingId;
      }

      id = R.id.tv_wallet_birthday;
      TextView walletBirthday = ViewBindings.findChildViewById(rootView, id);
      if (walletBirthday == null) {
        break missingId;
      }

      id = R.id.tv_wallet_remark_name;
      TextView walletRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (walletRemarkName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type fails here after all lookups
      // have passed.
      return new FragmentWalletDetailBasicInfoBinding((LinearLayout) rootView, avatar,
          remarkNameEdit, twitterConnectLayout, twitterFollows, follows, walletAddressAndCopy,
          walletBirthday, walletRemarkName);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
