/*
 * Holds one wallet activity message, which is a swap from one token to another with amounts,
 * prices, maker details and position figures, mapped field by field from JSON by fastjson.
 * fromJson takes it from the "msg" object of a push payload.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

// 消息体
@NotProguard
public class WalletDynamicPushInfo {

    public String id;
    public String amm;
    public String avg_price_usd;
    public String chain;
    public String pair_address;
    public String from_address;
    public String from_amount;
    public String from_symbol;
    public String from_price_usd;
    public String to_price_usd;
    public String from_price_eth;
    public String to_price_eth;
    public String from_logo;

    public String to_address;
    public String to_symbol;
    public String to_logo;
    public String to_amount;

    public String target_address;
    public String maker_address;
    public String maker_alias;
    public String maker_logo;
    public String pnl_usd;
    public String position_usd;
    public String target_mcap;
    public String transaction;

    /**
     * position_type, time and tx_type are the only numeric fields, and every other field stays a
     * string as received.
     */
    public int position_type;
    public long time;
    public int tx_type;


    /**
     * Always returns a list with exactly one element. The payload must be a JSON object that holds
     * a "msg" object, because if "msg" is absent getJSONObject yields null and the chained
     * toJavaObject call throws a NullPointerException.
     */
    public static ArrayList<WalletDynamicPushInfo> fromJson(String msgContents) {

        WalletDynamicPushInfo pushInfo = JSON.parseObject(msgContents).getJSONObject("msg").toJavaObject(WalletDynamicPushInfo.class);
        ArrayList<WalletDynamicPushInfo> pushInfos = new ArrayList<>();
        pushInfos.add(pushInfo);

        return pushInfos;
    }

}
