/*
 * Binds the dialog_input_mnemonic_relative_word layout to a typed holder whose only child
 * reference is a ListView. Callers use inflate, which builds the view tree and passes its root to
 * bind. bind looks up lv_relative_words beneath that root and either wraps both views or throws
 * with the resource name of the missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInputMnemonicRelativeWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView relativeWordList;

  public DialogInputMnemonicRelativeWordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView relativeWordList) {
    this.rootView = rootView;
    this.relativeWordList = relativeWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMnemonicRelativeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMnemonicRelativeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view, so the attach happens at most once, below. With attachToParent true and a
    // null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_input_mnemonic_relative_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMnemonicRelativeWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_relative_words;
      ListView relativeWordList = ViewBindings.findChildViewById(rootView, id);
      if (relativeWordList == null) {
        break missingId;
      }

      return new DialogInputMnemonicRelativeWordBinding((LinearLayout) rootView, relativeWordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
