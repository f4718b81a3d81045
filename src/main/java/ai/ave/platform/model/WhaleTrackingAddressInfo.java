/*
 * Holds one tracked whale wallet, whose whale_id joins address and chain around the first hyphen.
 */
package ai.ave.platform.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class WhaleTrackingAddressInfo {

    public String whale_id;
    public String token_id;
    public String name;
    public String logo_url;
    public ArrayList<WalletTagInfo> newTags;

    public String remark;
    public boolean checked;
    public String address;

    /**
     * Starts newTags as an empty list, so it is never null right after construction.
     */
    public WhaleTrackingAddressInfo() {
        newTags = new ArrayList<>();
    }

    /**
     * Returns the text before the first hyphen, so 0xabc-bsc gives 0xabc; returns empty when
     * whale_id is empty or has no hyphen.
     */
    public String getWhaleAddress() {
        if (!TextUtils.isEmpty(whale_id) && whale_id.contains("-")) {
            return whale_id.substring(0, whale_id.indexOf("-"));
        }
        return "";
    }

    /**
     * Returns everything after the first hyphen, so a-b-c gives b-c.
     */
    public String getWhaleChain() {
        if (!TextUtils.isEmpty(whale_id) && whale_id.contains("-")) {
            return whale_id.substring(whale_id.indexOf("-") + 1);
        }
        return "";
    }
}
