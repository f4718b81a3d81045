/*
 * Binds one upcoming-listing row from item_opening_project_list: a RelativeLayout root with four
 * image views, three text views and an included countdown layout. inflate creates the tree and
 * passes it to bind, which resolves each child by id in order and stops at the first one that is
 * missing. The included countdown is found as a plain view and then wrapped by
 * IncludeTimeCountDownBinding.bind. Its binding is stored as a nested binding rather than as a raw
 * view. Every field is final and set once, so the binding holds no state beyond these references.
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

/**
 * 即将开盘列表
 */
public final class ItemOpeningProjectListBinding implements ViewBinding {
    /**
     * This is the same object the row was inflated or bound from; getRoot returns it typed as
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * 链的标 Chain Logo
     */
    @NonNull
    public final ImageView ivChainIcon;

    /**
     * 币的标识 Token Logo
     */
    @NonNull
    public final ImageView ivCoinIcon;

    /**
     * 已开盘标识
     */
    @NonNull
    public final ImageView ivOpened;

    /**
     * 平台标识 Platform
     */
    @NonNull
    public final ImageView ivPlatformIcon;

    /**
     * Chain Name
     */
    @NonNull
    public final TextView tvChainName;

    /**
     * Token name
     */
    @NonNull
    public final TextView tvCoinName;

    /**
     * 平台名称 Platform Name
     */
    @NonNull
    public final TextView tvPlatformName;

    /**
     * 倒计时 countdown
     */
    @NonNull
    public final IncludeTimeCountDownBinding viewCountdown;

    /**
     * Four ImageViews and three TextViews share types, so callers must pass them in the parameter
     * order shown; a swapped pair still compiles but binds the wrong views.
     */
    public ItemOpeningProjectListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivChainIcon, @NonNull ImageView ivCoinIcon,
            @NonNull ImageView ivOpened, @NonNull ImageView ivPlatformIcon,
            @NonNull TextView tvChainName, @NonNull TextView tvCoinName,
            @NonNull TextView tvPlatformName, @NonNull IncludeTimeCountDownBinding viewCountdown) {
        this.rootView = rootView;
        this.ivChainIcon = ivChainIcon;
        this.ivCoinIcon = ivCoinIcon;
        this.ivOpened = ivOpened;
        this.ivPlatformIcon = ivPlatformIcon;
        this.tvChainName = tvChainName;
        this.tvCoinName = tvCoinName;
        this.tvPlatformName = tvPlatformName;
        this.viewCountdown = viewCountdown;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpeningProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpeningProjectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent may be null; when it is true the parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.item_opening_project_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpeningProjectListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the failed view. For example, if
        // the icons and names are present but view_countdown is not, the exception reports
        // view_countdown.
        missingId: {
            id = R.id.iv_chain_icon;
            ImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChainIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin_icon;
            ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinIcon == null) {
                break missingId;
            }

            id = R.id.iv_opened;
            ImageView ivOpened = ViewBindings.findChildViewById(rootView, id);
            if (ivOpened == null) {
                break missingId;
            }

            id = R.id.iv_platform_icon;
            ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatformIcon == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
            if (tvChainName == null) {
                break missingId;
            }

            id = R.id.tv_coin_name;
            TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinName == null) {
                break missingId;
            }

            id = R.id.tv_platform_name;
            TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformName == null) {
                break missingId;
            }

            id = R.id.view_countdown;
            // The countdown is found as a plain View because the row needs a whole binding for it,
            // not a typed widget; the null check still reports view_countdown as missing.
            View viewCountdown = ViewBindings.findChildViewById(rootView, id);
            if (viewCountdown == null) {
                break missingId;
            }
            // Binding the included view here means its own children are resolved only after every
            // sibling lookup above has succeeded.
            IncludeTimeCountDownBinding binding_viewCountdown = IncludeTimeCountDownBinding.bind(viewCountdown);

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ItemOpeningProjectListBinding((RelativeLayout) rootView, ivChainIcon,
                    ivCoinIcon, ivOpened, ivPlatformIcon, tvChainName, tvCoinName, tvPlatformName,
                    binding_viewCountdown);
        }
        // getResourceName turns the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
