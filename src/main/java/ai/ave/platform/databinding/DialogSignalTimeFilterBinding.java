/*
 * Holds typed, final references to the root LinearLayout and five child views of the
 * dialog_signal_time_filter layout. inflate creates the tree and hands its root to bind, which
 * looks up each child id in turn. It builds the binding only after all five are found, and
 * otherwise throws with the first missing id.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_signal_time_filter.xml}.
 */
public final class DialogSignalTimeFilterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    /**
     * Declared as RadioButton. A view with this id of another class makes bind throw
     * ClassCastException at its assignment.
     */
    @NonNull
    public final RadioButton rbTime1;
    @NonNull
    public final RadioButton rbTime7;
    @NonNull
    public final RadioGroup rgFilter;
    @NonNull
    public final TextView tvSure;

    /**
     * Only stores the references; bind is where they are checked to be non-null.
     */
    public DialogSignalTimeFilterBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivClose,
                                         @NonNull RadioButton rbTime1,
                                         @NonNull RadioButton rbTime7,
                                         @NonNull RadioGroup rgFilter,
                                         @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rbTime1 = rbTime1;
        this.rbTime7 = rbTime7;
        this.rgFilter = rgFilter;
        this.tvSure = tvSure;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignalTimeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignalTimeFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root, with the parent used
        // only for LayoutParams. attachToParent true needs a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.dialog_signal_time_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignalTimeFilterBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Example: if iv_close is found but rb_time_1 is not,
        // the error names rb_time_1, and rb_time_7, rg_filter and tv_sure are not tried.
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rb_time_1;
            RadioButton rbTime1 = ViewBindings.findChildViewById(rootView, id);
            if (rbTime1 != null) {
                id = R.id.rb_time_7;
                RadioButton rbTime7 = ViewBindings.findChildViewById(rootView, id);
                if (rbTime7 != null) {
                    id = R.id.rg_filter;
                    RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
                    if (rgFilter != null) {
                        id = R.id.tv_sure;
                        TextView tvSure = ViewBindings.findChildViewById(rootView, id);
                        if (tvSure != null) {
                            // Reached only after all five lookups succeed; the cast throws
                            // ClassCastException if rootView is not a LinearLayout.
                            return new DialogSignalTimeFilterBinding((LinearLayout) rootView,
                                    ivClose, rbTime1, rbTime7, rgFilter, tvSure);
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, and the message carries the resource name of the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
