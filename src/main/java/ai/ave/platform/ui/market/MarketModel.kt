/*
 * Keeps the state of a token's market screen and loads it from the HTTP API and from websocket
 * kline pushes. request() starts the favourite, detail, extra-detail and pair-list calls, and
 * inscription trade history when the token counts as one. A successful pair list picks the active
 * pair and then loads kline bars, which moves the websocket subscription to the new interval.
 * Pushed bars for the active pair and interval collect in pushKlineList, and a LifeTimer copies
 * the newest one into the summary fields every 3000 ms. Every result reaches the UI through the
 * IMarket listener, so setMarketListener must come before the requests for their results to be
 * shown.
 */
package ai.ave.platform.ui.market

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.kline.AveKPointEntity
import ai.ave.platform.model.Brc20MyTxsInfo
import ai.ave.platform.model.Brc20TxsInfo
import ai.ave.platform.model.KLineResponse
import ai.ave.platform.model.KlineData
import ai.ave.platform.model.MarketExtraDetail
import ai.ave.platform.model.MarketResponse
import ai.ave.platform.model.PairInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.PriceUtil2
import ai.ave.platform.util.SharedPreferenceUtils
import ai.ave.platform.util.timer.LifeTimer
import ai.ave.platform.util.timer.LifeTimerTask

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSON
import com.github.wangyiqian.stockchart.childchart.timebar.TimeBarConfig
import com.github.wangyiqian.stockchart.entities.IKEntity

