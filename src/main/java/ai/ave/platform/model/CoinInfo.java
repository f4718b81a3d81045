/*
 * Holds one market record for a coin, token or NFT collection as parsed from JSON. Its fastjson
 * and Gson annotations let several key names fill the same field. An instance is built in one of
 * three ways: by JSON parsing, by convertCoinOtherInfoToCoinInfo copying a CoinOtherInfo, or from
 * an Android Parcel. writeToParcel and the Parcel constructor must move the same fields in the
 * same order. The helper methods derive display values from the raw fields. Circulating supply and
 * market cap come from total minus the burned and locked amounts. For NFT records, which are
 * recognised by a non-empty token_symbol, price and change fall back to floor values.
 */
package ai.ave.platform.model;

import ai.ave.platform.util.AveAppUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinInfo implements Serializable, Parcelable {

    /**
     * These seven doubles start at 0 explicitly. price_m, floor_price_m and floor_price_change
     * feed getLastPrice, getLastChange and isNotOpened when the record is an NFT.
     */
    public double total_volume_m = 0; //总交易量（代币）
    public double total_volume_u = 0; //总交易量
    public double price_m = 0; //最新价格（代币）
    public double price_u = 0; //最新价格
    public double floor_price_m = 0; //最新地板价（代币）
    public double floor_price_u = 0; //最新地板价
    public double floor_price_change = 0; //最新地板价涨跌幅

    /**
     * 发行平台
     */
    public String issue_platform = "";

    /**
     * convertCoinOtherInfoToCoinInfo assigns this by reference, so the converted object and its
     * source share the same FloorPrice instance.
     */
    public FloorPrice floorPrice;
    /**
     * 币种的名称
     */
    @JSONField(alternateNames = {"symbol", "token0_symbol"})
    public String symbol;
    /**
     * 美元兑换价钱
     */
    @JSONField(alternateNames = {"current_price_usd", "token0_price_usd", "target_current_price_usd"})
    public double current_price_usd;

    /**
     * This is a separate field from current_price_usd, even though fastjson also maps a
     * token0_price_usd key onto current_price_usd. reserve0, reserve1 and tag are filled only by
     * JSON or the parcel, because the conversion does not set them.
     */
    public double token0_price_usd;
    public double reserve0;
    public double reserve1;
    public String tag;
    /**
     * 即将开盘时间
     */
    public String target_opening_at;
    /**
     * 币种更新时间
     */
    public String updated_at;
    /**
     * token1的美元价格
     */
    public double token1_price_usd;
    /**
     * 价格
     */
    public double price;
    /**
     * 开盘价格
     */
    public double open_price;
    /**
     * 币种数量
     */
    public double amount;
    /**
    * 币种价值
    */
    public double value;
    /**
    * 币种价值展示值
    */
    public String value_decimal;
    /**
     * 锁仓数量
     */
    public double lock_amount;
    /**
     * 锁仓数量
     */
    public String lock_amount_dec;

    /**
     * 销毁数量
     */
    public double burn_amount;
    /**
     * 销毁数量
     */
    public String burn_amount_dec;

    /**
    * 其它基金会锁仓数量
    */
    public double other_amount;
    /**
    * 其它基金会锁仓数量
    */
    public String other_amount_dec;
    /**
     * 总量
     */
    public String total;
    public int status;
    /**
     * 唯一标识
     */
    public String id;
    /**
     * 代币广告
     */
    public int is_adv;
    /**
     * 是否验资认证
     */
    public boolean is_verified;
    /**
     * 是否高风险
     */
    public boolean is_highrisk;
    /**
     * 是否隐藏
     */
    public boolean is_hidden;
    /**
     * fastjson fills this from token, token0_address or target_token, while Gson reads only token
     * or target_token. token0_address also has its own field further down.
     */
    @JSONField(alternateNames = {"token", "token0_address", "target_token"})
    @SerializedName(alternate="target_token", value="token")
    public String token;
    /**
     * 风险等级
     */
    public int risk_level;
    /**
     * 风险度
     */
    public int risk_score;

    /**
     * 风险信息
     */
    public String risk_info;
    /**
     * 链,bsc eth等。。。。
     */
    public String chain;
    /**
     * 持有者数量
     */
    @JSONField(alternateNames = {"holders", "target_holders"})
    @SerializedName(alternate="target_holders", value="holders")
    public double holders;
    /**
     * 币种涨幅，跌幅
     */
    @JSONField(alternateNames = {"price_change", "target_price_change"})
    @SerializedName(alternate="target_price_change", value="price_change")
    public double price_change;
    /**
     * This value replaces price_change only when transferPriceChange runs on a record whose chain
     * is brc20.
     */
    public double price_change_v2;

    /**
     * 介绍
     */
    public String appendix;
    /**
     * 备注
     */
    public String remark;
    /**
     * 币种精度
     */
    @JSONField(alternateNames = {"decimals", "decimal"})
    @SerializedName(alternate="decimal", value="decimals")
    public int decimals;
    /**
     * 名称
     */
    public String name;

    /**
     * A non-empty token_symbol is the only test isNft applies, and that test switches isNotOpened
     * over to the floor-price rules.
     */
    public String token_symbol;
    public double floorPriceChange24h;
    public double averagePrice24hChange24h;
    /**
     * 排名
     */
    public long ranking;
    /**
     * 所属主链
     */
    public String blockchain;
    /**
     * logo地址
     */
    public String logo;
    /**
     * logo地址URL
     */
    public String logo_url;
    /**
     * 序号
     */
    public long object_index;
    /**
     * 总市值
     */
    public double market_cap;
    /**
     * 币种符号
     */
    public String flag;
    /**
     * 是否被自选
     */
    public boolean is_favorite;
    /**
     * 主代币储备数量
     */
    public String main_token_reserve;
    /**
     * 主代币的符号
     */
    public String main_token_symbol;
    /**
     * 主代币的初始储备
     */
    public String main_token_init_reserve;
    /**
     * 进度
     */
    public String progress;
    /**
     * 评论数量
     */
    public int reply_count;
    /**
     * 创建时间
     */
    public long created_timestamp;
    /**
     * TON地址
     */
    public String ton_jetton_address;
    /**
     * 流动性
     */
    public String liquidity;
    /**
     * 交易pair
     */
    public String pair;
    /**
     * token0
     */
    public String token0_address;
    /**
     * token0_symbol is also a fastjson alternate key for symbol, so the same JSON value can show
     * up in both fields.
     */
    public String token0_symbol;
    /**
     * token1
     */
    public String token1_address;
    public String token1_symbol;
    /**
     * token0兑换价格 ETH
     */
    @JSONField(alternateNames = {"current_price_eth", "token0_price_eth"})
    @SerializedName(alternate="token0_price_eth", value="current_price_eth")
    public String current_price_eth;
    public String main_name;
    /**
     * 交易数
     */
    public String txcount;
    /**
     *开盘时间
     */
    public long opening_at;
    /**
     * created_at is parcelled but not copied by the conversion, unlike opening_at.
     */
    public long created_at;
    /**
     * 市值
     */
    public String marketcap;
    /**
      * 热门排名
      */
    public int hot_rank;
    /**
      * Token的交易量，以美元计价。24小时
      */
    @JSONField(alternateNames = {"tx_volume_u_24h", "target_tx_volume_u_24h"})
    @SerializedName(alternate="target_tx_volume_u_24h", value="tx_volume_u_24h")
    public String tx_volume_u_24h;
    /**
     *0 token的logo地址
     */
    public String token0_logo_url;
    /**
     * 1 token的logo地址
     */
    public String token1_logo_url;
    /**
     * token的交易数量24H
     */
    public String tx_amount_24h;
    /**
     *Token的交易次数。24小时
     */
    @JSONField(alternateNames = {"tx_count_24h", "target_tx_count_24h"})
    @SerializedName(alternate="target_tx_count_24h", value="tx_count_24h")
    public String tx_count_24h;
    /**
     * 池子大小
     */
    public String pool_size;
    //基准币种
    public String base_token_symbol;
    //基准币种储备量
    public double base_token_reserve;
    // 基准币种初始储备量
    public double base_token_init_reserve;
    //基准币种价格
    public double base_token_price_usd;
    //兑换比例
    public String rate;
    /**
     * 简介中文
     */
    public String intro_cn;
    /**
     * 简介英文
     */
    public String intro_en;
    public int sort;
    /**
     * Kept as a String and parsed on demand by getPoolPrice. The same JSON key is also a fastjson
     * alternate for the double current_price_usd.
     */
    public String target_current_price_usd;
    public String category;
    public String dapp_url;
    public String platfrom;
    public int total_fav;
    //发射平台logo
    public String platfrom_logo;
    //logo扩展
    public String logo_url_ex;
    /**
     * These flags are ints rather than booleans, and they are copied and parcelled as plain ints.
     */
    public int has_kyc;
    public int has_safu;
    public int has_audit;
    public int has_fire;

    //是否显示发射平台
    public int is_show_platfrom;
    //首次交易时间戳
    public long first_trade_timestamp;
    //交易中心名称
    public String pair_amm;
    //是否支持交易中心
    public int pair_is_swap_supported;
    //交易中心显示名称
    public String pair_show_name;
    //交易中心交易地址
    public String pair_swap_url;
    /**
     * 抢跑交易次数
     */
    public int rush_tx_count;

    /**
     * 狙击交易次数
     */
    public int sniper_tx_count;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false, like the other booleans.
     */
    public boolean monitored;
    public long publish_at;

    // 钱包持仓内容
    /** 花费 */
    public String cost;
    /** 收益率 */
    public double profitRate;
    /** 均价 */
    public String avgPrice;
    /** 收益 */
    public String profit;
    /**
     * profit, balance, cto_flag and main_token_price are parcelled but never set by the
     * conversion, so a converted object holds null or 0 in them.
     */
    public String balance;
    public int cto_flag;
    public double main_token_price;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. Inserting, removing or reordering a read without the matching change to writeToParcel
     * shifts every later value into the wrong field or type.
     */
    public CoinInfo(Parcel in) {
        symbol = in.readString();
        current_price_usd = in.readDouble();
        token0_price_usd = in.readDouble();
        reserve0 = in.readDouble();
        reserve1 = in.readDouble();
        tag = in.readString();
        target_opening_at = in.readString();
        updated_at = in.readString();
        token1_price_usd = in.readDouble();
        price = in.readDouble();
        open_price = in.readDouble();
        amount = in.readDouble();
        value = in.readDouble();
        value_decimal = in.readString();
        lock_amount = in.readDouble();
        lock_amount_dec = in.readString();
        burn_amount = in.readDouble();
        burn_amount_dec = in.readString();
        other_amount = in.readDouble();
        other_amount_dec = in.readString();
        total = in.readString();
        status = in.readInt();
        id = in.readString();
        is_adv = in.readInt();
        // Booleans were written as one byte each, so any non-zero byte reads back as true.
        is_verified = in.readByte() != 0;
        is_highrisk = in.readByte() != 0;
        is_hidden = in.readByte() != 0;
        token = in.readString();
        risk_level = in.readInt();
        risk_score = in.readInt();
        risk_info = in.readString();
        chain = in.readString();
        holders = in.readDouble();
        price_change = in.readDouble();
        price_change_v2 = in.readDouble();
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
        floorPriceChange24h = in.readDouble();
        averagePrice24hChange24h = in.readDouble();
        ranking = in.readLong();
        blockchain = in.readString();
        logo = in.readString();
        logo_url = in.readString();
        object_index = in.readLong();
        market_cap = in.readDouble();
        flag = in.readString();
        is_favorite = in.readByte() != 0;
        main_token_reserve = in.readString();
        main_token_symbol = in.readString();
        main_token_init_reserve = in.readString();
        progress = in.readString();
        reply_count = in.readInt();
        created_timestamp = in.readLong();
        ton_jetton_address = in.readString();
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
        created_at = in.readLong();
        marketcap = in.readString();
        hot_rank = in.readInt();
        tx_volume_u_24h = in.readString();
        token0_logo_url = in.readString();
        token1_logo_url = in.readString();
        tx_amount_24h = in.readString();
        tx_count_24h = in.readString();
        pool_size = in.readString();
        base_token_symbol = in.readString();
        base_token_reserve = in.readDouble();
        base_token_init_reserve = in.readDouble();
        base_token_price_usd = in.readDouble();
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
        profit = in.readString();
        balance = in.readString();
        cto_flag = in.readInt();
        main_token_price = in.readDouble();
        // issue_platform is the final read, matching the final write in writeToParcel. A new field
        // must be added at the same position in both methods.
        issue_platform = in.readString();
    }

    /**
     * Android locates this public static CREATOR by name when it rebuilds a CoinInfo from a
     * Parcel, for example from an Intent extra or a Bundle.
     */
    public static final Creator<CoinInfo> CREATOR = new Creator<CoinInfo>() {
        @Override
        public CoinInfo createFromParcel(Parcel in) {
            return new CoinInfo(in);
        }

        @Override
        public CoinInfo[] newArray(int size) {
            // Only allocates the array, so every slot is null until the framework fills it.
            return new CoinInfo[size];
        }
    };

    /**
     * 货币信息封装
     */
    public static CoinInfo convertCoinOtherInfoToCoinInfo(CoinOtherInfo ocl) {
        // Starts from the no-argument constructor and copies field by field from ocl; a null ocl
        // throws NullPointerException on the first access. Some source values pass through
        // AveAppUtils.checkNullString before they land in double fields, while the rest are
        // assigned directly.
        CoinInfo coinInfo = new CoinInfo();
        coinInfo.symbol = ocl.symbol;
        coinInfo.current_price_usd = AveAppUtils.checkNullString(ocl.current_price_usd);
        coinInfo.price = ocl.price;
        coinInfo.open_price = AveAppUtils.checkNullString(ocl.open_price);
        coinInfo.amount = ocl.amount;
        coinInfo.value = ocl.value;
        coinInfo.value_decimal = ocl.value_decimal;
        coinInfo.lock_amount = AveAppUtils.checkNullString(ocl.lock_amount);
        coinInfo.burn_amount = AveAppUtils.checkNullString(ocl.burn_amount);
        coinInfo.other_amount = AveAppUtils.checkNullString(ocl.other_amount);
        coinInfo.total = ocl.total;
        coinInfo.status = ocl.status;
        coinInfo.id = ocl.id;
        coinInfo.is_adv = ocl.is_adv;
        coinInfo.is_verified = ocl.is_verified;
        coinInfo.is_highrisk = ocl.is_highrisk;
        coinInfo.is_hidden = ocl.is_hidden;
        coinInfo.token = ocl.token;
        coinInfo.risk_level = ocl.risk_level;
        coinInfo.risk_score = ocl.risk_score;
        coinInfo.risk_info = ocl.risk_info;
        coinInfo.chain = ocl.chain;
        coinInfo.holders = ocl.holders;
        coinInfo.price_change = AveAppUtils.checkNullString(ocl.price_change);
        coinInfo.appendix = ocl.appendix;
        coinInfo.remark = ocl.remark;
        coinInfo.decimals = ocl.decimals;
        coinInfo.name = ocl.name;
        coinInfo.token_symbol = ocl.token_symbol;
        coinInfo.total_volume_m = ocl.total_volume_m; //总交易量（代币）
        coinInfo.total_volume_u = ocl.total_volume_u; //总交易量
        coinInfo.price_m = ocl.price_m; //最新价格（代币）
        coinInfo.price_u = ocl.price_u; //最新价格
        coinInfo.floor_price_m = ocl.floor_price_m; //最新地板价（代币）
        coinInfo.floor_price_u = ocl.floor_price_u; //最新地板价
        coinInfo.floor_price_change = ocl.floor_price_change; //最新地板价涨跌幅
        // A reference copy, so changes made through either object's floorPrice are visible to
        // both.
        coinInfo.floorPrice = ocl.floorPrice;
        coinInfo.floorPriceChange24h = ocl.floorPriceChange24h; //地板价涨跌幅24小时
        coinInfo.averagePrice24hChange24h = ocl.averagePrice24hChange24h; //均价涨跌幅24小时
        coinInfo.ranking = ocl.ranking;
        coinInfo.blockchain = ocl.blockchain;
        coinInfo.logo = ocl.logo;
        coinInfo.logo_url = ocl.logo_url;
        coinInfo.object_index = ocl.object_index;
        coinInfo.market_cap = ocl.market_cap;
        coinInfo.flag = ocl.flag;
        coinInfo.liquidity = ocl.liquidity;
        coinInfo.pair = ocl.pair;
        coinInfo.token0_address = ocl.token0_address;
        coinInfo.token0_symbol = ocl.token0_symbol;
        coinInfo.token1_address = ocl.token1_address;
        coinInfo.token1_symbol = ocl.token1_symbol;
        coinInfo.current_price_eth = ocl.current_price_eth;
        coinInfo.main_name = ocl.main_name;
        coinInfo.txcount = ocl.txcount;
        coinInfo.opening_at = ocl.opening_at;
        coinInfo.marketcap = ocl.marketcap;
        coinInfo.hot_rank = ocl.hot_rank;
        coinInfo.tx_volume_u_24h = ocl.tx_volume_u_24h;
        coinInfo.token0_logo_url = ocl.token0_logo_url;
        coinInfo.token1_logo_url = ocl.token1_logo_url;
        coinInfo.tx_amount_24h = ocl.tx_amount_24h;
        coinInfo.tx_count_24h = ocl.tx_count_24h;
        coinInfo.pool_size = ocl.pool_size;
        coinInfo.rate = ocl.rate;
        coinInfo.intro_cn = ocl.intro_cn;
        coinInfo.intro_en = ocl.intro_en;
        coinInfo.sort = ocl.sort;
        coinInfo.target_current_price_usd = ocl.target_current_price_usd;
        coinInfo.category = ocl.category;
        coinInfo.dapp_url = ocl.dapp_url;
        coinInfo.platfrom = ocl.platfrom;
        coinInfo.total_fav = ocl.total_fav;
        coinInfo.platfrom_logo = ocl.platfrom_logo;
        coinInfo.logo_url_ex = ocl.logo_url_ex;
        coinInfo.has_kyc = ocl.has_kyc;
        coinInfo.has_safu = ocl.has_safu;
        coinInfo.has_audit = ocl.has_audit;
        coinInfo.has_fire = ocl.has_fire;
        coinInfo.is_show_platfrom = ocl.is_show_platfrom;
        coinInfo.first_trade_timestamp = ocl.first_trade_timestamp;
        coinInfo.pair_amm = ocl.pair_amm;
        coinInfo.pair_is_swap_supported = ocl.pair_is_swap_supported;
        coinInfo.pair_show_name = ocl.pair_show_name;
        coinInfo.pair_swap_url = ocl.pair_swap_url;
        coinInfo.rush_tx_count = ocl.rush_tx_count;
        coinInfo.sniper_tx_count = ocl.sniper_tx_count;
        coinInfo.monitored = ocl.monitored;
        coinInfo.publish_at = ocl.publish_at;
        coinInfo.cost = ocl.cost;
        coinInfo.profitRate = ocl.profitRate;
        coinInfo.avgPrice = ocl.avgPrice;
        // Fields not assigned above keep their no-argument defaults in the returned object. These
        // include reserve0, reserve1, tag, the base_token values, main_token_reserve, created_at,
        // profit, balance and issue_platform, which stays an empty string.
        return coinInfo;
    }

    /**
     * 计算流通量，规则：总发行量减销毁数量，再减锁仓数量和其它锁仓数量；结果为负时只减销毁数量
     */
    public double calcCirculatingSupply() {
        // total is a String, so it goes through AveAppUtils.checkParseDouble, unlike
        // getTotalMarketCap, which calls Double.parseDouble directly.
        double totalTemp = AveAppUtils.checkParseDouble(total);
        totalTemp = totalTemp - this.burn_amount;
        double circulatingSupply = totalTemp - this.lock_amount - this.other_amount;
        // Example: total 1000, burn 100, lock 600, other 400 gives totalTemp 900 and a first
        // result of −100. Because that is negative, the method returns 900, total minus burn only.
        if (circulatingSupply < 0) {
            circulatingSupply = totalTemp;
        }
        return circulatingSupply;
    }



    public double getLastPrice(){
        // Falls back to the floor price only when both price_change and price_m are exactly 0.
        // Example: price_m 0, price_change 0, floor_price_m 1.5 returns 1.5. With price_m 0 and
        // price_change 0.2 it returns 0, because the fallback is not taken.
        return (price_change == 0 && price_m == 0) ? floor_price_m : price_m;
    }
    public double getLastChange(){
        // Uses the same condition as getLastPrice, so the displayed price and change always come
        // from the same pair, either the last-trade pair or the floor pair.
        return (price_change == 0 && price_m == 0) ? floor_price_change : price_change;
    }


    // 获取pool价格
    public double getPoolPrice(){
        // A null or empty string gives 0. Any other non-numeric text makes Double.parseDouble
        // throw NumberFormatException.
        return TextUtils.isEmpty(target_current_price_usd) ? 0 : Double.parseDouble(target_current_price_usd);
    }

    /**
     * 流通市值：使用 美元价格 乘以 流通量
     */
    public double getTotalMarketCap() {
        double total = 0;
        if (this.total != null) {
            // A null total counts as 0. A non-numeric or empty total makes Double.parseDouble
            // throw NumberFormatException.
            total = Double.parseDouble(this.total);
        }

        // Example: total "1000", lock 100, burn 50, other 50 leaves 800, and at a price of 2 the
        // result is 1600. Unlike calcCirculatingSupply there is no fallback when the deductions
        // exceed total, so the result can be negative.
        return current_price_usd * (total - this.lock_amount - this.burn_amount - this.other_amount);
    }

    /**
     * 流通量：总发行量减锁仓数量、销毁数量和其它锁仓数量
     */
    public double getTotalMarketCapFactor() {
        double total = 0;
        if (this.total != null) {
            total = Double.parseDouble(this.total);
        }
        // Uses the same subtraction as getTotalMarketCap without the price, so getTotalMarketCap
        // equals current_price_usd times this value for the same fields.
        double totalTemp = total - this.lock_amount - this.burn_amount - this.other_amount;

        return totalTemp;
    }

    /**
     * 是否是nft
     */
    public boolean isNft() {
        // The whole NFT classification rests on token_symbol alone; none of chain, category or the
        // price fields are consulted.
        return !TextUtils.isEmpty(token_symbol);
    }

    /**
     * 是否未开盘
     */
    public boolean isNotOpened(){
        if(isNft()){
            // An NFT counts as not opened only when all four of last price, change, floor price
            // and floor change are exactly 0. Any single non-zero value marks it as opened.
            return (price_m == 0 && price_change == 0 && floor_price_m == 0 && floor_price_change == 0);
        }
        // For a regular token the USD price alone decides: exactly 0 means not opened.
        return current_price_usd == 0;
    }

    /**
     * brc20链使用price_change_v2作为涨跌幅
     */
    public void transferPriceChange(){
        // Calling equalsIgnoreCase on the literal makes a null chain simply return false. Running
        // the method twice is harmless because price_change_v2 itself is not changed. It must run
        // before getLastChange or isNotOpened read price_change if the brc20 rule is wanted.
        if("brc20".equalsIgnoreCase(chain)){
            price_change = price_change_v2;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeDouble(current_price_usd);
        dest.writeDouble(token0_price_usd);
        dest.writeDouble(reserve0);
        dest.writeDouble(reserve1);
        dest.writeString(tag);
        dest.writeString(target_opening_at);
        dest.writeString(updated_at);
        dest.writeDouble(token1_price_usd);
        dest.writeDouble(price);
        dest.writeDouble(open_price);
        dest.writeDouble(amount);
        dest.writeDouble(value);
        dest.writeString(value_decimal);
        dest.writeDouble(lock_amount);
        dest.writeString(lock_amount_dec);
        dest.writeDouble(burn_amount);
        dest.writeString(burn_amount_dec);
        dest.writeDouble(other_amount);
        dest.writeString(other_amount_dec);
        dest.writeString(total);
        dest.writeInt(status);
        dest.writeString(id);
        dest.writeInt(is_adv);
        // Booleans are written as 1 or 0 bytes, because the constructor reads them back with
        // readByte.
        dest.writeByte((byte) (is_verified ? 1 : 0));
        dest.writeByte((byte) (is_highrisk ? 1 : 0));
        dest.writeByte((byte) (is_hidden ? 1 : 0));
        dest.writeString(token);
        dest.writeInt(risk_level);
        dest.writeInt(risk_score);
        dest.writeString(risk_info);
        dest.writeString(chain);
        dest.writeDouble(holders);
        dest.writeDouble(price_change);
        dest.writeDouble(price_change_v2);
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
        dest.writeDouble(floorPriceChange24h);
        dest.writeDouble(averagePrice24hChange24h);
        dest.writeLong(ranking);
        dest.writeString(blockchain);
        dest.writeString(logo);
        dest.writeString(logo_url);
        dest.writeLong(object_index);
        dest.writeDouble(market_cap);
        dest.writeString(flag);
        dest.writeByte((byte) (is_favorite ? 1 : 0));
        dest.writeString(main_token_reserve);
        dest.writeString(main_token_symbol);
        dest.writeString(main_token_init_reserve);
        dest.writeString(progress);
        dest.writeInt(reply_count);
        dest.writeLong(created_timestamp);
        dest.writeString(ton_jetton_address);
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
        dest.writeLong(created_at);
        dest.writeString(marketcap);
        dest.writeInt(hot_rank);
        dest.writeString(tx_volume_u_24h);
        dest.writeString(token0_logo_url);
        dest.writeString(token1_logo_url);
        dest.writeString(tx_amount_24h);
        dest.writeString(tx_count_24h);
        dest.writeString(pool_size);
        dest.writeString(base_token_symbol);
        dest.writeDouble(base_token_reserve);
        dest.writeDouble(base_token_init_reserve);
        dest.writeDouble(base_token_price_usd);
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
        dest.writeString(profit);
        dest.writeString(balance);
        dest.writeInt(cto_flag);
        dest.writeDouble(main_token_price);
        dest.writeString(issue_platform);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    /**
     * Needed by convertCoinOtherInfoToCoinInfo. It leaves every field at its declared default:
     * null strings, zero numbers, false booleans and an empty issue_platform.
     */
    public CoinInfo() {
    }

}
