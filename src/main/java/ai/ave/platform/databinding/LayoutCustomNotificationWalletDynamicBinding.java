/*
 * Binds the wallet dynamic notification layout: a LinearLayout root holding one main content text
 * view. inflate builds the tree from layout_custom_notification_wallet_dynamic and calls bind.
 * bind looks up that single child and throws a NullPointerException naming its resource if it is
 * absent. With only one child there is no labeled block; the check and the throw sit inline.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomNotificationWalletDynamicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvNotificationContentMain;

    public LayoutCustomNotificationWalletDynamicBinding(@NonNull LinearLayout rootView,
                                                        @NonNull TextView tvNotificationContentMain) {
        this.rootView = rootView;
        this.tvNotificationContentMain = tvNotificationContentMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomNotificationWalletDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomNotificationWalletDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives this layout's root, then adds it to
        // parent only on request. parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_custom_notification_wallet_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomNotificationWalletDynamicBinding bind(@NonNull View rootView) {
        int id = R.id.tv_notification_content_main;
        TextView tvNotificationContentMain = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationContentMain == null) {
            // getResourceName turns the numeric id into its full resource name. The message
            // therefore reads "Missing required view with ID: " followed by a name ending in
            // id/tv_notification_content_main.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutCustomNotificationWalletDynamicBinding((LinearLayout) rootView, tvNotificationContentMain);
    }
}
