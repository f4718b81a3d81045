/*
 * Holds one pair or swap record: both tokens' addresses, symbols, decimals, reserves and prices,
 * plus volume, tags and 24h counters. equals and hashCode compare every declared field by value,
 * so two instances are equal only when all 43 fields match. Because every field is public and
 * mutable, an instance works as a set or map key only while its fields stay unchanged.
 */
package ai.ave.platform.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PairInfo {
    public long time;
    public String chain;
    public String transaction;
    public String pair;
    /**
     * Gson reads the JSON key amm or Amm into this field, and fastjson's alternateNames accepts
     * the same two spellings, so either casing fills it.
     */
    @SerializedName(value = "amm", alternate = {"Amm"})
    @JSONField(alternateNames = {"amm","Amm"})
    public String amm;
    public String address;
    public String wallet_address;
    public String sender;
    public String type;
    public String token0_address;
    public String token0_symbol;
    public double token0_decimal;
    public String token1_address;
    public String token1_symbol;
    public double token1_decimal;
    public String target_token;
    public double reserve0;
    public double reserve1;
    public double token0_price_eth;
    public double token0_price_usd;
    public double token1_price_eth;
    public double token1_price_usd;
    public double price_change;
    public double reserve_change;
    public double progress;
    public long created_at;
    public double amount0;
    public double amount1;
    public double amount_usd;
    public String show_name;
    public String swap_url;
    public int is_swap_supported;
    public String url;
    public String token;
    public double volume_u;
    public double volume_eth;
    public double price_change_24h;
    public boolean is_fake;
    public String tag;
    public String dynamic_tag;
    public long smart_money_buy_count_24h;
    public long smart_money_sell_count_24h;

    /**
     * Starts at 0 and is compared in equals and hashCode like every other field.
     */
    public int makers_24h = 0;

    /**
     * Compares doubles with Double.compare rather than ==, so NaN matches NaN and 0.0 differs from
     * -0.0; this is consistent with the boxed Double hashing in hashCode. Strings go through
     * Objects.equals, which treats two nulls as equal. The getClass check means an instance of a
     * subclass never equals a plain PairInfo.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PairInfo pairInfo = (PairInfo) o;
        return time == pairInfo.time && Double.compare(pairInfo.token0_decimal, token0_decimal) == 0 && Double.compare(pairInfo.token1_decimal, token1_decimal) == 0 && Double.compare(pairInfo.reserve0, reserve0) == 0 && Double.compare(pairInfo.reserve1, reserve1) == 0 && Double.compare(pairInfo.token0_price_eth, token0_price_eth) == 0 && Double.compare(pairInfo.token0_price_usd, token0_price_usd) == 0 && Double.compare(pairInfo.token1_price_eth, token1_price_eth) == 0 && Double.compare(pairInfo.token1_price_usd, token1_price_usd) == 0 && Double.compare(pairInfo.price_change, price_change) == 0 && Double.compare(pairInfo.reserve_change, reserve_change) == 0 && created_at == pairInfo.created_at && Double.compare(pairInfo.amount0, amount0) == 0 && Double.compare(pairInfo.amount1, amount1) == 0 && Double.compare(pairInfo.amount_usd, amount_usd) == 0 && is_swap_supported == pairInfo.is_swap_supported && Double.compare(pairInfo.volume_u, volume_u) == 0 && Double.compare(pairInfo.volume_eth, volume_eth) == 0 && Double.compare(pairInfo.price_change_24h, price_change_24h) == 0 && is_fake == pairInfo.is_fake && Double.compare(pairInfo.progress, progress) == 0 && smart_money_buy_count_24h == pairInfo.smart_money_buy_count_24h && smart_money_sell_count_24h == pairInfo.smart_money_sell_count_24h && makers_24h == pairInfo.makers_24h && Objects.equals(chain, pairInfo.chain) && Objects.equals(transaction, pairInfo.transaction) && Objects.equals(pair, pairInfo.pair) && Objects.equals(amm, pairInfo.amm) && Objects.equals(address, pairInfo.address) && Objects.equals(wallet_address, pairInfo.wallet_address) && Objects.equals(sender, pairInfo.sender) && Objects.equals(type, pairInfo.type) && Objects.equals(token0_address, pairInfo.token0_address) && Objects.equals(token0_symbol, pairInfo.token0_symbol) && Objects.equals(token1_address, pairInfo.token1_address) && Objects.equals(token1_symbol, pairInfo.token1_symbol) && Objects.equals(target_token, pairInfo.target_token) && Objects.equals(show_name, pairInfo.show_name) && Objects.equals(swap_url, pairInfo.swap_url) && Objects.equals(url, pairInfo.url) && Objects.equals(token, pairInfo.token) && Objects.equals(tag, pairInfo.tag) && Objects.equals(dynamic_tag, pairInfo.dynamic_tag);
    }

    /**
     * Hashes the same 43 fields that equals compares, which keeps equal objects on equal hashes. A
     * field added to one of the two methods needs the same change in the other.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(time, chain, transaction, pair, amm, address, wallet_address, sender, type, token0_address, token0_symbol, token0_decimal, token1_address, token1_symbol, token1_decimal, target_token, reserve0, reserve1, token0_price_eth, token0_price_usd, token1_price_eth, token1_price_usd, price_change, reserve_change, created_at, amount0, amount1, amount_usd, show_name, swap_url, is_swap_supported, url, token, volume_u, volume_eth, price_change_24h, is_fake, progress, tag, dynamic_tag, smart_money_buy_count_24h, smart_money_sell_count_24h, makers_24h);
    }
}
