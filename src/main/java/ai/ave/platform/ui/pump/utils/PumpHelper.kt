/*
 * Turns pump push messages from the socket into list items and removes items that fall outside the
 * user's filter settings. parsePushInfo reads raw socket text into PumpPushInfo records.
 * convertPushInfoList or toPumpItemInfo then copies the needed fields into PumpItemInfo objects,
 * and filterByConfigs deletes entries in place from the caller's mutable list. The time helpers
 * convert between ISO 8601 text and epoch values, and subscribe and unsubscribe pass requests
 * straight to the shared WebSocketControl instance.
 */
package ai.ave.platform.ui.pump.utils

import ai.ave.platform.control.WebSocketControl
import ai.ave.platform.model.PumpFilterInfo
import ai.ave.platform.model.PumpItemInfo
import ai.ave.platform.model.PumpPushInfo
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.alibaba.fastjson.JSON
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import org.json.JSONObject

/**
 * pump帮助类，筛选等工具类
 */
object PumpHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    fun convertISO8601ToUnix(iso8601Time: String): Long {
        // Returns milliseconds, while convertUnixToISO8601 takes seconds, so
        // "1970-01-01T00:00:01Z" gives 1000. Text that Instant.parse rejects gives -1 instead of
        // an exception.
        return try {
            // 将字符串解析为 Instant 对象
            val instant = Instant.parse(iso8601Time)
            // 将 Instant 转换为时间戳
            instant.toEpochMilli()
        } catch (e: DateTimeParseException) {
            -1
        }
    }

    fun convertPushInfoList(pushInfoList: List<PumpPushInfo>): List<PumpItemInfo> {
        val list = mutableListOf<PumpItemInfo>()
        // Items keep the input order, and an empty input gives an empty list.
        for (index in 0 until pushInfoList.size) {
            list.add(toPumpItemInfo(pushInfoList[index]))
        }
        return list
    }

    /**
     * Reads the input as seconds and always formats in UTC with a trailing Z, so 60 becomes
     * "1970-01-01T00:01:00Z".
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun convertUnixToISO8601(unixTimestamp: Long): String {
        // 将 Unix 时间戳转换为 Instant 对象
        val instant = Instant.ofEpochSecond(unixTimestamp)
        // 使用 DateTimeFormatter 格式化 Instant 对象为 ISO 8601 字符串
        return DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC).format(instant)
    }

    /**
     * Edits the given list in place and returns nothing, so the caller's list is the result.
     * Bounds are compared with strict less-than and greater-than, so a value equal to min or max
     * stays. With min "1000" and max "5000" on mc, an item at 5000 is kept and one at 5000.1 is
     * removed.
     */
    fun filterByConfigs(totalList: MutableList<PumpItemInfo>, filter: PumpFilterInfo) {
        if (totalList.isEmpty()) {
            return
        }

        val platforms = filter.platforms
        // 未选择pump平台时移除pump数据
        if (!platforms.contains("pump")) {
            // Items with any other amm value are left alone here. Only those marked pump are
            // dropped, and only when the platform list lacks "pump".
            totalList.removeIf { data -> data.amm == "pump" }
        }

        filter.items.forEach { filterItem ->
            if (filterItem.mQueryKey == "mc") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除市值小于配置值
                    totalList.removeIf { data -> data.market_cap < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除市值大于配置值
                    totalList.removeIf { data -> data.market_cap > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "prg") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除进度小于配置值
                    totalList.removeIf { data -> data.progress < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除进度大于配置值
                    totalList.removeIf { data -> data.progress > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "vol") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除24h交易量u值小于配置
                    totalList.removeIf { data -> data.volume_u_24h < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除24h交易量u值大于配置
                    totalList.removeIf { data -> data.volume_u_24h > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "dbr") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除当前开发者持仓占比小于配置
                    totalList.removeIf { data -> data.dev_balance_ratio_cur < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除当前开发者持仓占比大于配置
                    totalList.removeIf { data -> data.dev_balance_ratio_cur > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "htr") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除前十大持仓占比值小于配置
                    totalList.removeIf { data -> data.holders_top10_ratio < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除前十大持仓占比值大于配置
                    totalList.removeIf { data -> data.holders_top10_ratio > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "tvl") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除tvl小于配置
                    totalList.removeIf { data -> data.tvl < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除tvl大于配置
                    totalList.removeIf { data -> data.tvl > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "hld") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除总持仓小于配置
                    totalList.removeIf { data -> data.holders < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除总持仓大于配置
                    totalList.removeIf { data -> data.holders > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "btx") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除24h交易次数小于配置
                    totalList.removeIf { data -> data.tx_24h_count < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除24h交易次数大于配置
                    totalList.removeIf { data -> data.tx_24h_count > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "stx") {
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除24h交易次数小于配置
                    totalList.removeIf { data -> data.tx_24h_count < filterItem.min.toDouble() }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除24h交易次数大于配置
                    totalList.removeIf { data -> data.tx_24h_count > filterItem.max.toDouble() }
                }
            } else if (filterItem.mQueryKey == "smtx") {
                // The bound is checked against the sum of buy and sell counts. With 3 buys and 2
                // sells the total is 5, so a min of "6" removes the item.
                if (!TextUtils.isEmpty(filterItem.min)) {
                    // 移除24h聪明钱交易次数小于配置
                    totalList.removeIf { data ->
                        data.smart_money_buy_count_24h + data.smart_money_sell_count_24h < filterItem.min.toDouble()
                    }
                }
                if (!TextUtils.isEmpty(filterItem.max)) {
                    // 移除24h聪明钱交易次数大于配置
                    totalList.removeIf { data ->
                        data.smart_money_buy_count_24h + data.smart_money_sell_count_24h > filterItem.max.toDouble()
                    }
                }
            }
        }
    }

    /**
     * 解析ws返回数据
     */
    fun parsePushInfo(json: String): List<PumpPushInfo> {
        // The msgs array is turned back into text so fastjson can bind it to PumpPushInfo.
        // getJSONArray throws JSONException when the key is missing or is not an array, and the
        // JSONObject constructor throws on malformed text.
        val jsonObj = JSONObject(json).getJSONArray("msgs").toString()
        return JSON.parseArray(jsonObj, PumpPushInfo::class.java)
    }

    fun subscribe(eventType: String, chain: String) {
        // Both subscribe and unsubscribe go through the same singleton returned by getInstance.
        WebSocketControl.getInstance().subscribe(eventType, chain)
    }

    fun unsubscribe(eventType: String, chain: String) {
        WebSocketControl.getInstance().unSubscribe(eventType, chain)
    }

    /**
     * PumpPushInfo类型转为本地对象
     */
    fun toPumpItemInfo(pushInfo: PumpPushInfo): PumpItemInfo {
        // Builds a new PumpItemInfo on every call and only reads from the push record.
        val ret = PumpItemInfo()

        //pushinfo
        ret.apply {
            // pair comes from the nested pair's own pair field, while amm and chain come from the
            // top-level push record.
            pair = pushInfo.pair.pair
            amm = pushInfo.amm //单独一个字段
            chain = pushInfo.chain //单独一个字段

            //pair
            ret.target_token = pushInfo.pair.target_token
            ret.token0_address = pushInfo.pair.token0_address
            ret.token0_symbol = pushInfo.pair.token0_symbol
            ret.token1_symbol = pushInfo.pair.token1_symbol
            ret.token1_address = pushInfo.pair.token1_address
            ret.state = pushInfo.state

            // make sure the progress is 100 if the state is "migrating".
            if (ret.state == "migrating") {
                ret.progress = 100.0
            }

            // pushInfo.time is read as epoch seconds and stored as ISO 8601 text.
            ret.created_at = convertUnixToISO8601(pushInfo.time)

            ret.market_cap = pushInfo.pair.market_cap
            ret.tvl = pushInfo.pair.tvl
        }

        return ret
    }
}
