/*
 * Holds one coin, token, trading pair or NFT record as delivered in JSON. The fastjson
 * alternateNames and Gson SerializedName alternates let one field be filled from several
 * differently named keys, such as token0_symbol or target_token. Prices, changes and amounts
 * arrive partly as strings and partly as doubles. getLastChange, getLastPrice, getPoolPrice,
 * getTotalMarketCup and isNotOpened parse those strings on demand through isZero and
 * Double.parseDouble, so a non-numeric string makes them throw. For brc20 records,
 * transferPriceChange copies price_change_v2 into the price_change string those getters read. The
 * object crosses Android components as a Parcelable: writeToParcel, the Parcel constructor and
 * readFromParcel walk the same fields in the same order and must be kept in step.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements both Serializable, which carries every non-transient field, and Parcelable, whose
 * hand-written field list covers only part of the fields declared here.
 */
public class CoinOtherInfo implements Serializable, Parcelable {

    @JSONField(alternateNames = {"symbol", "token0_symbol"})
    public String symbol;
    /**
     * Filled by fastjson from any of three keys and read as a numeric string by isNotOpened and
     * getTotalMarketCup; target_current_price_usd is also declared as a field of its own further
     * down.
     */
    @JSONField(alternateNames = {"current_price_usd", "token0_price_usd"
            , "target_current_price_usd"})
    public String current_price_usd;    //当前币种信息的价格
    public double price;
    public String open_price;
    public double amount;
    public double value;
    public String value_decimal;
    public String lock_amount;
    public String burn_amount;
    public String other_amount;
    public String total;
    public int status;
    public String id;
    public int is_adv;
    public boolean is_verified;
    public boolean is_highrisk;
    public boolean is_hidden;
    /**
     * fastjson also takes token0_address here, but the Gson annotation lists only token and
     * target_token, so the two parsers can fill this field from different keys; token0_address is
     * also a separate field.
     */
    @JSONField(alternateNames = {"token", "token0_address", "target_token"})
    @SerializedName(value = "token", alternate = "target_token")
    public String token;
    public int risk_level;
    public int risk_score;
    public String risk_info;
    public String chain;
    @JSONField(alternateNames = {"holders", "target_holders"})
    @SerializedName(value = "holders", alternate = "target_holders")
    public int holders;
    /**
     * Kept as a string: getLastChange, getLastPrice and isNotOpened treat null, empty or a zero
     * value as no change and parse anything else, so a set value must be numeric.
     * transferPriceChange may overwrite it for brc20.
     */
    @JSONField(alternateNames = {"price_change", "target_price_change"})
    @SerializedName(value = "price_change", alternate = "target_price_change")
    public String price_change;     //涨跌

    public String appendix;
    public String remark;
    @JSONField(alternateNames = {"decimals", "decimal"})
    @SerializedName(value = "decimals", alternate = "decimal")
    public int decimals;

    public String name;
    public String token_symbol;
    public double total_volume_m = 0;
    public double total_volume_u = 0;
    /**
     * price_m left at 0 together with an empty or zero price_change makes getLastChange,
     * getLastPrice and isNotOpened fall back to the floor_price fields below.
     */
    public double price_m = 0;
    public double price_u = 0;
    /**
     * nft地板价最新币圈本位
     */
    public double floor_price_m = 0;
    /**
     * nft地板价美金
     */
    public double floor_price_u = 0;
    /**
     * nft地板价涨跌
     */
    public double floor_price_change = 0;

