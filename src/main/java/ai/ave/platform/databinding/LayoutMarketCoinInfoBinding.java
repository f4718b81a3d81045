/*
 * Holds typed references to the views of the layout_market_coin_info layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up 32 child
 * views by resource id in a fixed order, and constructs the binding only when every one is found.
 * Otherwise it throws, naming the first absent id. The fields are final, so a binding always
 * points at the views of the one hierarchy it was built from.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.AveDottedUnderLineTextView;
import ai.ave.platform.view.shape.ShapeLayout;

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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout; every other member is specific to this layout.
 */
public final class LayoutMarketCoinInfoBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy and the value getRoot returns. bind obtains it by casting the
     * view it is given, so it is a NestedScrollView only because bind demands that type.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final LinearLayout abcLayout;
    @NonNull
    public final ImageView chainIcon;
    @NonNull
    public final ImageView coinInfoIcon;
    @NonNull
    public final ImageView contactAddressCopy;
    @NonNull
    public final ImageView introAiBot;
    @NonNull
    public final LinearLayout aiContent;
    @NonNull
    public final LinearLayout contactAddressLayout;
    @NonNull
    public final LinearLayout tokenNameLayout;
    @NonNull
    public final RelativeLayout info;
    /**
     * The one list container in this layout. The binding only locates it, so its adapter and
     * layout manager have to be attached by whoever uses the binding.
     */
    @NonNull
    public final RecyclerView infoUrlList;
    /**
     * The three ShapeLayout fields use the app's own view class, so bind's typed lookup succeeds
     * only if the layout declares that class, or a subclass, under the matching id.
     */
    @NonNull
    public final ShapeLayout aiSummaryShape;
    @NonNull
    public final ShapeLayout introAiHeadLineShape;
    @NonNull
    public final ShapeLayout searchNameShape;
    @NonNull
    public final TextView aiSummary;
    @NonNull
    public final TextView communicationLabel;
    @NonNull
    public final TextView fullName;
    @NonNull
    public final TextView fullNameLabel;
    @NonNull
    public final TextView coinName;
    @NonNull
    public final TextView officialLinksExplorer;
    @NonNull
    public final TextView officialLinksLabel;
    @NonNull
    public final TextView officialLinksWebsite;
    @NonNull
    public final TextView officialLinksWhitepaper;
    @NonNull
    public final TextView supply;
    @NonNull
    public final TextView supplyLabel;
    @NonNull
    public final TextView tokenInfo;
    @NonNull
    public final TextView tokenInfoLabel;
    /**
     * Declared with the AveDottedUnderLineTextView type rather than TextView, so code reading this
     * field can call that class's own members. A plain TextView under tv_contact_address would
     * make bind fail with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AveDottedUnderLineTextView contactAddress;
    @NonNull
    public final TextView contactAddressLabel;
    @NonNull
    public final TextView introAiHeadLine;
    @NonNull
    public final RelativeLayout communicationParent;
    @NonNull
    public final RelativeLayout officialLinksParent;
    @NonNull
    public final RelativeLayout tokenInfoParent;

    /**
     * Stores each reference as given, without checking that they all come from one hierarchy. bind
     * is the path that guarantees they were found under the same root, so direct callers must keep
     * that pairing themselves.
     */
    public LayoutMarketCoinInfoBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull LinearLayout abcLayout, @NonNull ImageView chainIcon,
            @NonNull ImageView coinInfoIcon, @NonNull ImageView contactAddressCopy,
            @NonNull ImageView introAiBot, @NonNull LinearLayout aiContent,
            @NonNull LinearLayout contactAddressLayout, @NonNull LinearLayout tokenNameLayout,
            @NonNull RelativeLayout info, @NonNull RecyclerView infoUrlList,
            @NonNull ShapeLayout aiSummaryShape, @NonNull ShapeLayout introAiHeadLineShape,
            @NonNull ShapeLayout searchNameShape, @NonNull TextView aiSummary,
            @NonNull TextView communicationLabel, @NonNull TextView fullName,
            @NonNull TextView fullNameLabel, @NonNull TextView coinName,
            @NonNull TextView officialLinksExplorer, @NonNull TextView officialLinksLabel,
            @NonNull TextView officialLinksWebsite, @NonNull TextView officialLinksWhitepaper,
            @NonNull TextView supply, @NonNull TextView supplyLabel, @NonNull TextView tokenInfo,
            @NonNull TextView tokenInfoLabel, @NonNull AveDottedUnderLineTextView contactAddress,
            @NonNull TextView contactAddressLabel, @NonNull TextView introAiHeadLine,
            @NonNull RelativeLayout communicationParent,
            @NonNull RelativeLayout officialLinksParent,
            @NonNull RelativeLayout tokenInfoParent) {
        this.rootScrollView = rootScrollView;
        this.abcLayout = abcLayout;
        this.chainIcon = chainIcon;
        this.coinInfoIcon = coinInfoIcon;
        this.contactAddressCopy = contactAddressCopy;
        this.introAiBot = introAiBot;
        this.aiContent = aiContent;
        this.contactAddressLayout = contactAddressLayout;
        this.tokenNameLayout = tokenNameLayout;
        this.info = info;
        this.infoUrlList = infoUrlList;
        this.aiSummaryShape = aiSummaryShape;
        this.introAiHeadLineShape = introAiHeadLineShape;
        this.searchNameShape = searchNameShape;
        this.aiSummary = aiSummary;
        this.communicationLabel = communicationLabel;
        this.fullName = fullName;
        this.fullNameLabel = fullNameLabel;
        this.coinName = coinName;
        this.officialLinksExplorer = officialLinksExplorer;
        this.officialLinksLabel = officialLinksLabel;
        this.officialLinksWebsite = officialLinksWebsite;
        this.officialLinksWhitepaper = officialLinksWhitepaper;
        this.supply = supply;
        this.supplyLabel = supplyLabel;
        this.tokenInfo = tokenInfo;
        this.tokenInfoLabel = tokenInfoLabel;
        this.contactAddress = contactAddress;
        this.contactAddressLabel = contactAddressLabel;
        this.introAiHeadLine = introAiHeadLine;
        this.communicationParent = communicationParent;
        this.officialLinksParent = officialLinksParent;
        this.tokenInfoParent = tokenInfoParent;
    }

    /**
     * Returns the scroll view rather than a generic View, narrowing the ViewBinding return type so
     * callers can use scrolling methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates without a parent, so the layout parameters written on the root element are dropped
     * and the root stays unattached until the caller adds it somewhere.
     */
    @NonNull
    public static LayoutMarketCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching is requested. The inflater still uses
        // parent to build layout parameters for the root, and attaching is done separately so that
        // the root view, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.layout_market_coin_info, parent, false);
        // When attachToParent is true the parent must be non-null, since it receives addView
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and attachment both finish before the lookups, so if bind throws for a missing
        // id, the root has already been added to parent.
        return bind(root);
    }

    /**
     * The root passed in must be a NestedScrollView, and every required child must be present
     * somewhere below it.
     */
    @NonNull
    public static LayoutMarketCoinInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed, which the error path turns into a name.
        int id;
        // Each lookup breaks out of this block on its first null, so the block either returns a
        // finished binding or falls through to the throw below; no partial binding is ever built.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first absent view. For example, if
            // tv_coin_info_supply were absent, every id from abc through
            // tv_coin_info_official_links_whitepaper would be found, and id would hold
            // R.id.tv_coin_info_supply at the break. The ids after it would not be checked, so
            // only that first name appears in the error. findChildViewById searches the
            // descendants of rootView, not rootView itself.
            id = R.id.abc;
            LinearLayout abcLayout = ViewBindings.findChildViewById(rootView, id);
            if (abcLayout == null) {
                break missingId;
            }

            id = R.id.iv_coin_info_chain_icon;
            ImageView chainIcon = ViewBindings.findChildViewById(rootView, id);
            if (chainIcon == null) {
                break missingId;
            }

            id = R.id.iv_coin_info_icon222;
            ImageView coinInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinInfoIcon == null) {
                break missingId;
            }

            id = R.id.iv_contact_address_copy;
            ImageView contactAddressCopy = ViewBindings.findChildViewById(rootView, id);
            if (contactAddressCopy == null) {
                break missingId;
            }

            id = R.id.iv_intro_ai_bot;
            ImageView introAiBot = ViewBindings.findChildViewById(rootView, id);
            if (introAiBot == null) {
                break missingId;
            }

            id = R.id.ll_ai_content;
            LinearLayout aiContent = ViewBindings.findChildViewById(rootView, id);
            if (aiContent == null) {
                break missingId;
            }

            id = R.id.ll_contact_address;
            LinearLayout contactAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactAddressLayout == null) {
                break missingId;
            }

            id = R.id.ll_token_name;
            LinearLayout tokenNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (tokenNameLayout == null) {
                break missingId;
            }

            id = R.id.rl_info;
            RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.rv_info_url;
            RecyclerView infoUrlList = ViewBindings.findChildViewById(rootView, id);
            if (infoUrlList == null) {
                break missingId;
            }

            id = R.id.sl_ai_summary;
            ShapeLayout aiSummaryShape = ViewBindings.findChildViewById(rootView, id);
            if (aiSummaryShape == null) {
                break missingId;
            }

            id = R.id.sl_intro_ai_headLine;
            ShapeLayout introAiHeadLineShape = ViewBindings.findChildViewById(rootView, id);
            if (introAiHeadLineShape == null) {
                break missingId;
            }

            id = R.id.sl_search_name;
            ShapeLayout searchNameShape = ViewBindings.findChildViewById(rootView, id);
            if (searchNameShape == null) {
                break missingId;
            }

            id = R.id.tv_ai_summary;
            TextView aiSummary = ViewBindings.findChildViewById(rootView, id);
            if (aiSummary == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_communication_label;
            TextView communicationLabel = ViewBindings.findChildViewById(rootView, id);
            if (communicationLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_full_name;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_full_name_label;
            TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (fullNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_name;
            TextView coinName = ViewBindings.findChildViewById(rootView, id);
            if (coinName == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_official_links_explorer;
            TextView officialLinksExplorer = ViewBindings.findChildViewById(rootView, id);
            if (officialLinksExplorer == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_official_links_label;
            TextView officialLinksLabel = ViewBindings.findChildViewById(rootView, id);
            if (officialLinksLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_official_links_website;
            TextView officialLinksWebsite = ViewBindings.findChildViewById(rootView, id);
            if (officialLinksWebsite == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_official_links_whitepaper;
            TextView officialLinksWhitepaper = ViewBindings.findChildViewById(rootView, id);
            if (officialLinksWhitepaper == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_supply;
            TextView supply = ViewBindings.findChildViewById(rootView, id);
            if (supply == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_supply_label;
            TextView supplyLabel = ViewBindings.findChildViewById(rootView, id);
            if (supplyLabel == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_token_info;
            TextView tokenInfo = ViewBindings.findChildViewById(rootView, id);
            if (tokenInfo == null) {
                break missingId;
            }

            id = R.id.tv_coin_info_token_info_label;
            TextView tokenInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tokenInfoLabel == null) {
                break missingId;
            }

            id = R.id.tv_contact_address;
            AveDottedUnderLineTextView contactAddress = ViewBindings.findChildViewById(rootView, id);
            if (contactAddress == null) {
                break missingId;
            }

            id = R.id.tv_contact_address_label;
            TextView contactAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactAddressLabel == null) {
                break missingId;
            }

            id = R.id.tv_intro_ai_headLine;
            TextView introAiHeadLine = ViewBindings.findChildViewById(rootView, id);
            if (introAiHeadLine == null) {
                break missingId;
            }

            id = R.id.view_info_parent_communication;
            RelativeLayout communicationParent = ViewBindings.findChildViewById(rootView, id);
            if (communicationParent == null) {
                break missingId;
            }

            id = R.id.view_info_parent_official_links;
            RelativeLayout officialLinksParent = ViewBindings.findChildViewById(rootView, id);
            if (officialLinksParent == null) {
                break missingId;
            }

            id = R.id.view_info_parent_token_info;
            RelativeLayout tokenInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (tokenInfoParent == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException if
            // rootView is not a NestedScrollView, and that check comes only after the children
            // have been found.
            return new LayoutMarketCoinInfoBinding((NestedScrollView) rootView, abcLayout,
                    chainIcon, coinInfoIcon, contactAddressCopy, introAiBot, aiContent,
                    contactAddressLayout, tokenNameLayout, info, infoUrlList, aiSummaryShape,
                    introAiHeadLineShape, searchNameShape, aiSummary, communicationLabel, fullName,
                    fullNameLabel, coinName, officialLinksExplorer, officialLinksLabel,
                    officialLinksWebsite, officialLinksWhitepaper, supply, supplyLabel, tokenInfo,
                    tokenInfoLabel, contactAddress, contactAddressLabel, introAiHeadLine,
                    communicationParent, officialLinksParent, tokenInfoParent);
        }
        // getResourceName turns the numeric id into its qualified package:type/entry form, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required view. Callers that can
        // tolerate such a layout have to catch it, since bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
