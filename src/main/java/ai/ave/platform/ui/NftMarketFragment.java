/*
 * Shows the market page for one NFT collection: a header of price and stats, a candlestick chart
 * with a selectable period, transaction and top-holder lists, and an info panel. Data arrives two
 * ways. NftMarketControl runs the requests and reports back through httpCallback. WebSocketControl
 * pushes live candles and transactions into socketCallback, which queues them on the main-thread
 * handler in pendingKlines and pendingTxs; refreshRunnable then applies both queues every 5
 * seconds. Every subscription is keyed by tokenAddress, and the kline one also by klineInterval,
 * so the old subscription is removed before either value changes.
 */
package ai.ave.platform.ui;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.adapter.CheckAddressAdapter;
import ai.ave.platform.adapter.FavouriteGroupAdapter;
import ai.ave.platform.adapter.NftHolderListAdapter;
import ai.ave.platform.adapter.NftTxsListAdapter;
import ai.ave.platform.control.NftMarketControl;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.kline.KData;
import ai.ave.platform.kline.KLineView;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.KlineData;
import ai.ave.platform.model.NftMarketResponse;
import ai.ave.platform.model.NftMedia;
import ai.ave.platform.model.NftTopHolderBean;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.FastJsonUtil;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *market detail for nft coin
 */

public class NftMarketFragment extends BaseFragment implements MarketActivity.ICoinOperation {

    private TextView priceText;//current price

    private TextView rangeText;//24h range

    private TextView addressText;

    private TabLayout detailTabLayout;

    private KLineView klineView;
    private SpinKitView klineLoadingView;

    private TextView dilutedText;

    private TextView poolChainText;

    private TextView holdersText;

    private TextView poolSizeText;

    //24h volume
    private TextView hour24HighLabel;

    /**
     * updateHeaderViews hides this on every call, so it never becomes visible here.
     */
    private TextView highRiskTipsText;

    /**
     * Shows floor_price_m as it is, followed by the token symbol, without the volume formatting
     * used for the other amounts.
     */
    private TextView floorPriceText;

    /**
     * Null until the first onShowData. Socket messages, resetKline, updateHeaderViews and the
     * expand popup all return early while it is null.
     */
    private NftMarketResponse marketData;
    /**
     * Contract address being shown. It is part of every subscribe and unsubscribe key, so
     * switchToken unsubscribes with the old value before replacing it.
     */
    private String tokenAddress;//select item
    private TabLayout timeTabLayout;//select period
    /**
     * Set by onKData and reused by resetKline to unsubscribe with the same key that was
     * subscribed; it is 0 before the first chart load.
     */
    private int klineInterval;//kline interval
    /**
     * Chart series in display units, already multiplied by PriceUtil.coverRate(). onKData refills
     * this same list object rather than replacing it.
     */
    private ArrayList<KData> klineDataList = new ArrayList<>();

    /**
     * Live candles waiting for the next refresh tick. It is cleared whenever the kline
     * subscription changes, so candles from another period or token are not merged in.
     */
    private ArrayList<KlineData> pendingKlines = new ArrayList<>();

    /**
     * Copied from the host activity in onResume; its chain picks the chain icon and forms part of
     * the safety-check page path.
     */
    private CoinInfo coinInfo;

    private boolean isFavourite;

    /**
     * Live transactions waiting for the next tick. Each one is inserted at index 0, so the newest
     * comes first.
     */
    private ArrayList<NftMarketResponse.TxData> pendingTxs = new ArrayList<>();

    private NftMarketControl marketControl = new NftMarketControl();

    /**
     * Set by switchToken so the next onKData rebuilds the header price from the new token's last
     * candle.
     */
    private boolean isTokenChanged = false;

    private NftTxsListAdapter txsAdapter = new NftTxsListAdapter();

    private NftHolderListAdapter holderAdapter = new NftHolderListAdapter();

    /**
     * One empty placeholder shared by the transaction and holder tabs; updateTabContent decides
     * when it is visible.
     */
    private ViewGroup emptyTxsView;
    private RecyclerView txsRecyclerView;
    private View txsHeaderLayout;
    private View holderHeaderLayout;
    private View txsLayout;
    private View infoLayout;

    private AlertDialog favouriteDialog;
    private AlertDialog addressDialog;

