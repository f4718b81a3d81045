/*
 * Parses a fixed sample asset event and sends it to the given Handler. The message has what set to
 * 105, client_address in its Bundle, and obj set to a fastjson model of each transfer, swap or liq
 * section present.
 */
package ai.ave.platform.util

import ai.ave.platform.model.AssetsLiqInfo
import ai.ave.platform.model.AssetsTradeInfo
import ai.ave.platform.model.AssetsTransferInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import org.json.JSONException
import org.json.JSONObject

object TestModel {
    /**
     * Declared for Java callers because the JSONObject constructor can throw on malformed input.
     */
    @Throws(JSONException::class)
    fun testAsset(mHandler: Handler) {
        val jsonStr= "{\"client_address\":\"0x1111111111111111111111111111111111111111\",\"event\":\"asset\",\"transfer\":{\"type\":\"0\",\"chain\":\"bsc\",\"token\":\"0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee\",\"token_name\":\"BNB\",\"logo_url\":\"token_icon/bsc/0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c.png\",\"time\":1685724143,\"rule_id\":1,\"amount\":\"0.019136261932706492\",\"address\":\"0x2222222222222222222222222222222222222222\"}}"

        val jsonObj = JSONObject(jsonStr)
        val address = jsonObj.optString("client_address")
        val transferJson = jsonObj.optJSONObject("transfer")
        // The sample holds only a transfer section, so swap and liq are null here and exactly one
        // message is sent.
        val tradeJson = jsonObj.optJSONObject("swap")
        val liquidityJson = jsonObj.optJSONObject("liq")

        val msg = mHandler.obtainMessage()
        msg.what = 105
        // A missing or empty client_address leaves the message without a Bundle.
        if (!TextUtils.isEmpty(address)) {
            val data = Bundle().apply {
                putString("client_address", address)
            }
            msg.data = data
        } else {
            msg.data = null
        }

        // Each present section is turned back into text and parsed by fastjson into its model
        // class. The org.json object only splits out the sections.
        transferJson?.apply {
            msg.obj = JSON.parseObject(this.toString(), AssetsTransferInfo::class.java)
            mHandler.sendMessage(msg)
        }

        tradeJson?.apply {
            msg.obj = JSON.parseObject(this.toString(), AssetsTradeInfo::class.java)
            mHandler.sendMessage(msg)
        }

        liquidityJson?.apply {
            msg.obj = JSON.parseObject(this.toString(), AssetsLiqInfo::class.java)
            mHandler.sendMessage(msg)
        }
    }
}
