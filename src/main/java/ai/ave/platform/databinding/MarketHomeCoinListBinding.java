/*
 * Gives typed access to the views of the market_home_coin_list layout: a classification text,
 * three sort containers with three sort icons, a StatedRecyclerView and a price label. inflate
 * creates the layout and passes its root to bind, which looks up each required child in turn. bind
 * throws with the name of the first id it cannot find; otherwise it hands all the views to the
 * constructor, which stores them in final fields.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketHomeCoinListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.coin_classify_tv, the only id here without a type prefix and the first one
     * bind checks.
     */
    @NonNull
    public final TextView coinClassifyText;

    @NonNull
    public final ImageView changeSortIcon;

    /**
     * Bound from R.id.iv_classify_sort; no container id uses classify, since the containers are
     * ll_change_sort, ll_market_sort and ll_price_sort.
     */
    @NonNull
    public final ImageView classifySortIcon;

    @NonNull
    public final ImageView priceSortIcon;

    @NonNull
    public final LinearLayout changeSortContainer;

    /**
     * Bound from R.id.ll_market_sort.
     */
    @NonNull
    public final LinearLayout marketSortContainer;

    @NonNull
    public final LinearLayout priceSortContainer;

    /**
     * Bound from R.id.lv_hot_coin and cast to StatedRecyclerView, so any view under that id that
     * is not a StatedRecyclerView fails in bind.
     */
    @NonNull
    public final StatedRecyclerView hotCoinList;

    @NonNull
    public final TextView priceLabelText;

    /**
     * Stores arguments without checks; bind passes them in this parameter order, and with three
     * ImageView and three LinearLayout parameters in a row, a swap would compile.
     */
    public MarketHomeCoinListBinding(@NonNull LinearLayout rootView, @NonNull TextView coinClassifyText, @NonNull ImageView changeSortIcon, @NonNull ImageView classifySortIcon, @NonNull ImageView priceSortIcon, @NonNull LinearLayout changeSortContainer, @NonNull LinearLayout marketSortContainer, @NonNull LinearLayout priceSortContainer, @NonNull StatedRecyclerView hotCoinList, @NonNull TextView priceLabelText) {
        this.rootView = rootView;
        this.coinClassifyText = coinClassifyText;
        this.changeSortIcon = changeSortIcon;
        this.classifySortIcon = classifySortIcon;
        this.priceSortIcon = priceSortIcon;
        this.changeSortContainer = changeSortContainer;
        this.marketSortContainer = marketSortContainer;
        this.priceSortContainer = priceSortContainer;
        this.hotCoinList = hotCoinList;
        this.priceLabelText = priceLabelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the one before, and id is reassigned before each one, so on a
     * miss id names that view: if coin_classify_tv and iv_change_sort exist but iv_classify_sort
     * does not, the throw reports R.id.iv_classify_sort and no later lookups run.
     */
    @NonNull
    public static MarketHomeCoinListBinding bind(@NonNull View view) {
        int id = R.id.coin_classify_tv;
        TextView coin_classify_tv = (TextView) ViewBindings.findChildViewById(view, id);
        if(coin_classify_tv != null) {
            id = R.id.iv_change_sort;
            ImageView iv_changeSort = (ImageView) ViewBindings.findChildViewById(view, id);
            if(iv_changeSort != null) {
                id = R.id.iv_classify_sort;
                ImageView iv_classify_sort = (ImageView) ViewBindings.findChildViewById(view, id);
                if(iv_classify_sort != null) {
                    id = R.id.iv_price_sort;
                    ImageView iv_price_sort = (ImageView) ViewBindings.findChildViewById(view, id);
                    if(iv_price_sort != null) {
                        id = R.id.ll_change_sort;
                        LinearLayout ll_change_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if(ll_change_sort != null) {
                            id = R.id.ll_market_sort;
                            LinearLayout ll_market_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if(ll_market_sort != null) {
                                id = R.id.ll_price_sort;
                                LinearLayout ll_price_sort = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if(ll_price_sort != null) {
                                    id = R.id.lv_hot_coin;
                                    StatedRecyclerView lv_hot_coin = (StatedRecyclerView) ViewBindings.findChildViewById(view, id);
                                    if(lv_hot_coin != null) {
                                        id = R.id.tv_price_label;
                                        TextView tv_price_label = (TextView) ViewBindings.findChildViewById(view, id);
                                        if(tv_price_label != null) {
                                            // The root is cast to LinearLayout only after every
                                            // child was found, so a root of another class fails
                                            // here with ClassCastException.
                                            return new MarketHomeCoinListBinding(((LinearLayout)view), coin_classify_tv, iv_changeSort, iv_classify_sort, iv_price_sort, ll_change_sort, ll_market_sort, ll_price_sort, lv_hot_coin, tv_price_label);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on the first null lookup; the message carries the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MarketHomeCoinListBinding inflate(@NonNull LayoutInflater inflater) {
        return MarketHomeCoinListBinding.inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root itself, so bind always receives the new root;
     * attachToParent true needs a non-null parent, and a bind failure comes after the add.
     */
    @NonNull
    public static MarketHomeCoinListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_home_coin_list, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return MarketHomeCoinListBinding.bind(root);
    }
}
