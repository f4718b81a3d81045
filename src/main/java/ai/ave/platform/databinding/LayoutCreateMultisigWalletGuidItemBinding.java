/*
 * Holds typed references to one guide item of the multisig wallet creation flow, made up of index,
 * title and content texts on a ConstraintLayout root. inflate builds it from
 * R.layout.layout_create_multisig_wallet_guid_item and passes its root to bind. bind returns an
 * instance only when all three texts are found, and otherwise throws, naming the missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCreateMultisigWalletGuidItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the references; the checks that they exist are made in bind.
   */
  public LayoutCreateMultisigWalletGuidItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView indexText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.indexText = indexText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMultisigWalletGuidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMultisigWalletGuidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is the item itself; attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_create_multisig_wallet_guid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMultisigWalletGuidItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three texts are searched in the order content, index, title, and the first one missing
      // ends the search.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a ConstraintLayout.
      return new LayoutCreateMultisigWalletGuidItemBinding((ConstraintLayout) rootView, contentText,
          indexText, titleText);
    }
    // Reports the failed id by its package:type/entry name, for example the tv_title entry when
    // only that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
