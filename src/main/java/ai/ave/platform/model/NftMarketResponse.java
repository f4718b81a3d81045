/*
 * Holds one NFT collection's market data as public fields, with a nested record type for its
 * recent trades. Two getters pick the price and change to display, and fall back to floor values
 * when the trade price and its change are both zero. The two transfer overloads overwrite the
 * price fields in place, either from a kline entry or from a current and a previous price, so
 * later getter calls see the new values.
 */
package ai.ave.platform.model;

import java.util.List;

public class NftMarketResponse {

    public long id;
    public String slug;
    public String chain;
    public long collection_id;
    public String token;
    public String desc;
    public String medias;
    public String token_symbol;
    public String _id;
    public String name;
    public String logo;
    public String banner;
    public String symbol;
    public List<String> contracts;
    public List<String> contractUrls;
    public double price_u;
    public double price_m;
    public int holder;
    public double price_change;
    public String link;
    public double volume_m_24h;
    public double floor_price_u;
    public double floor_price_m;
    public double floor_price_change;
    public double total_volume_u;
    public double total_volume_m;
    public double market_cap_u;
    public double market_cap_m;
    public double market_cap_change;

    public List<TxData> tx;

    public String fees;
    public double nft_high_m_24h;
    public double nft_low_m_24h;
    public int holder_change;
    public double nft_quantity_24h;
    public double volume_u_24h;
    public String erc;
    public long created_at;
    public long updated_at;
    public long create_block_number;
    public String creator_address;
    public int total_supply;
    public double volume_24h_change;

    /**
     * Returns price_change unless both it and price_m are zero, in which case it returns
     * floor_price_change. For example, price_m 0, price_change 0 and floor_price_change 3.5 give
     * 3.5.
     */
    public double getLastChange() {
        double result = price_change;
        if (result == 0 && price_m == 0) result = floor_price_change;
        return result;
    }

    /**
     * Uses the same both-zero test as getLastChange, so price and change switch to their floor
     * values together.
     */
    public double getLastPrice() {
        double result = price_m;
        if (price_change == 0 && price_m == 0) result = floor_price_m;
        return result;
    }

    /**
     * Copies values only when close is present; a null close leaves every field as it was.
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    public void transfer(KlineData entity) {
        if (entity == null) {
            return;
        }
        if (entity.close != null) {
            price_m = Double.parseDouble(entity.close);
            price_change = entity.price_change;
            nft_quantity_24h = entity.quantity_24h;
            volume_m_24h = entity.volume_24h;

            if (entity.low_24h != null) {
                nft_low_m_24h = Double.parseDouble(entity.low_24h);
            }

            if (entity.high_24h != null) {
                nft_high_m_24h = Double.parseDouble(entity.high_24h);
            }
        }
    }

    /**
     * Stores price_change as a percentage: a current price of 1.2 and an old price of 1.0 give
     * (1.2 - 1.0) / 1.0 * 100 = 20. An old price of zero yields 0 instead of dividing by zero.
     */
    public void transfer(double curPrice, double oldPrice) {
        price_m = curPrice;
        if (oldPrice == 0) {
            price_change = 0;
        } else {
            price_change = (curPrice - oldPrice) / oldPrice * 100;
        }
    }

    public static class TxData {
        public String tx_hash;
        public String chain;
        public double price_m;
        public double price_u;
        public String from;
        public String to;
        public String token_id;
        public String image = "";
        public String event;
        public int quantity;
        public String pay_symbol;
        public String pay_token;
        public double pay_price;
        public String market;
        public String name;
        public String token;
        public long time;
    }
}
