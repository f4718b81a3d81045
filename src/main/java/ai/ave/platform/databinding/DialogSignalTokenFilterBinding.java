/*
 * Holds typed, final references to the root LinearLayout and four child views of the
 * dialog_signal_token_filter layout. inflate creates the tree and passes its root to bind. bind
 * resolves the four ids in a fixed order and returns a binding only after each is found; otherwise
 * it throws and names the first id that failed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_signal_token_filter.xml}.
 */
public final class DialogSignalTokenFilterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText etToken;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvSure;

    /**
     * Assigns references only; bind is what ensures they are present.
     */
    public DialogSignalTokenFilterBinding(@NonNull LinearLayout rootView,
                                          @NonNull EditText etToken,
                                          @NonNull ImageView ivClear,
                                          @NonNull ImageView ivClose,
                                          @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.etToken = etToken;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.tvSure = tvSure;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignalTokenFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unused and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignalTokenFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back; the attach happens
        // below. A non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_signal_token_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignalTokenFilterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. Example: if et_token and iv_clear are found but
        // iv_close is not, the error names iv_close.
        int id = R.id.et_token;
        EditText etToken = ViewBindings.findChildViewById(rootView, id);
        if (etToken != null) {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.tv_sure;
                    TextView tvSure = ViewBindings.findChildViewById(rootView, id);
                    if (tvSure != null) {
                        // The cast throws ClassCastException if rootView is not a LinearLayout.
                        return new DialogSignalTokenFilterBinding((LinearLayout) rootView,
                                etToken, ivClear, ivClose, tvSure);
                    }
                }
            }
        }
        // Reports the resource name of the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
