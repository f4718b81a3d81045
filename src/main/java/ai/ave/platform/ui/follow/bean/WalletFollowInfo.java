/*
 * One page of followed wallets, holding a total count, the page number and size, and a list of
 * address rows. Each row extends BaseLoadMoreInfo and carries chain, flags, balances, trade
 * totals, ratios and a nested logo block.
 */
package ai.ave.platform.ui.follow.bean;

import ai.ave.platform.annotation.NotProguard;
import ai.ave.platform.model.BaseLoadMoreInfo;

import java.util.ArrayList;

@NotProguard
public class WalletFollowInfo {

    public int total;


    public int pageNO;
    public int pageSize;

    public ArrayList<WalletAddressInfo> data;

    /**
     * The favourite and monitored flags are kept as ints rather than booleans. Balances, prices,
     * times, totals and ratios are all kept as strings, so callers must parse them before doing
     * any arithmetic.
     */
    @NotProguard
    public static class WalletAddressInfo extends BaseLoadMoreInfo {

        public String user_address;
        public String user_chain;
        public int is_wallet_address_fav;
        public int is_monitored;
        public int user_index;
        public String remark;
        public WalletLogoInfo wallet_logo;
        public String main_token_symbol;
        public String main_token_price;
        public String main_token_balance_amount;
        public String last_tx_time;
        public String total_balance;

        /**
         * Purchase, sold and profit totals come in two forms, one without a suffix and one with a
         * _usd suffix, and the profit and win ratios sit alongside them.
         */
        public String total_purchase;

        public String total_sold;
        public String total_profit;

        public String total_purchase_usd;
        public String total_sold_usd;

        public String total_profit_ratio;

        public String total_win_ratio;


        /**
         * This nested type is separate from the WalletLogoInfo classes in the other follow beans,
         * even though they share the same three fields, so its instances cannot be assigned to
         * those types.
         */
        @NotProguard
        public static class WalletLogoInfo {
            public String name;
            public String logo;
            public String url;
        }
    }


}
