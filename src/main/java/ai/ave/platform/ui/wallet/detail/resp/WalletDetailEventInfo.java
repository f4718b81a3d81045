/*
 * Holds a wallet-detail event response: a list of per-event records plus the volume, time range
 * and transaction count for the whole set. @Keep on both classes keeps them and their fields from
 * being removed or renamed by code shrinking.
 */
package ai.ave.platform.ui.wallet.detail.resp;

import ai.ave.platform.model.WalletTagInfo;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class WalletDetailEventInfo {


    /**
     * May be null; both event adapters treat null as an empty list.
     */
    public ArrayList<EventInfo> events;

    public double volume;
    public long start_time;
    public long end_time;
    public int txns;

    @Keep
    public static class EventInfo {
        public String logo_url;
        public String chain;
        public String token1_logo_url;
        public String token1;
        public String token1_symbol;
        public String token1_amount;
        public String token1_volume;
        public String opponent_address;
        /**
         * Numeric text, parsed for the price column and multiplied by the remaining supply in
         * market-cap mode.
         */
        public String token_price_u;

        public String main_token_price;
        public String main_token_symbol;

        public String total_fee_u;
        public String total_fee;
        public ArrayList<WalletTagInfo> newTags;
        public int risk_level;
        public int risk_score;
        public String token;
        public String symbol;
        public int event_id;
        public String event_type;
        public int event_type_id;
        public String date;
        public long block_number;
        public long block_time;
        /**
         * Unlike the outer volume, this is kept as text and parsed when a row is bound.
         */
        public String volume;
        public String amount;
        public String tx_hash;

        /**
         * When event_type is SWAP, 0 marks a buy and 1 a sell.
         */
        public int flow_type;
        public boolean is_target;

        /**
         * These four amounts give the market-cap figure: total minus the locked, burned and other
         * amounts.
         */
        public double total;
        public double lock_amount;
        public double burn_amount;
        public double other_amount;
    }
}
