/*
 * Loads NFT collection detail, candlestick, transaction and top-holder data over HTTP, and edits
 * favourites, handing each result to one NftHttpCallback listener. requestCoinDetail is the entry
 * point: when the detail arrives it picks a contract, reports the detail, then chains the kline
 * request. It also chains the transaction and holder requests, but only while txInit and
 * headerInit are still true. Those flags turn false after the first successful loads, so later
 * detail reloads refresh only the detail and the kline until onClear restores them.
 */
package ai.ave.platform.control;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.kline.KData;
import ai.ave.platform.kline.NftData;
import ai.ave.platform.model.GroupInfo;
import ai.ave.platform.model.NftMarketResponse;
import ai.ave.platform.model.NftTopHolderBean;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.FastJsonUtil;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NftMarketControl {

    /**
     * index is passed unchanged to requestKlineData to choose the interval, and a non-empty
     * expectContract overrides the contract taken from the response. A null response ends the
     * chain, so no follow-up request is made; errors are only logged.
     */
    public void requestCoinDetail(String num, int index, String expectContract) {
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance, String.format("/v1/avenfts/%s", num),
                new HttpResponseCallback<NftMarketResponse>() {
                    @Override
                    public void onSuccess(NftMarketResponse tokenInfo) {
                        if (tokenInfo == null) {
                            return;
                        }
                        // Contract choice: with expectContract null or "", contracts [a, b] yields
                        // a, and a null or empty list yields "", so the later URLs end in
                        // contract= with no value.
                        String contract = expectContract;
                        if (TextUtils.isEmpty(expectContract)) {
                            if (tokenInfo.contracts != null && !tokenInfo.contracts.isEmpty()) {
                                contract = tokenInfo.contracts.get(0);
                            } else {
                                contract = "";
                            }
                        }
                        if (callback != null) {
                            callback.onShowData(tokenInfo, contract);
                        }
                        // Follow-ups use the id and chain from this response, not num.
                        requestKlineData(index, tokenInfo.id, tokenInfo.chain, contract);
                        if (txInit) {
                            requestTxData(tokenInfo.id, contract);
                        }
                        if (headerInit) {
                            requestTopHeaderData(tokenInfo.id, contract);
                        }
                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        Log.e("yf", errMsg);
                    }
                });
    }

    /**
     * Both flags start true and are cleared by the first successful response of requestTxData and
     * requestTopHeaderData respectively; while false, requestCoinDetail skips that request.
     */
    private boolean txInit = true;
    private boolean headerInit = true;

    public boolean isTxInit() {
        return txInit;
    }

    /**
     * Restores the initial state so the next detail load fetches transactions and holders again,
     * and detaches the listener so responses still in flight are dropped.
     */
    public void onClear() {
        headerInit = true;
        txInit = true;
        callback = null;
    }


    /**
     * index 0 gives interval 240, 1 gives 1440 and 2 gives 10080, each with "MM-dd"; any other
     * index gives 0 and an empty pattern. For index 1, id 7 and chain c the path is
     * /v3/avenfts/7/kline?chain=c&interval=1440&count=400&contract=….
     */
    public void requestKlineData(int index, long id, String chain, String contract) {
        int type = 0;
        String dateFormat = "MM-dd";
        switch (index) {
            case 0:
                type = 240;
                break;
            case 1:
                type = 1440;
                break;
            case 2:
                type = 10080;
                break;
            default:
                type = 0;
                dateFormat = "";
                break;
        }
        // Copies are needed because type and dateFormat are reassigned and so cannot be captured;
        // they are echoed in onKData so the listener knows which interval the list is for.
        final int finalType = type;
        final String finalDateFormat = dateFormat;
        // The indicator is hidden on both success and error, so each show is matched by one hide
        // while the listener stays attached.
        if (NftMarketControl.this.callback != null) {
            NftMarketControl.this.callback.showKlineLoading();
        }
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance, String.format("/v3/avenfts" +
                "/%s/kline?chain=%s&interval=%s&count=400&contract=%s", id, chain, finalType, contract), new HttpResponseCallback<ArrayList<NftData>>() {
            @Override
            public void onSuccess(ArrayList<NftData> infoList) {
                // Items keep server order; a null or empty response still delivers an empty list.
                List<KData> kList = new ArrayList<>();
                if (infoList != null && !infoList.isEmpty()) {
                    for (NftData e : infoList) {
                        KData data = new KData(e);
                        kList.add(data);
                    }
                }

                if (NftMarketControl.this.callback != null) {
                    NftMarketControl.this.callback.hideKlineLoading();
                    NftMarketControl.this.callback.onKData(finalType, finalDateFormat, kList);
                }

            }

            @Override
            public void onError(int code, String errMsg) {
                if (NftMarketControl.this.callback != null) {
                    NftMarketControl.this.callback.hideKlineLoading();
                }
            }
        });
    }

    /**
     * Single receiver of every result; while null, responses are discarded.
     */
    private NftHttpCallback callback = null;

    public void setCallback(NftHttpCallback callback) {
        this.callback = callback;
    }

    public interface NftHttpCallback {
        void onKData(int type, String dateFormat, List<KData> kList);

        void onShowData(NftMarketResponse tokenInfo, String expectContract);

        void onNotifyFavouriteGroup();

        void onTxData(List<NftMarketResponse.TxData> tokenInfo);

        void onAddFavouriteToken();

        void onHolderData(List<NftTopHolderBean> bean);

        void showKlineLoading();

        void hideKlineLoading();

        void onDeleteFavourite();
    }

    /**
     * Creates a group for the current wallet address, then reloads groups through AveCacheData and
     * notifies only after that reload succeeds; failure at either step gives no callback.
     */
    public void requestAddFavouriteTokenGroup(String name) {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("address", AveAppUtils.getWalletAddress(AveDexApplication.instance));
        mHashMap.put("name", name);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, "/v1/avenfts/favorite/group/add",
                mHashMap, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String infoList) {

                        AveCacheData.requestFavouriteGroup(AveDexApplication.instance, new HttpResponseCallback<ArrayList<GroupInfo>>() {
                            @Override
                            public void onSuccess(ArrayList<GroupInfo> infoList) {
                                if (callback != null) {
                                    callback.onNotifyFavouriteGroup();
                                }
                            }

                            @Override
                            public void onError(int code, String errMsg) {

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String errMsg) {

                    }
                });
    }

    /**
     * The listener is told first, then the cached favourite NFT list is refreshed with no callback
     * of its own; errors are ignored.
     */
    public void requestAddFavouriteToken(int group, String id, String remark) {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("address", AveAppUtils.getWalletAddress(AveDexApplication.instance));
        mHashMap.put("remark", remark);
        mHashMap.put("group", group);
        mHashMap.put("object_id", id);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, "/v1/avenfts/favorite/add",
                mHashMap, new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object infoList) {
                        if (callback != null) {
                            callback.onAddFavouriteToken();
                        }
                        AveCacheData.requestFavouriteNft(AveDexApplication.instance, null);

                    }

                    @Override
                    public void onError(int code, String errMsg) {

                    }
                });
    }

    /**
     * Mirrors requestAddFavouriteToken, calling onDeleteFavourite before the cache refresh.
     */
    public void requestDeleteFavourite(String object_id) {
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("address", AveAppUtils.getWalletAddress(AveDexApplication.instance));
        mHashMap.put("object_id", object_id);
        OkHttpClientManager.getInstance().requestByPost(AveDexApplication.instance, "/v1/avenfts/favorite/delete",
                mHashMap, new HttpResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object infoList) {
                        if (callback != null) {
                            callback.onDeleteFavourite();
                        }
                        AveCacheData.requestFavouriteNft(AveDexApplication.instance, null);
                    }

                    @Override
                    public void onError(int code, String errMsg) {

                    }
                });
    }

    /**
     * Only the tx list of the response is passed on; success clears txInit even with no listener
     * attached.
     */
    public void requestTxData(long id, String contract) {
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance, String.format(
                "/v3/avenfts/%s/contract?contract=%s", id, contract), new HttpResponseCallback<NftMarketResponse>() {
            @Override
            public void onSuccess(NftMarketResponse infoList) {
                txInit = false;
                if (callback != null) {
                    callback.onTxData(infoList.tx);
                }
            }

            @Override
            public void onError(int code, String errMsg) {

            }
        });
    }

    /**
     * The raw body is parsed by FastJsonUtil into NftTopHolderBean items; success clears
     * headerInit.
     */
    public void requestTopHeaderData(long id, String contract) {
        OkHttpClientManager.getInstance().requestByGet(AveDexApplication.instance, String.format(
                "/v3/avenfts/%s/topHolders?contract=%s", id, contract), new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String infoList) {
                headerInit = false;
                if (callback != null) {
                    callback.onHolderData(FastJsonUtil.toList(infoList, NftTopHolderBean.class));
                }
            }

            @Override
            public void onError(int code, String errMsg) {

            }
        });
    }
}