    /**
     * reserve0, reserve1, token0_price_usd, token1_price_usd and ton_jetton_address are not
     * written to the parcel, so an instance built by CREATOR has them at 0 or null.
     */
    public double reserve0;
    public double reserve1;
    public double token0_price_usd;
    public double token1_price_usd;
    public String ton_jetton_address;
    public String token0_logo_url;
    public String token1_logo_url;
    /**
     * NFT地板价对象
     */
    public FloorPrice floorPrice;
    /**
     * NFT地板价涨跌
     */
    public double floorPriceChange24h;
    /**
     * NFT平均价涨跌
     */
    public double averagePrice24hChange24h;
    //NFT中是标识符
    public String flag;
    public String liquidity;
    public String pair;
    public String token0_address;
    public String token1_address;
    public String token0_symbol;
    public String token1_symbol;
    /**
     * Both fastjson and Gson accept current_price_eth or token0_price_eth for this field; the
     * value is kept as text and not parsed in this class.
     */
    @JSONField(alternateNames = {"current_price_eth", "token0_price_eth"})
    @SerializedName(value = "current_price_eth", alternate = "token0_price_eth")
    public String current_price_eth;
    //币种市值
    public String marketcap;
    /**
     * 铭文快照自增字段
     */
    public long object_index;
    /**
     * 铭文市场价格上涨排名
     */
    public long ranking;
    //区块
    public String blockchain;
    public String logo;
    public String logo_url;
    public String main_name;
    public String txcount;
    public long opening_at;
    /**
     * created_timestamp and volume_u_24h are not written to the parcel either.
     */
    public long created_timestamp;
    public double volume_u_24h;
    public int hot_rank;
    /**
     * Both parsers also accept the target_ prefixed key; the value stays a string and is not
     * parsed in this class.
     */
    @JSONField(alternateNames = {"tx_volume_u_24h", "target_tx_volume_u_24h"})
    @SerializedName(value = "tx_volume_u_24h", alternate = "target_tx_volume_u_24h")
    public String tx_volume_u_24h;

    @JSONField(alternateNames = {"tx_count_24h", "target_tx_count_24h"})
    @SerializedName(value = "tx_count_24h", alternate = "target_tx_count_24h")
    public String tx_count_24h;
    public String tx_amount_24h;
    //币种等级
    public int sort;

    public String pool_size;
    public String rate;
    //币种中文描述
    public String intro_cn;
    //币种英文描述
    public String intro_en;
    //币种所属板块ID
    public String category;

    public String dapp_url;
    public String platfrom;
    /**
     * Read only by getPoolPrice, which maps null or empty to 0.
     */
    public String target_current_price_usd;
    public String platfrom_logo;
    public String logo_url_ex;

    public int total_fav;

    public int has_kyc;
    public int has_safu;
    public int has_audit;
    public int has_fire;
    public int is_show_platfrom;
    public boolean monitored;
    public long publish_at;
    public int rush_tx_count;
    public int sniper_tx_count;
    public long first_trade_timestamp;
    public String pair_amm;
    public int pair_is_swap_supported;
    public String pair_show_name;
    public String pair_swap_url;

    /**
     * Copied into price_change by transferPriceChange for brc20. It and the fields from here
     * through target_opening_at, except market_cap, are not parceled, and neither is updated_at.
     */
    public double price_change_v2;
    public int reply_count;
    public String progress;
    public double market_cap;
    public String lock_amount_dec;
    public String burn_amount_dec;
    public String other_amount_dec;
    public String target_opening_at;

    public String updated_at;
    public String cost;
    public String avgPrice; //平均持仓成本
    public double profitRate; //持仓盈亏

    /**
     * Empty or zero price_change together with price_m 0 means there is no coin change, so the NFT
     * floor change is used. Otherwise price_change is parsed, and null or empty gives 0. For example,
     * price_change "0" and price_m 0 return floor_price_change, and price_change "" with price_m 2
     * returns 0.
     */
    public double getLastChange() {
        if (isZero(price_change) && price_m == 0) {
            return floor_price_change;
        }
        return isZero(price_change) ? 0 : Double.parseDouble(price_change);
    }

    /**
     * Uses the same test as getLastChange, so the price and the change always come from the same
     * source: with price_change empty or zero and price_m 0 it returns floor_price_m, otherwise
     * price_m. E.g. price_change "2.1" with price_m 0 returns 0, not the floor price.
     */
    public double getLastPrice() {
        if (isZero(price_change) && price_m == 0) {
            return floor_price_m;
        }
        return price_m;
    }

    /**
     * Null or empty target_current_price_usd gives 0; any other value is parsed, so "0.25" returns
     * 0.25 and a non-numeric string throws NumberFormatException.
     */
    public double getPoolPrice() {
        return TextUtils.isEmpty(target_current_price_usd) ?
                0 : Double.parseDouble(target_current_price_usd);
    }