    /**
     * Recreated each time the add-favourite dialog opens; onNotifyFavouriteGroup refreshes it
     * after a new group is created.
     */
    private FavouriteGroupAdapter favouriteGroupAdapter;
    /**
     * Main-looper handler. Socket messages are posted through it, so pendingKlines and pendingTxs
     * are only changed on the main thread, where refreshRunnable also reads them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    ViewGroup klineReduceNoiseLayout;

    /**
     * Set when the safety-check tab opens its web page; onStop uses it to select the transactions
     * tab again.
     */
    private boolean safetyChecked = false;

    private WebSocketControl.SocketMessageCallback socketCallback = new WebSocketControl.SocketMessageCallback() {

        @Override
        public void onMessage(String topic, String data) {
            // Messages are dropped until the detail has loaded, because the candle is read using
            // marketData.chain.
            if (marketData == null) {
                return;
            }
            try {
                if ("nftkline".equals(topic)) {
                    JSONObject response = JSON.parseObject(data);
                    JSONObject kline = response.getJSONObject("kline");
                    // The candle sits in the "kline" object under a key equal to the chain name,
                    // e.g. chain "eth" reads kline.eth.
                    KlineData dataItem = kline.getObject(marketData.chain, KlineData.class);
                    handler.post(() -> pendingKlines.add(dataItem));
                } else if ("nfttx".equals(topic)) {
                    JSONObject response = JSON.parseObject(data);
                    NftMarketResponse.TxData dataItem =response.getObject("tx", NftMarketResponse.TxData.class);
                    // Inserting at 0 keeps the newest first: if A and then B arrive, the queue
                    // becomes [B, A], and the same order is kept when the queue is prepended to
                    // the list.
                    handler.post(() -> pendingTxs.add(0, dataItem));
                }
            } catch (Exception e) {
                Log.e("yf", "OkHttpClient onMessage: error");
                e.printStackTrace();
            }
        }

        @Override
        public void onOpen() {
            // Runs on every (re)connection and subscribes again with the current address and
            // period.
            if (marketData != null) {
                WebSocketControl.getInstance().subscribe(new Object[]{"nftkline", tokenAddress, klineInterval});
            }
            // The transaction topic is subscribed here only while marketControl.isTxInit() is
            // false; otherwise onTxData subscribes once its snapshot is in. Clearing the queue
            // first means only pushes that arrive after subscribing are applied.
            if (marketData != null && !marketControl.isTxInit()) {
                pendingTxs.clear();
                WebSocketControl.getInstance().subscribe(new Object[]{"nfttx", tokenAddress});
            }
        }


    };

