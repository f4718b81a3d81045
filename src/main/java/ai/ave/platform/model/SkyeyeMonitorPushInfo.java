/*
 * Holds one pushed monitor event for a wallet trade: token addresses and symbols, from and to
 * amounts and prices, and balances and position shares before and after the trade.
 */
package ai.ave.platform.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SkyeyeMonitorPushInfo implements Serializable {
    public String transaction;
    /**
     * Gson maps the JSON key type or swapType into this field, and fastjson's alternateNames
     * accepts the same two names.
     */
    @SerializedName(value = "type", alternate = {"swapType"})
    @JSONField(alternateNames = {"type","swapType"})
    public String type;
    public String to_address;
    public String category;
    public String amount0;
    /**
     * from_amount and to_amount are doubles, while amount0 and amount1 stay as strings.
     */
    public double from_amount;
    public String token0_symbol;
    public double position_perc;
    public String amount1;
    public String wallet_address;
    public String to_symbol;
    public double amount_usd;
    public double to_amount;
    public double position_perc_after;
    public String pair_address;
    public double from_price_usd;
    public String from_symbol;
    public String token1_symbol;
    public String wallet_balance_after;
    public long time;
    public String addr_alias;
    public double to_price_usd;
    public String token0_address;
    public String token1_address;
    public String target_token;
    public String wallet_balance;
    public String from_address;
    public String monitor_type;

}