    /**
     * Multiplies circulating supply (total minus the lock, burn and other amounts) by
     * current_price_usd. Only total has a null guard, where null counts as 0. lock_amount,
     * burn_amount, other_amount and current_price_usd must all hold numbers, or Double.parseDouble
     * throws. E.g. total "1000", lock "100", burn "50", other "50" and price "2" give 800 × 2 =
     * 1600. The result goes negative when the deductions exceed total.
     */
    public double getTotalMarketCup() {
        double totalF = total != null ? Double.parseDouble(total) : 0;
        double lock = Double.parseDouble(lock_amount);
        //烧币移除
        double burn = Double.parseDouble(burn_amount);
        double other = Double.parseDouble(other_amount);
        double calc = totalF - lock - burn - other;
        return calc * Double.parseDouble(current_price_usd);
    }

    /**
     * A non-empty token_symbol is all that marks the record as an NFT for isNotOpened; symbol and
     * name play no part.
     */
    public boolean isNft() {
        return !TextUtils.isEmpty(token_symbol);
    }

    /**
     * For an NFT, not opened means the coin price, the coin change, the floor price and the floor
     * change are all zero or empty. For any other record only current_price_usd is checked, and
     * null, empty or a zero value such as "0.0" counts as not opened.
     */
    public boolean isNotOpened() {
        if (isNft()) {
            return price_m == 0 && isZero(price_change) &&
                    floor_price_m == 0 && floor_price_change == 0;
        }
        return isZero(current_price_usd);
    }