    /**
     * Drains both socket queues every 5 seconds and schedules itself again. onPause and
     * switchToken stop it with removeCallbacksAndMessages, and onResume and switchToken restart
     * it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!pendingKlines.isEmpty()) {
                // Only the newest queued candle updates the header price and change, through
                // marketData.transfer.
                KlineData pendingCurrent = pendingKlines.get(pendingKlines.size() - 1);
                marketData.transfer(pendingCurrent);
                updateHeaderViews();
                // Each queued candle is compared with the current last candle. The same time
                // updates it in place, a later time appends a new one, and an earlier time is
                // ignored. Example: last time 1000 and queue [1000, 1000, 1060] gives two in-place
                // updates and then an append, so 1060 becomes the last candle. When the chart is
                // empty the queued candles are discarded.
                if (!klineDataList.isEmpty()) {
                    for (KlineData pendingData : pendingKlines) {
                        KData data = klineDataList.get(klineDataList.size() - 1);
                        if (data.getTime() == pendingData.time) {
                            // Socket values are strings; they are scaled by coverRate() to match
                            // the REST candles scaled in onKData.
                            data.updateData(Double.parseDouble(pendingData.open) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.close) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.high) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.low) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.volume) * PriceUtil.coverRate());
                        } else if (data.getTime() < pendingData.time) {
                            klineDataList.add(new KData(Double.parseDouble(pendingData.open) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.close) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.high) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.low) * PriceUtil.coverRate(),
                                    Double.parseDouble(pendingData.volume) * PriceUtil.coverRate(),
                                    pendingData.time));
                        }
                    }
                }

                // Re-evaluated because appending may turn an empty chart into a visible one.
                refreshEmptyState();
                klineView.resetDataList(klineDataList, !klineView.isLatestDataShow());
                pendingKlines.clear();
            }
            if (!pendingTxs.isEmpty()) {
                // Queued transactions go in front of the list, which is then cut to 50. Example:
                // 45 shown plus 10 queued gives 55, and the 50 newest are kept.
                txsAdapter.getList().addAll(0, pendingTxs);

                List<NftMarketResponse.TxData> txDataList = txsAdapter.getList();
                if (txDataList != null && txDataList.size() > 50) {
                    txDataList = txDataList.subList(0, 50);
                }
                txsAdapter.setList(txDataList);
                pendingTxs.clear();
                // Called again so the empty placeholder and the attached adapter match the new
                // list size.
                updateTabContent(detailTabLayout.getSelectedTabPosition());
            }
            // Rescheduled even when nothing was queued, so polling continues until the handler is
            // cleared.
            handler.postDelayed(this, 5000L);
        }
    };

    private MarketActivity marketActivity;

    private NftMarketControl.NftHttpCallback httpCallback = new NftMarketControl.NftHttpCallback() {
        @Override
        public void onTxData(List<NftMarketResponse.TxData> list) {
            // Uses the same 50-row cap as the live refresh.
            if (list != null && list.size() > 50) {
                list = list.subList(0, 50);
            }
            txsAdapter.setList(list);

            updateTabContent(detailTabLayout.getSelectedTabPosition());

            // When the socket is not yet connected, onOpen makes this subscription instead.
            // Clearing the queue drops pushes that arrived before this snapshot.
            if (WebSocketControl.getInstance().isSocketConnected()) {
                pendingTxs.clear();
                WebSocketControl.getInstance().subscribe(new Object[]{"nfttx", tokenAddress});
            }
        }

        @Override
        public void hideKlineLoading() {
            klineLoadingView.setVisibility(View.GONE);
            // Shows either the chart or the empty text, depending on whether klineDataList has
            // candles.
            refreshEmptyState();
        }

        @Override
        public void onHolderData(List<NftTopHolderBean> list) {
            holderAdapter.setList(list);
            updateTabContent(detailTabLayout.getSelectedTabPosition());
        }

        @Override
        public void showKlineLoading() {
            // Hidden while loading; refreshEmptyState brings it back when loading ends with no
            // data.
            klineEmptyText.setVisibility(View.GONE);
            klineLoadingView.setVisibility(View.VISIBLE);
        }


        @Override
        public void onShowData(NftMarketResponse coinInfoData, String address) {
            // Both fields are set before updateHeaderViews, which reads marketData and shows
            // tokenAddress.
            marketData = coinInfoData;
            tokenAddress = address;
            updateHeaderViews();

            updateTabContent(detailTabLayout.getSelectedTabPosition());

        }

        @Override
        public void onKData(int interval, String formatType, List<KData> dataList) {
            // Subscribes to live candles for the period just loaded. The previous period's
            // subscription is removed first by resetKline, on tab change, pause and token switch.
            klineInterval = interval;
            pendingKlines.clear();
            WebSocketControl.getInstance().subscribe(new Object[]{"nftkline", tokenAddress, interval});
            klineView.setTimeFormat(formatType);
            if (dataList != null) {
                // REST candles are scaled in place into display units, the same factor the socket
                // path applies, so merged candles stay consistent.
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    KData data = dataList.get(i);
                    data.open = data.open * PriceUtil.coverRate();
                    data.close = data.close* PriceUtil.coverRate();
                    data.high = data.high * PriceUtil.coverRate();
                    data.low = data.low * PriceUtil.coverRate();
                    data.volume = data.volume * PriceUtil.coverRate();
                }
            }
            // After a token switch the header price comes from the new series: the close and open
            // of the last candle, or 0.0 and 0.0 when the series is empty.
            if (isTokenChanged){
                if (dataList != null && !dataList.isEmpty()){
                    KData currentItem = dataList.get(dataList.size() - 1);
                    marketData.transfer(currentItem.getClose(),currentItem.getOpen());
                }else {
                        marketData.transfer(0.0,0.0);
                }
                isTokenChanged = false;
            }
            updateHeaderViews();

            // Runs only when an earlier series exists, meaning a reload, and before that old
            // series is cleared.
            if (!klineDataList.isEmpty()) {
                klineView.initKDataList(klineDataList);
                klineView.setCrossHairMoveMode(1);
            }
            // The list is emptied and refilled rather than replaced, so refreshRunnable keeps
            // appending to the same object.
            klineDataList.clear();
            if (dataList != null) {
                klineDataList.addAll(dataList);
            }

            refreshEmptyState();

            klineView.resetDataList(klineDataList);
        }

        @Override
        public void onNotifyFavouriteGroup() {
            favouriteGroupAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDeleteFavourite() {
            Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAddFavouriteToken() {
            // Adding is confirmed here by the server response, unlike removal in
            // onFavouriteClicked, which flips the icon before the request.
            isFavourite = true;
            marketActivity.favouriteIcon.setImageResource(isFavourite ? R.mipmap.ic_coin_favourite_checked : R.mipmap.ic_coin_favourite_normal);
            Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Redraws the header from marketData and is called after detail loads, after each candle load
     * and after live candles. The favourite state is read again from the cache on every call.
     */
    private void updateHeaderViews(){
        if (marketData == null) {
            return;
        }

        isFavourite = AveCacheData.isFavouriteNft(String.valueOf(marketData.id));
        marketActivity.favouriteIcon.setImageResource(isFavourite ? R.mipmap.ic_coin_favourite_checked : R.mipmap.ic_coin_favourite_normal);
        priceText.setText(PriceUtil.formatVol(marketData.getLastPrice()) + " " + marketData.token_symbol);
        rangeText.setText(PriceUtil.formatPriceChange(marketData.getLastChange()));
        rangeText.setTextColor(PriceUtil.getPriceChangeColor(activity, marketData.getLastChange()));
        addressText.setText(tokenAddress);

        // More than one contract shows a smaller down-arrow that opens the address picker;
        // otherwise a full-size copy icon copies the address. Example: 3 contracts use the arrow
        // at 70% of its minimum size, and 1 contract uses the copy icon at 100%.
        boolean hasContracts = marketData.contracts != null && marketData.contracts.size() > 1;
        Drawable drawable = getResources().getDrawable(hasContracts ? R.mipmap.ic_arrow_down_gray : R.mipmap.ic_market_address_copy);
        float scale = hasContracts ? 0.7f : 1.0f;
        // setCompoundDrawables draws with the bounds set here, so without them the icon would have
        // no size.
        drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() * scale), (int) (drawable.getMinimumHeight() * scale));
        addressText.setCompoundDrawables(null, null, drawable, null);

        poolChainText.setText("" + marketData.chain.toUpperCase());
        floorPriceText.setText(marketData.floor_price_m + " " + marketData.token_symbol);
        highRiskTipsText.setVisibility(View.GONE);
        hour24HighLabel.setText(PriceUtil.formatVol(marketData.volume_m_24h) + " " + marketData.token_symbol);
        poolSizeText.setText("" + marketData.nft_quantity_24h);
        dilutedText.setText(PriceUtil.formatVol(marketData.market_cap_m) + " " + marketData.token_symbol);
        holdersText.setText("" + marketData.holder);

        // The listener is replaced on every call and captures this call's hasContracts.
        addressText.setOnClickListener(v -> {
            if (hasContracts) {
                showAddressDialog();
            } else {
                AveAppUtils.copy(activity, addressText.getText().toString());
            }
        });

        updateCoinInfo();

    }

    /**
     * Fills the top-bar icons and the info tab. The chain icon is Ethereum only for chain "eth"
     * and the BSC icon for any other chain. It reads coinInfo, which onResume sets.
     */
    private void updateCoinInfo() {
        AveAppUtils.loadImage(activity,marketData.logo,marketActivity.topCoinIcon);
        marketActivity.hotCoinChainIcon.setImageResource(coinInfo.chain.equals("eth") ? R.mipmap.ic_chain_ethereum : R.mipmap.ic_chain_bsc);

        AveAppUtils.loadImage(activity,marketData.logo,(ImageView) rootView.findViewById(R.id.iv_coin_info_icon));
        ((TextView) rootView.findViewById(R.id.tv_coin_info_name)).setText(marketData.name);

        // The description and website sections are hidden when their text is empty.
        rootView.findViewById(R.id.view_info_parent_token_info).setVisibility(TextUtils.isEmpty(marketData.desc) ? View.GONE : View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.tv_coin_info_token_info)).setText(marketData.desc);

        rootView.findViewById(R.id.view_info_parent_official_links).setVisibility(TextUtils.isEmpty(marketData.link) ? View.GONE : View.VISIBLE);
        bindLinkView(rootView.findViewById(R.id.tv_coin_info_official_links_website), marketData.link, marketData.link);

        // medias holds JSON for the social links. When it parses to null, the method returns and
        // the communication section and its icons are left as they were.
        NftMedia nftMedia = FastJsonUtil.toObject(marketData.medias, NftMedia.class);
        if (nftMedia == null) {
            return;
        }
        // The communication section is hidden only when all six links are empty.
        rootView.findViewById(R.id.view_info_parent_communication).setVisibility(
                TextUtils.isEmpty(nftMedia.discord) && TextUtils.isEmpty(nftMedia.instagram) &&
                TextUtils.isEmpty(nftMedia.medium) && TextUtils.isEmpty(nftMedia.telegram) &&
                TextUtils.isEmpty(nftMedia.twitter) && TextUtils.isEmpty(nftMedia.youtube) ? View.GONE : View.VISIBLE);

        bindLinkView(rootView.findViewById(R.id.iv_info_discord), nftMedia.discord, nftMedia.discord);
        bindLinkView(rootView.findViewById(R.id.iv_info_instagram), nftMedia.instagram, nftMedia.instagram);
        bindLinkView(rootView.findViewById(R.id.iv_info_medium), nftMedia.medium, nftMedia.medium);
        bindLinkView(rootView.findViewById(R.id.iv_info_telegram), nftMedia.telegram, nftMedia.telegram);
        bindLinkView(rootView.findViewById(R.id.iv_info_twitter), nftMedia.twitter, nftMedia.twitter);
        bindLinkView(rootView.findViewById(R.id.iv_info_youtube), nftMedia.youtube, nftMedia.youtube);
    }

    /**
     * Empty content hides the view. Text is set only on TextViews, so the icon views are only
     * shown. A view with content but no link is shown disabled.
     */
    private void bindLinkView(View view,String content,String link) {
        if (TextUtils.isEmpty(content)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(content);
            }
            if (!TextUtils.isEmpty(link)) {
                bindOpenLink(view,link);
            } else {
                view.setEnabled(false);
            }
        }
    }

    /**
     * Enables the view again, since bindLinkView may have disabled it earlier.
     */
    private void bindOpenLink(View view,String link) {
        view.setEnabled(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.openBrowser(activity,link);
            }
        });
    }

    /**
     * Builds the 24h low and high, total supply and creation date in a popup dropped below the
     * chain label. created_at is read as seconds. Width -1 is MATCH_PARENT, and the collapse icon
     * dismisses the popup.
     */
    private void showExpandPopup() {
        if (marketData == null) {
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_market_nft_expand, null);
        ((TextView)inflate.findViewById(R.id.tv_top_hour_low)).setText(PriceUtil.formatVol(marketData.nft_low_m_24h) + " " + marketData.token_symbol);
        ((TextView)inflate.findViewById(R.id.tv_top_hour_high)).setText(PriceUtil.formatVol(marketData.nft_high_m_24h) + " " + marketData.token_symbol);
        ((TextView)inflate.findViewById(R.id.tv_top_hour_item)).setText("" + PriceUtil.formatVol(marketData.total_supply));
        ((TextView)inflate.findViewById(R.id.tv_top_publish_time)).setText(AveDateUtils.formatBySecond(marketData.created_at, "yyyy-MM-dd"));

        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(-1);
        popupWindow.setOutsideTouchable(true);
        inflate.findViewById(R.id.iv_top_detail_collapse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(poolChainText);
    }

    /**
     * Tabs 0 and 1 share one layout and one RecyclerView and differ only in their header and
     * adapter; every other position shows the info layout. Example: position 1 shows the holder
     * header, attaches holderAdapter, and shows the placeholder when the holder list is empty.
     */
    private void updateTabContent(int position) {
        //txs
        //infos

        txsHeaderLayout.setVisibility(View.GONE);
        holderHeaderLayout.setVisibility(View.GONE);

        emptyTxsView.setVisibility(View.GONE);
        if (position == 0 || position == 1) {
            txsLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
        } else {
            txsLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            txsHeaderLayout.setVisibility(View.VISIBLE);
            holderHeaderLayout.setVisibility(View.GONE);
            //refresh tx data
            emptyTxsView.setVisibility(txsAdapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            // The adapter is attached again on every call, so switching tabs swaps the
            // RecyclerView's data source.
            txsRecyclerView.setAdapter(txsAdapter);
        }
        if (position == 1) {
            holderHeaderLayout.setVisibility(View.VISIBLE);
            txsHeaderLayout.setVisibility(View.GONE);
            // refresh holder data
            emptyTxsView.setVisibility(holderAdapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            txsRecyclerView.setAdapter(holderAdapter);
        }
    }

    private TextView klineEmptyText;
    /**
     * The noise-reduction switch row is hidden together with the chart whenever there are no
     * candles.
     */
    private void refreshEmptyState() {
        if (klineDataList.isEmpty()) {
            klineEmptyText.setVisibility(View.VISIBLE);
            klineReduceNoiseLayout.setVisibility(View.GONE);
            klineView.setVisibility(View.GONE);
        } else {
            klineEmptyText.setVisibility(View.GONE);
            klineReduceNoiseLayout.setVisibility(View.VISIBLE);
            klineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_nft_market;
    }

    @Override
    public void init(Bundle saveInstanceBundle) {

        // Registers this fragment as the activity's coin operation handler, so clicks on the top
        // bar reach the methods below. The watch icon is hidden because onWatchClicked does
        // nothing.
        marketActivity = (MarketActivity)this.activity;
        marketActivity.coinOperation = this;
        marketActivity.watchIcon.setVisibility(View.GONE);

        timeTabLayout = (TabLayout) rootView.findViewById(R.id.tl_time);

        priceText = (TextView) rootView.findViewById(R.id.tv_coin_price);
        rangeText = (TextView) rootView.findViewById(R.id.tv_coin_range);
        addressText = (TextView) rootView.findViewById(R.id.tv_coin_address);
        highRiskTipsText = (TextView) rootView.findViewById(R.id.tv_high_risk_tips);

        hour24HighLabel = (TextView) rootView.findViewById(R.id.tv_hour_24_high_label);
        poolSizeText = (TextView) rootView.findViewById(R.id.tv_pool_size);
        poolChainText = (TextView) rootView.findViewById(R.id.tv_pool_chain);
        dilutedText = (TextView) rootView.findViewById(R.id.tv_diluted);

        holdersText = (TextView) rootView.findViewById(R.id.tv_holders);
        floorPriceText = (TextView) rootView.findViewById(R.id.tv_floor_price);

        klineView = (KLineView) rootView.findViewById(R.id.chart_view);
        klineLoadingView = (SpinKitView) rootView.findViewById(R.id.view_kline_loading);
        detailTabLayout = (TabLayout) rootView.findViewById(R.id.tl_detail);

        txsLayout = rootView.findViewById(R.id.ll_txs);
        txsHeaderLayout = rootView.findViewById(R.id.ll_txs_header);
        holderHeaderLayout = rootView.findViewById(R.id.ll_holder_header);
        txsRecyclerView = (RecyclerView) rootView.findViewById(R.id.lv_txs);
        emptyTxsView = (ViewGroup) rootView.findViewById(R.id.view_empty_txs);
        infoLayout = rootView.findViewById(R.id.rl_info);

        timeTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_white));
        klineReduceNoiseLayout = (ViewGroup) rootView.findViewById(R.id.ll_kline_reduce_noise);
        klineEmptyText = (TextView)rootView.findViewById(R.id.view_kline_empty);
        Switch reduceNoiseSwitch = (Switch) rootView.findViewById(R.id.sw_reduce_noise);
        reduceNoiseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                klineView.setNeedReduceNoise(isChecked);
            }
        });
        // Checked after the listener is attached, so the listener turns noise reduction on at
        // start.
        reduceNoiseSwitch.setChecked(true);

        // Saved period index. The tabs are 4 hours, 1 day and 1 week at indexes 0 to 2, and the
        // tab whose index matches is added as selected.
        int activeTimePosition = SharedPreferenceUtils.getInstance(activity).getInt("kline_nft_time_position");
        int[] tabIds = {R.string.kline_time_4_hour, R.string.kline_time_1_day, R.string.kline_time_1_week};
        for (int i = 0; i < tabIds.length; i++) {
            timeTabLayout.addTab(timeTabLayout.newTab().setText(tabIds[i]), activeTimePosition == i);
        }
        // Attached after the tabs are added, so the initial selection does not start a request;
        // onResume loads the first chart.
        timeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                SharedPreferenceUtils.getInstance(activity).saveInt("kline_nft_time_position", tab.getPosition());
                // Unsubscribes the old period before the request; onKData subscribes to the new
                // one when data returns.
                resetKline(klineInterval);
                if (marketData == null) {
                    return;
                }
                marketControl.requestKlineData(tab.getPosition(), marketData.id, marketData.chain, tokenAddress);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        detailTabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.text_color_gray_light), ContextCompat.getColor(activity, R.color.text_color_white));
        // The tab order fixes the indexes used below and in updateTabContent: 0 transactions, 1
        // holders, 2 info, 3 safety check.
        detailTabLayout.addTab(detailTabLayout.newTab().setText(R.string.transaction), true);
        detailTabLayout.addTab(detailTabLayout.newTab().setText(R.string.top_holder_info), false);
        detailTabLayout.addTab(detailTabLayout.newTab().setText(R.string.info), false);
        detailTabLayout.addTab(detailTabLayout.newTab().setText(R.string.safety_check), false);
        detailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int selectedTabPosition = tab.getPosition();
                // The safety tab opens a web page instead of changing content. Example: address
                // 0xabc on chain eth gives the path "/check/0xabc-eth?type=nft".
                if (selectedTabPosition == 3) {
                    String url = String.format("/check/%s?type=nft", tokenAddress + "-" + coinInfo.chain);
                    AveAppUtils.openWebPage(activity, url, getString(R.string.safety_check));
                    safetyChecked = true;
                } else {
                    updateTabContent(selectedTabPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows the transactions tab before any data arrives.
        updateTabContent(0);

        rootView.findViewById(R.id.iv_top_detail_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marketData == null) {
                    Toast.makeText(activity, getString(R.string.please_refresh_when_failed_response), Toast.LENGTH_SHORT).show();
                    return;
                }
                showExpandPopup();
            }
        });

        // Set here so responses to the request started in onResume have a receiver.
        marketControl.setCallback(httpCallback);


        // Removed again in onDestroyView, which matches this view's lifetime.
        WebSocketControl.getInstance().addMessageListener(socketCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets marketControl release its resources when the fragment itself is destroyed.
        marketControl.onClear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        safetyChecked = false;
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
        if (favouriteDialog != null && favouriteDialog.isShowing()) {
            favouriteDialog.dismiss();
        }
        WebSocketControl.getInstance().removeMessageListener(socketCallback);
        WebSocketControl.getInstance().unSubscribe(new Object[]{"nfttx", tokenAddress});
    }

    @Override
    public void onPause() {
        super.onPause();
        resetKline(klineInterval);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        safetyChecked = false;
        handler.postDelayed(refreshRunnable, 5000L);
        coinInfo = ((MarketActivity) activity).coinInfo;
        if (coinInfo == null) {
            return;
        }
        marketControl.requestCoinDetail(coinInfo.id, timeTabLayout.getSelectedTabPosition(), tokenAddress);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (safetyChecked) {
            detailTabLayout.getTabAt(0).select();
        }
        safetyChecked = false;
    }

    @Override
    public void onFavouriteClicked() {
        if (marketData == null) {
            Toast.makeText(activity, R.string.data_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AveAppUtils.isWalletConnected(activity)) {
            Toast.makeText(activity, getString(R.string.please_connect_your_wallet_first), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFavourite) {
            isFavourite = false;
            marketActivity.favouriteIcon.setImageResource(R.mipmap.ic_coin_favourite_normal);
            marketControl.requestDeleteFavourite(String.valueOf(marketData.id));
        } else {
            showFavouriteAddTokenDialog();
        }

    }

    @Override
    public void onWatchClicked() {

    }

    @Override
    public void onMoreClicked() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_market_token_more, null);
        AlertDialog moreDialog = new AlertDialog.Builder(activity).create();
        inflate.findViewById(R.id.tv_more_copy_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
                if (TextUtils.isEmpty(tokenAddress)) {
                    return;
                }
                // The copied text combines the current token address and the token symbol; nothing
                // is copied when the address is empty.
                AveAppUtils.copy(activity, "https://m.market.example/nft/" + tokenAddress + "-" + marketData.token_symbol);
            }
        });
        TextView themeText = (TextView) inflate.findViewById(R.id.tv_black_white_mode);
        themeText.setVisibility(View.VISIBLE);
        themeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the saved theme flag and recreates the activity, so the screen is rebuilt
                // with the new setting.
                boolean darkMode = SharedPreferenceUtils.getInstance(activity).getBoolean("market_theme");
                SharedPreferenceUtils.getInstance(activity).saveBoolean("market_theme", !darkMode);

                moreDialog.dismiss();
                activity.recreate();
            }
        });
        inflate.findViewById(R.id.tv_more_report).setVisibility(View.GONE);
        inflate.findViewById(R.id.tv_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
            }
        });
        moreDialog.setView(inflate);
        moreDialog.show();
        // Window settings are applied after show(): zero padding, screen width, bottom gravity and
        // a transparent background make it a full-width bottom sheet.
        Window window = moreDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
    }

    /**
     * Does nothing before the detail loads. The interval passed must be the one used to subscribe,
     * or the unsubscribe key will not match.
     */
    private void resetKline(int interval) {
        if (marketData == null) {
            return;
        }
        pendingKlines.clear();
        WebSocketControl.getInstance().unSubscribe(new Object[]{"nftkline", tokenAddress, interval});


    }

    /**
     * Order matters: stop the loop and drop the queues, then unsubscribe the old kline and
     * transaction topics while tokenAddress still holds the old address. Only then the address is
     * swapped, the loop restarted, and the chart, transactions and holders requested for the new
     * contract.
     */
    private void switchToken(String address) {
        handler.removeCallbacksAndMessages(null);
        pendingKlines.clear();
        pendingTxs.clear();
        resetKline(klineInterval);
        WebSocketControl.getInstance().unSubscribe(new Object[]{"nfttx", tokenAddress});

        tokenAddress = address;
        isTokenChanged = true;
        addressText.setText(tokenAddress);
        handler.postDelayed(refreshRunnable, 5000L);
        marketControl.requestKlineData(timeTabLayout.getSelectedTabPosition(), marketData.id, marketData.chain, tokenAddress);
        marketControl.requestTxData(marketData.id, tokenAddress);
        marketControl.requestTopHeaderData(marketData.id, tokenAddress);
    }

    /**
     * Lists marketData.contracts with the current address marked. Picking the address already
     * shown only closes the dialog; any other address goes to switchToken.
     */
    public void showAddressDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_check_address, null);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        addressDialog = new AlertDialog.Builder(activity).create();

        CheckAddressAdapter checkAddressAdapter = new CheckAddressAdapter(activity, new CheckAddressAdapter.CheckListener() {
            @Override
            public void onCheck(String address) {
                addressDialog.dismiss();
                if (TextUtils.equals(tokenAddress, address)) {
                    return;
                }
                switchToken(address);
            }

            @Override
            public void onDismiss() {
                addressDialog.dismiss();
            }
        });
        checkAddressAdapter.setAddress(tokenAddress);
        checkAddressAdapter.setChain(marketData.chain);
        checkAddressAdapter.setAddressList(marketData.contracts);
        ((ListView) inflate.findViewById(R.id.lv_address_list)).setAdapter(checkAddressAdapter);

        addressDialog.setView(inflate);

        addressDialog.show();

        Window window = addressDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
    }

    /**
     * Lets the user pick a favourite group and add a remark. The checked row indexes the cached
     * nftGroups list when confirming.
     */
    public void showFavouriteAddTokenDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_favourite_add_token, null);
        inflate.findViewById(R.id.tv_new_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFavouriteNewGroupDialog();
            }
        });
        favouriteDialog = new AlertDialog.Builder(activity).create();
        favouriteGroupAdapter = new FavouriteGroupAdapter(activity);
        favouriteGroupAdapter.setGroupInfos(AveCacheData.nftGroups);
        ListView listView = (ListView) inflate.findViewById(R.id.lv_group);
        listView.setAdapter(favouriteGroupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Redraws only when the selection actually changes.
                if (favouriteGroupAdapter.getChecked() != position) {
                    favouriteGroupAdapter.setChecked(position);
                    favouriteGroupAdapter.notifyDataSetInvalidated();
                }
            }
        });

        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteDialog.dismiss();
                // Closes first; success is reported through onAddFavouriteToken.
                marketControl.requestAddFavouriteToken(AveCacheData.nftGroups.get(favouriteGroupAdapter.getChecked()).group_id, String.valueOf(marketData.id), ((EditText) inflate.findViewById(R.id.edt_remark)).getText().toString());
            }
        });

        favouriteDialog.setView(inflate);
        favouriteDialog.show();

        Window window = favouriteDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
    }

    /**
     * A blank name shows a toast and leaves the dialog open; a valid name is sent, and
     * onNotifyFavouriteGroup refreshes the group list. The width is 95% of the screen, e.g. 1080
     * px gives 1026.
     */
    public void showFavouriteNewGroupDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_favourite_new_group, null);
        EditText groupNameEdit = (EditText) inflate.findViewById(R.id.edt_group_name);
        AlertDialog groupDialog = new AlertDialog.Builder(activity).create();
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupName = groupNameEdit.getText().toString();
                if (!TextUtils.isEmpty(groupName)) {
                    marketControl.requestAddFavouriteTokenGroup(groupName);
                    groupDialog.dismiss();
                } else {
                    Toast.makeText(activity, "Please enter group name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        groupDialog.setView(inflate);
        groupDialog.show();

        Window window = groupDialog.getWindow();
        int screenWidth = HardwareUtils.getScreenSize(activity)[0];
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (screenWidth * 0.95);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
