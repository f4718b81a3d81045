/*
 * Wraps one inflated layout in an object whose final fields expose its scroll-view root and the
 * icons, layouts, list and text views inside it. The two inflate methods build the views from the
 * layout resource and then pass the root to bind. bind looks up every child by ID in a fixed order
 * and builds the object only when all of them exist. If any child is missing, binding stops with a
 * NullPointerException naming that ID, so removing or renaming one of these IDs in the layout
 * fails at bind time instead of leaving a null field.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMarketBrc20CoinInfoBinding implements ViewBinding {
    /**
     * Every field below is final and set only by the constructor. After a successful bind, none of
     * them is null, because bind finds each one under rootScrollView before construction.
     * rootScrollView is the layout's top view and is what getRoot returns.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final ImageView createCopyIcon;
    @NonNull
    public final ImageView chainIcon;
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final ImageView nameCopyIcon;
    @NonNull
    public final LinearLayout maxNumberLayout;
    @NonNull
    public final LinearLayout websiteLayout;
    @NonNull
    public final LinearLayout whitePaperLayout;
    @NonNull
    public final LinearLayout communicationInfoLayout;
    @NonNull
    public final LinearLayout mintOnceLayout;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final RecyclerView urlList;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView codeLabel;
    @NonNull
    public final TextView createNameText;
    @NonNull
    public final TextView creatorText;
    @NonNull
    public final TextView floatText;
    @NonNull
    public final TextView floatLabel;
    @NonNull
    public final TextView fullNameText;
    @NonNull
    public final TextView fullNameLabel;
    @NonNull
    public final TextView mintOnceLabel;
    @NonNull
    public final TextView maxNumberText;
    @NonNull
    public final TextView maxNumberLabel;
    @NonNull
    public final TextView mintOnceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView projectInfoText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final TextView tokenInfoLabel;
    @NonNull
    public final TextView websiteText;
    @NonNull
    public final TextView whitePaperText;
    @NonNull
    public final TextView communicationLabel;
    @NonNull
    public final RelativeLayout parentTokenInfoLayout;

    public LayoutMarketBrc20CoinInfoBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull ImageView createCopyIcon, @NonNull ImageView chainIcon, @NonNull ImageView coinIcon,
            @NonNull ImageView nameCopyIcon, @NonNull LinearLayout maxNumberLayout,
            @NonNull LinearLayout websiteLayout, @NonNull LinearLayout whitePaperLayout,
            @NonNull LinearLayout communicationInfoLayout, @NonNull LinearLayout mintOnceLayout,
            @NonNull RelativeLayout infoLayout, @NonNull RecyclerView urlList, @NonNull TextView codeText,
            @NonNull TextView codeLabel, @NonNull TextView createNameText, @NonNull TextView creatorText,
            @NonNull TextView floatText, @NonNull TextView floatLabel, @NonNull TextView fullNameText,
            @NonNull TextView fullNameLabel, @NonNull TextView mintOnceLabel, @NonNull TextView maxNumberText,
            @NonNull TextView maxNumberLabel, @NonNull TextView mintOnceText, @NonNull TextView nameText,
            @NonNull TextView projectInfoText, @NonNull TextView timeText, @NonNull TextView timeLabel,
            @NonNull TextView tokenInfoLabel, @NonNull TextView websiteText, @NonNull TextView whitePaperText,
            @NonNull TextView communicationLabel, @NonNull RelativeLayout parentTokenInfoLayout) {
        this.rootScrollView = rootScrollView;
        this.createCopyIcon = createCopyIcon;
        this.chainIcon = chainIcon;
        this.coinIcon = coinIcon;
        this.nameCopyIcon = nameCopyIcon;
        this.maxNumberLayout = maxNumberLayout;
        this.websiteLayout = websiteLayout;
        this.whitePaperLayout = whitePaperLayout;
        this.communicationInfoLayout = communicationInfoLayout;
        this.mintOnceLayout = mintOnceLayout;
        this.infoLayout = infoLayout;
        this.urlList = urlList;
        this.codeText = codeText;
        this.codeLabel = codeLabel;
        this.createNameText = createNameText;
        this.creatorText = creatorText;
        this.floatText = floatText;
        this.floatLabel = floatLabel;
        this.fullNameText = fullNameText;
        this.fullNameLabel = fullNameLabel;
        this.mintOnceLabel = mintOnceLabel;
        this.maxNumberText = maxNumberText;
        this.maxNumberLabel = maxNumberLabel;
        this.mintOnceText = mintOnceText;
        this.nameText = nameText;
        this.projectInfoText = projectInfoText;
        this.timeText = timeText;
        this.timeLabel = timeLabel;
        this.tokenInfoLabel = tokenInfoLabel;
        this.websiteText = websiteText;
        this.whitePaperText = whitePaperText;
        this.communicationLabel = communicationLabel;
        this.parentTokenInfoLayout = parentTokenInfoLayout;
    }

    /**
     * Returns the NestedScrollView that bind received as rootView; every other field is a view
     * found beneath it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container, and nothing is attached; the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static LayoutMarketBrc20CoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketBrc20CoinInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. The
        // inflater is told not to attach because the branch below does the attaching, which keeps
        // the root from being added twice.
        View root = inflater.inflate(R.layout.layout_market_brc20_coin_info, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if it throws for a missing view, the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Takes a view already inflated from this layout and returns a binding only if every required
     * child exists and rootView is a NestedScrollView. findChildViewById searches the descendants
     * of rootView, so rootView itself is never matched against these IDs.
     */
    @NonNull
    public static LayoutMarketBrc20CoinInfoBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it. Only
        // the return at the end of the block leaves the method normally.
        missingId: {
            // id is set before each lookup, so when a break fires it still holds the ID that was
            // not found; the error message relies on this.
            id = R.id.iv_coin_create_copy;
            ImageView createCopyIcon = ViewBindings.findChildViewById(rootView, id);
            if (createCopyIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin_info_chain_icon;
            ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
            if (chainIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin_info_icon;
            ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin_name_copy;
            ImageView nameCopyIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameCopyIcon == null) {
                break missingId;
            }

            id = R.id.ll_coin_info_max_number;
            LinearLayout maxNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberLayout == null) {
                break missingId;
            }

            id = R.id.ll_coin_info_website;
            LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
            if (websiteLayout == null) {
                break missingId;
            }

            id = R.id.ll_coin_info_white_paper;
            LinearLayout whitePaperLayout = ViewBindings.findChildViewById(rootView, id);
            if (whitePaperLayout == null) {
                break missingId;
            }

            id = R.id.ll_communication_info;
            LinearLayout communicationInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (communicationInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_mint_once;
            LinearLayout mintOnceLayout = ViewBindings.findChildViewById(rootView, id);
            if (mintOnceLayout == null) {
                break missingId;
            }

            id = R.id.rl_info;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.rv_info_url;
            RecyclerView urlList = ViewBindings.findChildViewById(rootView, id);
            if (urlList == null) {
                break missingId;
            }

            // The order of these checks decides which ID is reported when several are missing. For
            // example, if both tv_coin_info_code and tv_coin_info_creator are absent, the message
            // names tv_coin_info_code because it is checked first.
            id = R.id.tv_coin_info_code;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_code_label;
            TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
            if (codeLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_create_name;
            TextView createNameText = ViewBindings.findChildViewById(rootView, id);
            if (createNameText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_creator;
            TextView creatorText = ViewBindings.findChildViewById(rootView, id);
            if (creatorText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_float;
            TextView floatText = ViewBindings.findChildViewById(rootView, id);
            if (floatText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_float_label;
            TextView floatLabel = ViewBindings.findChildViewById(rootView, id);
            if (floatLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_full_name;
            TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
            if (fullNameText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_full_name_label;
            TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (fullNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_label_mint_once;
            TextView mintOnceLabel = ViewBindings.findChildViewById(rootView, id);
            if (mintOnceLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_max_number;
            TextView maxNumberText = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_max_number_label;
            TextView maxNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxNumberLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_mint_once;
            TextView mintOnceText = ViewBindings.findChildViewById(rootView, id);
            if (mintOnceText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_project_info;
            TextView projectInfoText = ViewBindings.findChildViewById(rootView, id);
            if (projectInfoText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_time_label;
            TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_token_info_label;
            TextView tokenInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tokenInfoLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_website;
            TextView websiteText = ViewBindings.findChildViewById(rootView, id);
            if (websiteText == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_white_paper;
            TextView whitePaperText = ViewBindings.findChildViewById(rootView, id);
            if (whitePaperText == null) {
                break missingId;
            }

            id = R.id.tv_communication_label;
            TextView communicationLabel = ViewBindings.findChildViewById(rootView, id);
            if (communicationLabel == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means every child was found.
            id = R.id.view_info_parent_token_info;
            RelativeLayout parentTokenInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentTokenInfoLayout == null) {
                break missingId;
            }

            // rootView is cast only after all lookups succeed. If it is not a NestedScrollView,
            // this line throws a ClassCastException instead of the missing-view error.
            return new LayoutMarketBrc20CoinInfoBinding((NestedScrollView) rootView, createCopyIcon,
                    chainIcon, coinIcon, nameCopyIcon, maxNumberLayout, websiteLayout, whitePaperLayout,
                    communicationInfoLayout, mintOnceLayout, infoLayout, urlList, codeText, codeLabel,
                    createNameText, creatorText, floatText, floatLabel, fullNameText, fullNameLabel,
                    mintOnceLabel, maxNumberText, maxNumberLabel, mintOnceText, nameText, projectInfoText,
                    timeText, timeLabel, tokenInfoLabel, websiteText, whitePaperText, communicationLabel,
                    parentTokenInfoLayout);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // a missing rv_info_url yields a name ending in id/rv_info_url.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
