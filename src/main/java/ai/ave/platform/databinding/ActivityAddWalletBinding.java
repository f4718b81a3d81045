/*
 * Binds the activity_add_wallet layout, whose root is a RelativeLayout, to four item bindings and
 * one toolbar binding. Each of these is a nested binding built from a container view found in this
 * layout, so callers reach an item's inner views through its field. inflate creates the layout and
 * calls bind. bind looks up the containers in order and throws, naming the first one that is
 * missing.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * All four item fields use the same binding class, so their inner views carry the same IDs.
   * Binding each one from its own container keeps each set of lookups inside that item.
   */
  @NonNull
  public final LayoutAddWalletItemBinding flCodeWallet;

  @NonNull
  public final LayoutAddWalletItemBinding flImportWallet;

  @NonNull
  public final LayoutAddWalletItemBinding flNewWallet;

  @NonNull
  public final LayoutAddWalletItemBinding flObserverWallet;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public ActivityAddWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAddWalletItemBinding flCodeWallet,
      @NonNull LayoutAddWalletItemBinding flImportWallet,
      @NonNull LayoutAddWalletItemBinding flNewWallet,
      @NonNull LayoutAddWalletItemBinding flObserverWallet, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flCodeWallet = flCodeWallet;
    this.flImportWallet = flImportWallet;
    this.flNewWallet = flNewWallet;
    this.flObserverWallet = flObserverWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself. The parent, if any, only shapes layout
    // params, and the root is attached by hand when requested.
    View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each nested bind runs right after its container is found. If a later container is missing,
    // the nested bindings already made are dropped when the exception is thrown.
    missingId: {
      id = R.id.fl_code_wallet;
      View flCodeWallet = ViewBindings.findChildViewById(rootView, id);
      if (flCodeWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flCodeWallet = LayoutAddWalletItemBinding.bind(flCodeWallet);

      id = R.id.fl_import_wallet;
      View flImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (flImportWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flImportWallet = LayoutAddWalletItemBinding.bind(flImportWallet);

      id = R.id.fl_new_wallet;
      View flNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (flNewWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flNewWallet = LayoutAddWalletItemBinding.bind(flNewWallet);

      id = R.id.fl_observer_wallet;
      View flObserverWallet = ViewBindings.findChildViewById(rootView, id);
      if (flObserverWallet == null) {
        break missingId;
      }
      LayoutAddWalletItemBinding binding_flObserverWallet = LayoutAddWalletItemBinding.bind(flObserverWallet);

      // Here the toolbar container is looked up by tv_toolbar, and that view is the root passed to
      // LayoutToolbarBinding.bind.
      id = R.id.tv_toolbar;
      View tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(tvToolbar);

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityAddWalletBinding((RelativeLayout) rootView, binding_flCodeWallet,
          binding_flImportWallet, binding_flNewWallet, binding_flObserverWallet, toolbar);
    }
    // id still holds the container ID that failed, and it is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