import java.math.BigDecimal
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class MarketModel {
    /**
     * 当前选中的k线级别
     */
    private var klineInterval: Int = 0

    /**
     * 当前选中的池子数据
     */
    var pairInfo: PairInfo? = null
        private set

    /**
     * 市值，流动性，合约地址
     */
    var marketInfo: MarketResponse? = null
        private set

    /**
     * Circulation Supply 流通供应量，24小时交易量，24小时交易次数
     */
    var extraInfo: MarketExtraDetail? = null
        private set

    /**
     * Token 的池子列表
     */
    var pairList: MutableList<PairInfo> = mutableListOf()
        private set

    /**
     * 我的交易数据
     */
    var myTxsInfo: Brc20MyTxsInfo? = null
        private set

    /**
     * Holds pushed bars in arrival order, and refreshLatestPrice reads the last one. The
     * copy-on-write list lets a reader iterate while the socket callback appends without a
     * ConcurrentModificationException.
     */
    private val pushKlineList: CopyOnWriteArrayList<KlineData> = CopyOnWriteArrayList()

    /**
     * Both timer and timerTask are non-null only between startTimer and cancelTimer.
     */
    private var timer: LifeTimer? = null

    private var timerTask: LifeTimerTask? = null

    private var marketListener: IMarket? = null

    /**
     * 我的交易列表
     */
    val myTxsPointList: MutableList<AveKPointEntity> = mutableListOf()

    /**
     * 流通量，单位是个
     */
    fun getCirculation(): Double {
        // Circulation is total minus locked, other and burned amounts. For example, total "1000",
        // lock 100, other 50 and burn 0 give 850.0. An empty total counts as zero, and a missing
        // marketInfo or token gives 0.0.
        return if (marketInfo != null && marketInfo?.token != null) {
            val total = if (TextUtils.isEmpty(marketInfo?.token?.total)) {
                BigDecimal.ZERO
            } else {
                BigDecimal(marketInfo?.token?.total)
            }
            val lockAmount = BigDecimal("" + marketInfo?.token?.lock_amount)
            val outputAmount = BigDecimal("" + marketInfo?.token?.other_amount)
            val burnAmount = BigDecimal("" + marketInfo?.token?.burn_amount)
            total.subtract(lockAmount)
                .subtract(outputAmount)
                .subtract(burnAmount)
                .toDouble()
        } else {
            0.0
        }
    }


    /**
     * 获取保存的K线级别
     */
    fun getSavedTimeLabelIndex(context: Context): Int {
        // Index -1, or any index of 11 or more, falls back to 2, which requestKlineData maps to
        // 5-minute bars.
        val index = SharedPreferenceUtils.getInstance(context)
            .getInt("kline_time_label_index")
        return if (index == -1 || index >= 11) {
            2
        } else {
            index
        }
    }

    /**
     * 计算流动性
     */
    fun calculateLiquidity(): String? {
        val circulationValue = getCirculation()
        // Liquidity is circulation times the USD price. For example, 850 × 0.2 gives 170, which is
        // then formatted by rate after the currency symbol. A positive circulation is only
        // possible when marketInfo and its token exist, so the !! below cannot meet a null
        // marketInfo.
        return if (circulationValue <= 0) {
            "-"
        } else {
            PriceUtil.getCurrencySymbol() + PriceUtil2.formatPriceByRate(
                circulationValue * marketInfo!!.token.current_price_usd
            )
        }
    }


    /**
     * UI层先与AveKPointEntity结合
     * 只需要点的时间就行
     */
    private fun attachPoints(data: KlineData) {
        // A point joins a bar when its time lies in the half-open range [time, endTime). With a
        // bar from 60000 to 120000, a point at 120000 goes to the next bar. The bar's list is
        // created when absent, and contains() keeps a point from being added twice.
        if (!myTxsPointList.isEmpty()) {
            val pl = myTxsPointList
            for (i in pl.indices) {
                val p = pl[i]
                if (p.time >= data.time &&
                    p.time < data.endTime
                ) {
                    val impList = if (data.pointEntityList != null) {
                        data.pointEntityList
                    } else {
                        mutableListOf()
                    }
                    if (impList != null) {
                        if (!impList.contains(p)) {
                            impList.add(p)
                        }
                        data.pointEntityList = impList
                    }
                }
            }
        }
    }

    /**
     * 停止websocket 定时器，定时器主要用于顶部K线图显示，websocket主要用于K线变化
     */
    fun cancelTimer() {
        // Acts only when both are set. It cancels the task, then the timer, and nulls both so
        // startTimer builds fresh ones.
        if (timer != null && timerTask != null) {
            timerTask?.cancel()
            timer?.cancel()
            timerTask = null
            timer = null
        }
    }

    /**
     * 切换池子
     */
    fun changePair(pairInfo: PairInfo) {
        this.pairInfo = pairInfo
    }

    /**
     * 清空websocket推送数据
     */
    fun clearPushKlineList() {
        pushKlineList.clear()
    }

    /**
     * 获取websocket推送数据
     */
    fun getPushKlineList(): List<KlineData> {
        // Returns the live list itself, so callers see later appends and clears.
        return pushKlineList
    }

    /**
     * 定时器
     * 将推送数据的最新一条，刷新到概要数据，这样顶部UI可以间接更新
     */
    fun refreshLatestPrice() {
        // Does nothing when no push has arrived. Otherwise the newest bar's close becomes the USD
        // price, its change becomes the pair's 24h change, and its 24h volume and count go into
        // extraInfo. Any of these targets that is null is skipped.
        if (pushKlineList.isNotEmpty()) {
            val data = pushKlineList[pushKlineList.size - 1]
            val close = data.close
            val change = data.change
            val volume24h = data.volume_24h
            val count24h = data.count_24h
            marketInfo?.token?.current_price_usd = close.toDouble()
            extraInfo?.volume_24 = volume24h
            extraInfo?.exchangeTime_24 = count24h.toDouble()
            pairInfo?.price_change_24h = change

            marketListener?.updatePushInfo()
        }
    }

    /**
     * 请求"详情"
     */
    fun requestCoinDetail(context: Context, token: String, chain: String) {
        // Builds a path such as "/v3/tokens/abc-btc" from token "abc" and chain "BTC". The chain
        // is lowercased with the default locale.
        val path = String.format(
            "/v3/tokens/%s",
            token + "-" + chain.lowercase(Locale.getDefault())
        )
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<MarketResponse>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        // On failure the refresh indicator is still ended, so the UI does not stay
                        // spinning.
                        Toast.makeText(context, "request failed", Toast.LENGTH_SHORT).show()
                        marketListener?.finishRefresh()
                    }

                    override fun onSuccess(response: MarketResponse) {
                        marketListener?.finishRefresh()
                        // marketInfo is stored before showBaseInfo, so the listener reads the new
                        // response.
                        marketInfo = response
                        marketListener?.showBaseInfo()
                    }
                }
            )
    }

    /**
     * 请求”附加信息“
     */
    fun requestExtraDetail(context: Context, token: String, chain: String) {
        // Rune chains use the v2 extraDetail path, and every other chain uses v1.
        val path: String = if (AveAppUtils.isRune(chain)) {
            String.format(
                "/v2/tokens/%s/extraDetail",
                token + "-" + chain.lowercase(Locale.getDefault())
            )
        } else {
            String.format(
                "/v1/tokens/%s/extraDetail",
                token + "-" + chain.lowercase(Locale.getDefault())
            )
        }
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<MarketExtraDetail>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        marketListener?.finishRefresh()
                    }

                    override fun onSuccess(response: MarketExtraDetail) {
                        marketListener?.finishRefresh()
                        // Only stores the response and draws nothing. requestKlineData later
                        // writes its 24h fields into this object through ?., so if the kline
                        // response lands first, those writes are skipped.
                        extraInfo = response
                    }
                }
            )
    }

    /**
     * Rebuilds myTxsPointList from a trade list. A null or empty list, a missing pair or a
     * disconnected wallet leaves the old points untouched. An op_type of 1 or less gives flag 2,
     * and anything else gives flag 1. isCurrentPair marks trades whose pair_address equals the
     * active pair.
     */
    fun fillTxsPointList(myTxsList: MutableList<Brc20TxsInfo>?) {
        if (myTxsList != null && myTxsList.isNotEmpty() && pairInfo != null) {
            if (!AveAppUtils.isWalletConnected(AveDexApplication.instance)) {
                return
            }
            val myTxsSize = myTxsList.size
            // The old points are cleared only after every check has passed.
            myTxsPointList.clear()
            for (i in 0 until myTxsSize) {
                val brc20TxsInfo = myTxsList[i]
                val p = AveKPointEntity()
                p.time = brc20TxsInfo.time
                p.isCurrentPair = brc20TxsInfo.pair_address == pairInfo?.pair
                p.flag = if (brc20TxsInfo.op_type <= 1) {
                    2
                } else {
                    1
                }
                myTxsPointList.add(p)
            }
        }
    }

    /**
     * 请求   Rune、Inscription 对应我的交易信息
     */
    fun requestMyTxs(context: Context, token: String, chain: String) {
        // The rune path depends on the selected pair, which is why requestPairList calls this
        // again once a pair is chosen. The other path depends only on the token and the wallet
        // address.
        val path = if (AveAppUtils.isRune(chain)) {
            "/v3/pairs/" + pairInfo?.pair + "-" + chain + "/txs?address=" + AveAppUtils.getWalletAddress(context)
        } else {
            "/v4/brc_tokens/userTxs?user_address=" + AveAppUtils.getWalletAddress(context) +
                    "&tokenId=" + token + "-" + chain.lowercase(Locale.getDefault())
        }

        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<Brc20MyTxsInfo>() {
                    // The response is stored whole and the listener decides how to show it. Errors
                    // are ignored, so myTxsInfo keeps its previous value.
                    override fun onSuccess(response: Brc20MyTxsInfo) {
                        myTxsInfo = response
                        marketListener?.updateMyTxsInfo()
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                }
            )
    }


    /**
     * 请求池子列表数据
     */
    fun requestPairList(context: Context, token: String, chain: String, position: Int) {
        // Rune tokens and inscription tokens use different platform endpoints. Only the
        // inscription path repeats the chain as a separate parameter.
        val path: String = if (AveAppUtils.isRune(chain)) {
            "/v1/rune_tokens/platform?tokenId=" + token + "-" +
                    chain.lowercase(Locale.getDefault())
        } else {
            "/v4/inscription_tokens/platform?tokenId=" + token + "-" +
                    chain.lowercase(Locale.getDefault()) +
                    "&chain=" + chain.lowercase(Locale.getDefault())
        }
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<MutableList<PairInfo>>() {
                    // On failure only the kline loading state is hidden. pairList and pairInfo
                    // stay as they were.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        marketListener?.showKLineLoading(false)
                    }

                    override fun onSuccess(response: MutableList<PairInfo>) {
                        marketListener?.finishRefresh()
                        // Refills the same list object instead of replacing it.
                        pairList.clear()
                        pairList.addAll(response)
                        // Keeps the current pair when the new list still contains it, otherwise
                        // takes the first entry, or null for an empty list. With no earlier pair
                        // the match runs against "" and so usually falls back to the first entry.
                        pairInfo =
                            pairList.find { it.pair == this@MarketModel.pairInfo?.pair ?: "" }
                                ?: pairList.firstOrNull()
                        marketListener?.updatePair(true)
                        // Loads bars for the newly chosen pair at the saved interval index.
                        requestKlineData(context, getSavedTimeLabelIndex(context))

                        // Rune trade history needs the chosen pair, so it is requested only here.
                        // Inscription history is requested from request().
                        if (AveAppUtils.isRune(chain)) {
                            requestMyTxs(context, token, chain)
                        }
                    }
                }
            )
    }


    /**
     * 订阅K线推送消息
     */
    fun subscribeKline(interval: Int) {
        // Subscribing is skipped until a pair is known.
        if (pairInfo == null) {
            return
        }
        WebSocketControl.getInstance().subscribe("kline", pairInfo!!.pair, interval)
    }

    /**
     * 数据是否不完整
     */
    fun isFailData(): Boolean {
        // Data counts as incomplete when the token or the pair list is missing, or the pair list
        // is empty.
        return marketInfo?.token == null || marketInfo?.pairs.isNullOrEmpty()
    }

    /**
     * 是否未开盘
     */
    fun isNotOpen(): Boolean {
        // Incomplete data is never reported as not yet open.
        return if (isFailData()) {
            false
        } else {
            marketInfo?.token?.isNotOpened() == true
        }
    }

    /**
     * 请求标准过程中的所有数据
     */
    fun request(context: Context, token: String, chain: String, position: Int) {
        // The token is URL-encoded once, and every sub-request receives the encoded form. The
        // inscription check below uses the raw token.
        val safeToken = URLEncoder.encode(token, "utf-8")
        // The calls below are issued one after another without waiting on each other, so their
        // callbacks can arrive in any order.
        requestFav(context, safeToken, chain)
        requestCoinDetail(context, safeToken, chain)
        requestExtraDetail(context, safeToken, chain)
        requestPairList(context, safeToken, chain, position)
        // request my txs
        if (AveAppUtils.isInscription(chain, token)) {
            requestMyTxs(context, safeToken, chain)
        }
    }

    /**
     * 请求是否是收藏
     */
    fun requestFav(context: Context, token: String, chain: String) {
        // Without a connected wallet, showFav(null) is reported and no request is made.
        if (!AveAppUtils.isWalletConnected(context)) {
            marketListener?.showFav(null)
            return
        }
        val tokenId = token + "-" + chain.lowercase(Locale.getDefault())
        val path = String.format(
            "/v3/tokens/checkfavorite?address=%s&token_id=%s",
            AveAppUtils.getWalletAddress(context),
            tokenId
        )
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<Boolean>() {
                    override fun onSuccess(response: Boolean) {
                        marketListener?.showFav(response)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                    }
                }
            )
    }

    /**
     * 请求k线数据
     */
    fun requestKlineData(context: Context, timeLabelIndex: Int) {
        // Indices 6, 9 and 10 (day, week and month) use the Day time-bar type, and all others use
        // OneMinute.
        val frequency = if (timeLabelIndex == 6 || timeLabelIndex == 9 || timeLabelIndex == 10) {
            TimeBarConfig.Type.Day()
        } else {
            TimeBarConfig.Type.OneMinute()
        }
        // Maps a label index to minutes per bar. For example, index 5 gives 240 and index 9 gives
        // 10080. An unknown index gives 0, which leaves klineInterval at 0 after the load.
        val interval = when (timeLabelIndex) {
            1 -> { //1分钟K
                1
            }

            2 -> { //5分钟k
                5
            }

            3 -> { //15分钟
                15
            }

            4 -> { //1小时K
                60
            }

            5 -> {//4小时K
                4 * 60
            }

            6 -> {//1天K
                24 * 60
            }

            7 -> { //30分钟K
                30
            }

            8 -> { //2小时K
                2 * 60
            }

            9 -> { //1周K
                7 * 24 * 60
            }

            10 -> { //1月K
                30 * 24 * 60
            }

            else -> 0
        }
        // Loading is shown before the call, and both the success and error paths hide it.
        marketListener?.showKLineLoading(true)
        val path = String.format(
            "/v3/pairs/%s/kline?chain=%s&interval=%s&category=u",
            pairInfo?.pair + "-" + pairInfo?.chain,
            pairInfo?.chain,
            interval
        )
        OkHttpClientManager.getInstance()
            .requestByGet(
                context,
                path,
                object : HttpResponseCallback<KLineResponse>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        marketListener?.showKLineLoading(false)
                        marketListener?.finishRefresh()
                    }

                    override fun onSuccess(response: KLineResponse) {
                        marketListener?.finishRefresh()
                        // Unsubscribing must happen before klineInterval changes, because it sends
                        // the old interval.
                        unsubscribeKlineRequest()
                        marketListener?.showKLineLoading(false)
                        klineInterval = interval
                        // Pushes from the old interval are dropped before the new subscription
                        // starts.
                        pushKlineList.clear()
                        subscribeKline(interval)
                        val klineDataList = response.kline_data
                        var price: Double
                        if (klineDataList != null && klineDataList.isNotEmpty()) {
                            val size = klineDataList.size
                            // delta is the bar length in milliseconds, so 5 minutes gives 300000.
                            // Bar times arrive in seconds and are turned into milliseconds, and
                            // each endTime is start plus delta.
                            val delta = interval * 60 * 1000L
                            price = klineDataList[size - 1].closePrice.toDouble()
                            // The last bar's close becomes the current USD price.
                            marketInfo?.token?.current_price_usd = price
                            for (i in 0 until size) {
                                val data = klineDataList[i]
                                data.time = data.time * 1000
                                data.endTime = data.time + delta
                            }
                        }

                        /**
                         * 必须这么写，不然类型不对
                         */
                        var list: MutableList<IKEntity> = mutableListOf()
                        if (klineDataList != null) {
                            list.addAll(klineDataList)
                        }

                        /**
                         * 最新数据
                         */
                        val extraData = response.extra_data
                        // Updates the 24h fields only when extraInfo already exists, and leaves
                        // them unchanged when the response has no extra_data.
                        if (extraData != null) {
                            extraInfo?.amount_24 = extraData.amount_24
                            extraInfo?.exchangeTime_24 = extraData.exchangeTime_24
                            extraInfo?.volume_24 = extraData.volume_24
                        }
                        marketListener?.showExtraInfo()
                        marketListener?.showKLine(type = frequency, list = list)
                    }
                }
            )
    }

    /**
     * 防诈骗举报
     */
    fun requestReport(context: Context, remark: String) {
        // Posts the wallet address, the reason and a token_id of the form token-chain. marketInfo
        // must already be loaded, or the !! throws.
        val map = hashMapOf<String, String>()
        map["address"] = AveAppUtils.getWalletAddress(context)
        map["reason"] = remark
        map["token_id"] = marketInfo!!.token.token + "-" + marketInfo!!.token.chain
        OkHttpClientManager.getInstance()
            .requestByPost(
                context,
                "/v1/tokens/report/add",
                map,
                object : HttpResponseCallback<MarketResponse>() {
                    override fun onError(errorCode: Int, errorMessage: String) {
                        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(response: MarketResponse) {
                        Toast.makeText(
                            context,
                            R.string.operate_success,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            )
    }

    fun setMarketListener(marketListener: IMarket?) {
        this.marketListener = marketListener
    }

    /**
     * 增加监听
     */
    fun startPushListener() {
        WebSocketControl.getInstance().addMessageListener(pushCallback)
    }

    /**
     * 启动定时器
     */
    fun startTimer(delay: Long, lifecycleOwner: LifecycleOwner) {
        // cancelTimer runs first, so the check below passes and a new pair is built. The task then
        // runs refreshLatestPrice after delay and every 3000 ms, bound to lifecycleOwner.
        cancelTimer()
        if (timer == null || timerTask == null) {
            timer = LifeTimer(lifecycleOwner)
            timerTask = object : LifeTimerTask(lifecycleOwner) {
                override fun actualRun() {
                    refreshLatestPrice()
                }
            }
            timer?.schedule(timerTask, delay, 3000)
        }
    }

    /**
     * 删除监听
     */
    fun stopPushListener() {
        // Stopping the listener also stops the price timer.
        WebSocketControl.getInstance().removeMessageListener(pushCallback)
        cancelTimer()
    }

    /**
     * 注销原k 线 pair 对应的推送
     */
    fun unsubscribeKlineRequest() {
        // Skips when no pair or interval is known. Otherwise it clears the pushes and unsubscribes
        // using the current pair and the previous interval.
        if (pairInfo == null) {
            return
        }
        if (klineInterval == 0) {
            return
        }
        pushKlineList.clear()
        WebSocketControl.getInstance()
            .unSubscribe("kline", pairInfo!!.pair, klineInterval)
    }

    private val pushCallback: WebSocketControl.SocketMessageCallback =
        object : WebSocketControl.SocketMessageCallback {
            // Accepts only "kline" events whose interval and id match the active subscription, and
            // takes the usd bar. Its time is turned from seconds into milliseconds and given an
            // endTime, trade markers are attached, and the bar is appended. Any parsing error is
            // logged and the message is dropped.
            override fun onMessage(eventType: String, json: String) {
                try {
                    if (eventType == "kline") {
                        val jsonObject = JSON.parseObject(json)
                        val interval = jsonObject.getInteger("interval")
                        val pair = jsonObject.getString("id")
                        if (interval != klineInterval) {
                            return
                        }
                        if (pair != pairInfo?.pair) {
                            return
                        }
                        val kline = jsonObject.getJSONObject("kline")
                            .getObject("usd", KlineData::class.java)
                        kline.time = kline.time * 1000
                        kline.endTime = kline.time + interval * 60 * 1000L
                        attachPoints(kline)
                        pushKlineList.add(kline)
                    }
                } catch (e: Exception) {
                    Log.e("yf", "OkHttpClient onMessage: error")
                    e.printStackTrace()
                }
            }

            // On every socket open it resubscribes the current interval, unless the token is not
            // open yet or the data is incomplete.
            override fun onOpen() {
                if (isNotOpen()) {
                    return
                }
                if (isFailData()) {
                    return
                }
                subscribeKline(klineInterval)
            }
        }

    /**
     * Callbacks the model uses to drive the UI. In showFav, null means no wallet is connected, and
     * true or false is the server's favourite flag.
     */
    interface IMarket {
        fun showBaseInfo()
        fun showExtraInfo()
        fun finishRefresh()
        fun updatePair(isChangePair: Boolean)
        fun updatePushInfo()
        fun updateMyTxsInfo()
        fun showKLine(type: TimeBarConfig.Type, list: List<IKEntity>)
        fun showFav(isFav: Boolean?)
        fun showKLineLoading(isShowLoading: Boolean)
    }
}