    /**
     * Null or empty counts as zero without parsing. Any other text is parsed: "0.000" is zero,
     * "-0" is zero too since -0.0 == 0, and a non-numeric string throws NumberFormatException.
     */
    public boolean isZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return Double.parseDouble(value) == 0;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, because a Parcel carries
     * values without names. Reordering, adding or dropping one read without the matching write
     * shifts every later field. Each boolean comes back from one byte, and any non-zero byte
     * counts as true.
     */
    public CoinOtherInfo(Parcel in) {
        symbol = in.readString();
        current_price_usd = in.readString();
        price = in.readDouble();
        open_price = in.readString();
        amount = in.readDouble();
        value = in.readDouble();
        value_decimal = in.readString();
        lock_amount = in.readString();
        burn_amount = in.readString();
        other_amount = in.readString();
        total = in.readString();
        status = in.readInt();
        id = in.readString();
        is_adv = in.readInt();
        is_verified = in.readByte() != 0;
        is_highrisk = in.readByte() != 0;
        is_hidden = in.readByte() != 0;
        token = in.readString();
        risk_level = in.readInt();
        risk_score = in.readInt();
        risk_info = in.readString();
        chain = in.readString();
        holders = in.readInt();
        price_change = in.readString();
        appendix = in.readString();
        remark = in.readString();
        decimals = in.readInt();
        name = in.readString();
        token_symbol = in.readString();
        total_volume_m = in.readDouble();
        total_volume_u = in.readDouble();
        price_m = in.readDouble();
        price_u = in.readDouble();
        floor_price_m = in.readDouble();
        floor_price_u = in.readDouble();
        floor_price_change = in.readDouble();
        // Read with readSerializable to match the writeSerializable call, so FloorPrice travels
        // through Java serialization inside the parcel.
        floorPrice = (FloorPrice) in.readSerializable();
        floorPriceChange24h = in.readDouble();
        averagePrice24hChange24h = in.readDouble();
        ranking = in.readLong();
        blockchain = in.readString();
        logo = in.readString();
        logo_url = in.readString();
        object_index = in.readLong();
        market_cap = in.readDouble();
        flag = in.readString();
        liquidity = in.readString();
        pair = in.readString();
        token0_address = in.readString();
        token0_symbol = in.readString();
        token1_address = in.readString();
        token1_symbol = in.readString();
        current_price_eth = in.readString();
        main_name = in.readString();
        txcount = in.readString();
        opening_at = in.readLong();
        marketcap = in.readString();
        hot_rank = in.readInt();
        tx_volume_u_24h = in.readString();
        token0_logo_url = in.readString();
        token1_logo_url = in.readString();
        tx_amount_24h = in.readString();
        tx_count_24h = in.readString();
        pool_size = in.readString();
        rate = in.readString();
        intro_cn = in.readString();
        intro_en = in.readString();
        sort = in.readInt();
        target_current_price_usd = in.readString();
        category = in.readString();
        dapp_url = in.readString();
        platfrom = in.readString();
        total_fav = in.readInt();
        platfrom_logo = in.readString();
        logo_url_ex = in.readString();
        has_kyc = in.readInt();
        has_safu = in.readInt();
        has_audit = in.readInt();
        has_fire = in.readInt();
        is_show_platfrom = in.readInt();
        first_trade_timestamp = in.readLong();
        pair_amm = in.readString();
        pair_is_swap_supported = in.readInt();
        pair_show_name = in.readString();
        pair_swap_url = in.readString();
        rush_tx_count = in.readInt();
        sniper_tx_count = in.readInt();
        monitored = in.readByte() != 0;
        publish_at = in.readLong();
        cost = in.readString();
        profitRate = in.readDouble();
        avgPrice = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel: createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<CoinOtherInfo> CREATOR = new Creator<CoinOtherInfo>() {
        @Override
        public CoinOtherInfo createFromParcel(Parcel in) {
            return new CoinOtherInfo(in);
        }

        @Override
        public CoinOtherInfo[] newArray(int size) {
            return new CoinOtherInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Leaves every field at its declared default, with the floor, price and volume doubles at 0
     * and the strings null, so an instance can be filled from JSON or by readFromParcel.
     */
    public CoinOtherInfo() {

    }

    /**
     * Fills an existing instance with the same reads, in the same order, as the Parcel
     * constructor; a field added to writeToParcel must be added at the same position here and in
     * the constructor. Fields that are not in the parcel keep their current values here, while the
     * constructor leaves them at their defaults.
     */
    public void readFromParcel(Parcel in) {
        symbol = in.readString();
        current_price_usd = in.readString();
        price = in.readDouble();
        open_price = in.readString();
        amount = in.readDouble();
        value = in.readDouble();
        value_decimal = in.readString();
        lock_amount = in.readString();
        burn_amount = in.readString();
        other_amount = in.readString();
        total = in.readString();
        status = in.readInt();
        id = in.readString();
        is_adv = in.readInt();
        is_verified = in.readByte() != 0;
        is_highrisk = in.readByte() != 0;
        is_hidden = in.readByte() != 0;
        token = in.readString();
        risk_level = in.readInt();
        risk_score = in.readInt();
        risk_info = in.readString();
        chain = in.readString();
        holders = in.readInt();
        price_change = in.readString();
        appendix = in.readString();
        remark = in.readString();
        decimals = in.readInt();
        name = in.readString();
        token_symbol = in.readString();
        total_volume_m = in.readDouble();
        total_volume_u = in.readDouble();
        price_m = in.readDouble();
        price_u = in.readDouble();
        floor_price_m = in.readDouble();
        floor_price_u = in.readDouble();
        floor_price_change = in.readDouble();
        floorPrice = (FloorPrice) in.readSerializable();
        floorPriceChange24h = in.readDouble();
        averagePrice24hChange24h = in.readDouble();
        ranking = in.readLong();
        blockchain = in.readString();
        logo = in.readString();
        logo_url = in.readString();
        object_index = in.readLong();
        market_cap = in.readDouble();
        flag = in.readString();
        liquidity = in.readString();
        pair = in.readString();
        token0_address = in.readString();
        token0_symbol = in.readString();
        token1_address = in.readString();
        token1_symbol = in.readString();
        current_price_eth = in.readString();
        main_name = in.readString();
        txcount = in.readString();
        opening_at = in.readLong();
        marketcap = in.readString();
        hot_rank = in.readInt();
        tx_volume_u_24h = in.readString();
        token0_logo_url = in.readString();
        token1_logo_url = in.readString();
        tx_amount_24h = in.readString();
        tx_count_24h = in.readString();
        pool_size = in.readString();
        rate = in.readString();
        intro_cn = in.readString();
        intro_en = in.readString();
        sort = in.readInt();
        target_current_price_usd = in.readString();
        category = in.readString();
        dapp_url = in.readString();
        platfrom = in.readString();
        total_fav = in.readInt();
        platfrom_logo = in.readString();
        logo_url_ex = in.readString();
        has_kyc = in.readInt();
        has_safu = in.readInt();
        has_audit = in.readInt();
        has_fire = in.readInt();
        is_show_platfrom = in.readInt();
        first_trade_timestamp = in.readLong();
        pair_amm = in.readString();
        pair_is_swap_supported = in.readInt();
        pair_show_name = in.readString();
        pair_swap_url = in.readString();
        rush_tx_count = in.readInt();
        sniper_tx_count = in.readInt();
        monitored = in.readByte() != 0;
        publish_at = in.readLong();
        cost = in.readString();
        profitRate = in.readDouble();
        avgPrice = in.readString();
    }

    /**
     * Acts only when chain equals brc20, ignoring case: price_change becomes price_change_v2 as
     * text, so 3.5 becomes "3.5" and 0.0 becomes "0.0", which isZero then treats as no change. A
     * null or other chain leaves price_change untouched.
     */
    public void transferPriceChange() {
        if ("brc20".equalsIgnoreCase(chain)) {
            this.price_change = String.valueOf(this.price_change_v2);
        }
    }

    /**
     * Writes fields in the order the Parcel constructor and readFromParcel read them, with each
     * boolean as a single byte of 1 or 0 and floorPrice through writeSerializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeString(current_price_usd);
        dest.writeDouble(price);
        dest.writeString(open_price);
        dest.writeDouble(amount);
        dest.writeDouble(value);
        dest.writeString(value_decimal);
        dest.writeString(lock_amount);
        dest.writeString(burn_amount);
        dest.writeString(other_amount);
        dest.writeString(total);
        dest.writeInt(status);
        dest.writeString(id);
        dest.writeInt(is_adv);
        dest.writeByte((byte) (is_verified ? 1 : 0));
        dest.writeByte((byte) (is_highrisk ? 1 : 0));
        dest.writeByte((byte) (is_hidden ? 1 : 0));
        dest.writeString(token);
        dest.writeInt(risk_level);
        dest.writeInt(risk_score);
        dest.writeString(risk_info);
        dest.writeString(chain);
        dest.writeInt(holders);
        dest.writeString(price_change);
        dest.writeString(appendix);
        dest.writeString(remark);
        dest.writeInt(decimals);
        dest.writeString(name);
        dest.writeString(token_symbol);
        dest.writeDouble(total_volume_m);
        dest.writeDouble(total_volume_u);
        dest.writeDouble(price_m);
        dest.writeDouble(price_u);
        dest.writeDouble(floor_price_m);
        dest.writeDouble(floor_price_u);
        dest.writeDouble(floor_price_change);
        dest.writeSerializable(floorPrice);
        dest.writeDouble(floorPriceChange24h);
        dest.writeDouble(averagePrice24hChange24h);
        dest.writeLong(ranking);
        dest.writeString(blockchain);
        dest.writeString(logo);
        dest.writeString(logo_url);
        dest.writeLong(object_index);
        dest.writeDouble(market_cap);
        dest.writeString(flag);
        dest.writeString(liquidity);
        dest.writeString(pair);
        dest.writeString(token0_address);
        dest.writeString(token0_symbol);
        dest.writeString(token1_address);
        dest.writeString(token1_symbol);
        dest.writeString(current_price_eth);
        dest.writeString(main_name);
        dest.writeString(txcount);
        dest.writeLong(opening_at);
        dest.writeString(marketcap);
        dest.writeInt(hot_rank);
        dest.writeString(tx_volume_u_24h);
        dest.writeString(token0_logo_url);
        dest.writeString(token1_logo_url);
        dest.writeString(tx_amount_24h);
        dest.writeString(tx_count_24h);
        dest.writeString(pool_size);
        dest.writeString(rate);
        dest.writeString(intro_cn);
        dest.writeString(intro_en);
        dest.writeInt(sort);
        dest.writeString(target_current_price_usd);
        dest.writeString(category);
        dest.writeString(dapp_url);
        dest.writeString(platfrom);
        dest.writeInt(total_fav);
        dest.writeString(platfrom_logo);
        dest.writeString(logo_url_ex);
        dest.writeInt(has_kyc);
        dest.writeInt(has_safu);
        dest.writeInt(has_audit);
        dest.writeInt(has_fire);
        dest.writeInt(is_show_platfrom);
        dest.writeLong(first_trade_timestamp);
        dest.writeString(pair_amm);
        dest.writeInt(pair_is_swap_supported);
        dest.writeString(pair_show_name);
        dest.writeString(pair_swap_url);
        dest.writeInt(rush_tx_count);
        dest.writeInt(sniper_tx_count);
        dest.writeByte((byte) (monitored ? 1 : 0));
        dest.writeLong(publish_at);
        dest.writeString(cost);
        dest.writeDouble(profitRate);
        dest.writeString(avgPrice);
    }

}
