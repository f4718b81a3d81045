/*
 * Models a bot swap transaction that can be filled either by JSON field mapping or from a batch
 * response through createInfo. Annotations let both fastjson and Gson accept either of two key
 * names for the decimals and output amount fields. createInfo copies batch-level ids and token
 * addresses onto a record built from the first txList entry only, and returns null when that list
 * is missing or empty.
 */
package ai.ave.platform.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class BotTxInfo {

    public long id;
    public String createTime;
    public String updateTime;

    public String tgUid;
    public String batchid;
    public String chain;

    public String inToken; // token地址
    public String inTokenAddress; // token地址
    public String inTokenLogoUrl;
    /**
     * JSON with either inDecimals or inTokenDecimals fills this field, so both payload shapes land
     * here.
     */
    @JSONField(alternateNames = {"inDecimals","inTokenDecimals"})
    @SerializedName(alternate = "inTokenDecimals",value = "inDecimals")
    public int inDecimals;
    public String inTokenSymbol;
    public String inAmount;
    public String inPrice;

    public String outToken; // token地址
    public String outTokenAddress; // token地址
    public String outTokenLogoUrl;
    @JSONField(alternateNames = {"outDecimals","outTokenDecimals"})
    @SerializedName(alternate = "outTokenDecimals",value = "outDecimals")
    public int outDecimals;
    public String outTokenSymbol;
    /**
     * An outAmount key also maps here, but Gson writes the field back out as outputAmount.
     */
    @JSONField(alternateNames = {"outputAmount","outAmount"})
    @SerializedName(alternate = "outAmount",value = "outputAmount")
    public String outputAmount;
    public String outPrice;

    public String PriceLimit;
    public int swapType;

    public String walletAddress;
    public String failMessage;
    public boolean success;


    public static BotTxInfo createInfo(JSONObject parseObject) {

        String tgUid = parseObject.getString("tgUid");
        String batchId = parseObject.getString("batchId");
        String inTokenAddress = parseObject.getString("inTokenAddress");
        String outTokenAddress = parseObject.getString("outTokenAddress");

        JSONArray txLists = parseObject.getJSONArray("txList");

        BotTxInfo info = null;
        if (txLists != null && !txLists.isEmpty()) {
            // Only the first txList entry is read; any later entries are ignored.
            JSONObject listObject = txLists.getJSONObject(0);
            String newName = listObject.getString("walletAddress");
            // The entry must contain success: getBoolean returns a Boolean, and unboxing a missing
            // value throws NullPointerException.
            boolean success = listObject.getBoolean("success");
            String failMessage = listObject.getString("failMessage");

            info = new BotTxInfo();
            info.tgUid = tgUid;
            info.batchid = batchId;
            // getIntValue gives 0 when swapType is absent.
            info.swapType = listObject.getIntValue("swapType");

            info.inTokenAddress = inTokenAddress;
            info.outTokenAddress = outTokenAddress;
            info.walletAddress = newName;
            info.success = success;
            info.failMessage = failMessage;
        }
        return info;
    }

}
