/*
 * Binds the recommend entry layout: a RelativeLayout root with collect, more and recommend icons,
 * description and name texts, and a divider view. inflate creates the tree from
 * layout_dapp_mine_recomend and passes it to bind. bind resolves the six children in a fixed order
 * and stops at the first missing one, naming its resource in a NullPointerException. The resulting
 * binding holds only the references it found.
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

public final class LayoutDappMineRecomendBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCollectIcon;

    @NonNull
    public final ImageView ivMoreIcon;

    @NonNull
    public final ImageView ivRecommendIcon;

    @NonNull
    public final TextView tvRecommendDescription;

    @NonNull
    public final TextView tvRecommendName;

    /**
     * Declared as plain View, so only View methods are available on the divider without a cast.
     */
    @NonNull
    public final View vvRecommendDivider;

    public LayoutDappMineRecomendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollectIcon,
                                         @NonNull ImageView ivMoreIcon, @NonNull ImageView ivRecommendIcon,
                                         @NonNull TextView tvRecommendDescription, @NonNull TextView tvRecommendName,
                                         @NonNull View vvRecommendDivider) {
        this.rootView = rootView;
        this.ivCollectIcon = ivCollectIcon;
        this.ivMoreIcon = ivMoreIcon;
        this.ivRecommendIcon = ivRecommendIcon;
        this.tvRecommendDescription = tvRecommendDescription;
        this.tvRecommendName = tvRecommendName;
        this.vvRecommendDivider = vvRecommendDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDappMineRecomendBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is built without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDappMineRecomendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root. parent
        // still supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dapp_mine_recomend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDappMineRecomendBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id for the error message.
        int id;
        // Lookups run in constructor argument order. When several ids are missing only the first
        // is reported, starting with iv_collect_icon, so restoring one may surface the next on the
        // following run.
        missingId: {
            id = R.id.iv_collect_icon;
            ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectIcon == null) {
                break missingId;
            }

            id = R.id.iv_more_icon;
            ImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreIcon == null) {
                break missingId;
            }

            id = R.id.iv_recommend_icon;
            ImageView ivRecommendIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendIcon == null) {
                break missingId;
            }

            id = R.id.tv_recommend_description;
            TextView tvRecommendDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendDescription == null) {
                break missingId;
            }

            id = R.id.tv_recommend_name;
            TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendName == null) {
                break missingId;
            }

            id = R.id.vv_recommend_divider;
            // findChildViewById is generic, and the variable's type decides the cast. A view of
            // the wrong class under an id therefore throws ClassCastException at its lookup; here
            // any View is accepted.
            View vvRecommendDivider = ViewBindings.findChildViewById(rootView, id);
            if (vvRecommendDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new LayoutDappMineRecomendBinding((RelativeLayout) rootView, ivCollectIcon, ivMoreIcon,
                    ivRecommendIcon, tvRecommendDescription, tvRecommendName, vvRecommendDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
