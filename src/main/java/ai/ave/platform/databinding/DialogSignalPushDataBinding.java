/*
 * Holds typed, final references to the root RelativeLayout and eleven child views of the
 * dialog_signal_push_data layout, so callers can reach those views without repeating id lookups.
 * Callers can call inflate, which creates the view tree and passes its root to bind, or call bind
 * directly on a tree they already have. bind looks up every child id in a fixed order and builds
 * the binding only after each lookup has returned a view. getRoot hands back the same root object
 * the constructor received, for placing in a dialog or parent.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_signal_push_data.xml}.
 */
public final class DialogSignalPushDataBinding implements ViewBinding {

    /**
     * The root is the view passed to bind and cast there, so the layout's top element has to be a
     * RelativeLayout for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivToken1;
    @NonNull
    public final ImageView ivToken2;
    @NonNull
    public final ImageView ivToken3;
    @NonNull
    public final RelativeLayout llImg;
    @NonNull
    public final FrameLayout llToken1;
    @NonNull
    public final FrameLayout llToken2;
    @NonNull
    public final FrameLayout llToken3;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTokenChar1;
    @NonNull
    public final TextView tvTokenChar2;
    @NonNull
    public final TextView tvTokenChar3;

    /**
     * Only assigns the references and checks nothing itself; bind is the path that supplies
     * non-null views taken from one tree.
     */
    public DialogSignalPushDataBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView ivToken1,
                                       @NonNull ImageView ivToken2,
                                       @NonNull ImageView ivToken3,
                                       @NonNull RelativeLayout llImg,
                                       @NonNull FrameLayout llToken1,
                                       @NonNull FrameLayout llToken2,
                                       @NonNull FrameLayout llToken3,
                                       @NonNull TextView tvCount,
                                       @NonNull TextView tvTokenChar1,
                                       @NonNull TextView tvTokenChar2,
                                       @NonNull TextView tvTokenChar3) {
        this.rootView = rootView;
        this.ivToken1 = ivToken1;
        this.ivToken2 = ivToken2;
        this.ivToken3 = ivToken3;
        this.llImg = llImg;
        this.llToken1 = llToken1;
        this.llToken2 = llToken2;
        this.llToken3 = llToken3;
        this.tvCount = tvCount;
        this.tvTokenChar1 = tvTokenChar1;
        this.tvTokenChar2 = tvTokenChar2;
        this.tvTokenChar3 = tvTokenChar3;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignalPushDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to produce
        // LayoutParams from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignalPushDataBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is false so that the parent only supplies LayoutParams and inflate returns
        // the layout's own root rather than the parent; the attach happens by hand below. When
        // attachToParent is true, parent has to be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_signal_push_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignalPushDataBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the throw at the end names exactly the first
        // view that was not found. Example: if iv_token_1 through ll_token_3 are found but
        // tv_count is not, id is R.id.tv_count, the message reports that name, and the three
        // tv_token_char ids are never tried.
        int id = R.id.iv_token_1;
        // Each result is assigned to a typed local through the generic return, so a view with the
        // right id but another class throws ClassCastException here instead of reaching the
        // missing-view error.
        ImageView ivToken1 = ViewBindings.findChildViewById(rootView, id);
        if (ivToken1 != null) {
            id = R.id.iv_token_2;
            ImageView ivToken2 = ViewBindings.findChildViewById(rootView, id);
            if (ivToken2 != null) {
                id = R.id.iv_token_3;
                ImageView ivToken3 = ViewBindings.findChildViewById(rootView, id);
                if (ivToken3 != null) {
                    id = R.id.ll_img;
                    RelativeLayout llImg = ViewBindings.findChildViewById(rootView, id);
                    if (llImg != null) {
                        id = R.id.ll_token_1;
                        FrameLayout llToken1 = ViewBindings.findChildViewById(rootView, id);
                        if (llToken1 != null) {
                            id = R.id.ll_token_2;
                            FrameLayout llToken2 = ViewBindings.findChildViewById(rootView, id);
                            if (llToken2 != null) {
                                id = R.id.ll_token_3;
                                FrameLayout llToken3 = ViewBindings.findChildViewById(rootView, id);
                                if (llToken3 != null) {
                                    id = R.id.tv_count;
                                    TextView tvCount = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCount != null) {
                                        id = R.id.tv_token_char1;
                                        TextView tvTokenChar1 = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTokenChar1 != null) {
                                            id = R.id.tv_token_char2;
                                            TextView tvTokenChar2 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTokenChar2 != null) {
                                                id = R.id.tv_token_char3;
                                                TextView tvTokenChar3 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTokenChar3 != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // views; this cast throws ClassCastException if
                                                    // rootView is not a RelativeLayout.
                                                    return new DialogSignalPushDataBinding((RelativeLayout) rootView,
                                                            ivToken1, ivToken2, ivToken3, llImg,
                                                            llToken1, llToken2, llToken3,
                                                            tvCount, tvTokenChar1, tvTokenChar2, tvTokenChar3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here. getResourceName turns the last id tried into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
