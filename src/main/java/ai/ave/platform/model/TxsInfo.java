/*
 * One swap-style trade row with wallet tags, remark and pool info, plus an itemType that starts at
 * 0. equals and hashCode cover the same field set, so two rows match only when every value
 * matches.
 */
package ai.ave.platform.model;

import java.util.ArrayList;
import java.util.Objects;

public class TxsInfo {
    /**
     * Takes part in equality, so rows with the same trade data but different itemType values are
     * not equal.
     */
    public int itemType = 0;
    public double time;
    public String chain;
    public String id;
    public String transaction;
    public String amm;
    public String sender;
    public double amount_eth;
    public double amount_usd;
    public String from_address;
    public double from_price_eth;
    public double from_price_usd;
    public double from_amount;
    public double from_reserve;
    public String from_symbol;
    public String pair_address; // 流动性池子地址
    public String to_address;
    public double to_price_eth;
    public double to_price_usd;
    public String to_symbol;
    public double to_amount;
    public double to_reserve;
    public String wallet_address;
    public String wallet_tag;
    public String wallet_tag_v2;
    public WalletExtraInfo wallet_tag_extra;
    public ArrayList<WalletTagInfo> newTags;
    public int is_wallet_address_fav;
    public String remark;
    public String profile;
    public long count;
    public PairInfo liqInfo;

    /**
     * Compares itemType, all doubles, the two ints/longs and every object field. A field added to
     * the class must be added here and in hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a subclass instance is never equal to a plain TxsInfo, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        TxsInfo txsInfo = (TxsInfo) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Nested objects
        // such as wallet_tag_extra, newTags and liqInfo are compared through their own equals.
        return itemType == txsInfo.itemType
                && Double.compare(txsInfo.time, time) == 0
                && Double.compare(txsInfo.amount_eth, amount_eth) == 0
                && Double.compare(txsInfo.amount_usd, amount_usd) == 0
                && Double.compare(txsInfo.from_price_eth, from_price_eth) == 0
                && Double.compare(txsInfo.from_price_usd, from_price_usd) == 0
                && Double.compare(txsInfo.from_amount, from_amount) == 0
                && Double.compare(txsInfo.from_reserve, from_reserve) == 0
                && Double.compare(txsInfo.to_price_eth, to_price_eth) == 0
                && Double.compare(txsInfo.to_price_usd, to_price_usd) == 0
                && Double.compare(txsInfo.to_amount, to_amount) == 0
                && Double.compare(txsInfo.to_reserve, to_reserve) == 0
                && is_wallet_address_fav == txsInfo.is_wallet_address_fav
                && count == txsInfo.count
                && Objects.equals(chain, txsInfo.chain)
                && Objects.equals(id, txsInfo.id)
                && Objects.equals(transaction, txsInfo.transaction)
                && Objects.equals(amm, txsInfo.amm)
                && Objects.equals(sender, txsInfo.sender)
                && Objects.equals(from_address, txsInfo.from_address)
                && Objects.equals(from_symbol, txsInfo.from_symbol)
                && Objects.equals(pair_address, txsInfo.pair_address)
                && Objects.equals(to_address, txsInfo.to_address)
                && Objects.equals(to_symbol, txsInfo.to_symbol)
                && Objects.equals(wallet_address, txsInfo.wallet_address)
                && Objects.equals(wallet_tag, txsInfo.wallet_tag)
                && Objects.equals(wallet_tag_v2, txsInfo.wallet_tag_v2)
                && Objects.equals(wallet_tag_extra, txsInfo.wallet_tag_extra)
                && Objects.equals(newTags, txsInfo.newTags)
                && Objects.equals(remark, txsInfo.remark)
                && Objects.equals(profile, txsInfo.profile)
                && Objects.equals(liqInfo, txsInfo.liqInfo);
    }

    /**
     * Hashes the same fields that equals checks. Since every field is public and mutable, changing
     * one after the object is stored in a hash-based set or map changes its hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the doubles; Double.hashCode agrees with Double.compare equality, so
        // equal rows give equal hashes.
        return Objects.hash(itemType, time, chain, id, transaction, amm, sender, amount_eth,
                amount_usd, from_address, from_price_eth, from_price_usd, from_amount, from_reserve,
                from_symbol, pair_address, to_address, to_price_eth, to_price_usd, to_symbol, to_amount,
                to_reserve, wallet_address, wallet_tag, wallet_tag_v2, wallet_tag_extra, newTags, is_wallet_address_fav,
                remark, profile, count, liqInfo);
    }
}
