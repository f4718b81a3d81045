/*
 * Binds the activity_opening_project layout, whose root is a RelativeLayout, to a ListView and a
 * header TextView. inflate builds the layout and passes its root to bind. bind looks up both
 * children by id and constructs the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOpeningProjectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvTokenList;

  @NonNull
  public final TextView tvHeader;

  public ActivityOpeningProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvTokenList, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.lvTokenList = lvTokenList;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpeningProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpeningProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind always gets the layout root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_opening_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpeningProjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.lv_token_list;
      ListView lvTokenList = ViewBindings.findChildViewById(rootView, id);
      if (lvTokenList == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityOpeningProjectBinding((RelativeLayout) rootView, lvTokenList, tvHeader);
    }
    // lv_token_list is checked first, so if both views are absent only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
