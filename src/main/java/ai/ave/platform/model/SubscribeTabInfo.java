/*
 * Subscription tab payload. deposit_withdraw holds SubscribeTabItemInfo rows with user address,
 * chain, token, name, logo, creation time, id, payment type, price and sort order;
 * SubscribeItemInfo is a smaller token entry with name, logo, address and chain.
 */
package ai.ave.platform.model;

import java.util.List;

public class SubscribeTabInfo {

    public List<SubscribeTabItemInfo> deposit_withdraw;

    public static class SubscribeItemInfo{
        public String token_name;
        public String logo_url;
        public String token;
        public String chain;
    }
    public static class SubscribeTabItemInfo{
        public String user_address ;
        public String chain ;
        public String token;
        public String token_name ;
        public String logo_url ;
        public long created_time ;
        public int id ;
        public String paysub_type ;
        /**
         * price is a string, so it must be parsed before numeric use.
         */
        public String price ;
        public int sort ;
    }
}
