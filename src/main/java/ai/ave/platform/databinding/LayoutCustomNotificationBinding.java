/*
 * Holds the views of the custom notification layout: a RelativeLayout root with an icon and three
 * text views for title, body text and time. inflate creates the tree from
 * layout_custom_notification and passes its root to bind. bind resolves the children in turn and
 * throws with the resource name of the first one it cannot find. contentLayout is never looked up:
 * bind reuses the root view for it, so rootView and contentLayout are the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final TextView timeText;

    /**
     * The parameter order differs from the field order, with the icon before contentLayout.
     * Positional arguments must follow this list, not the field declarations. Since three
     * parameters are TextViews, swapping any two of them still compiles.
     */
    public LayoutCustomNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notificationIcon,
                                           @NonNull RelativeLayout contentLayout, @NonNull TextView notificationText,
                                           @NonNull TextView notificationTitle, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.notificationIcon = notificationIcon;
        this.contentLayout = contentLayout;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without container layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root, and only
        // adds it to parent when asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomNotificationBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.notification_icon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            // The root is reused and cast here rather than found by id, so no missing-id check
            // covers contentLayout. Its name can never appear in the error message.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.notification_text;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // A root without notification_icon reports that id before either cast runs. Otherwise
            // both casts throw ClassCastException when the root is not a RelativeLayout.
            return new LayoutCustomNotificationBinding((RelativeLayout) rootView, notificationIcon, contentLayout,
                    notificationText, notificationTitle, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
