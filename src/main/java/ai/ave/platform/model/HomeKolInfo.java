package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 首页KOL信息实体类
 * 包含KOL的钱包信息、排名信息和持仓信息
 */
public class HomeKolInfo {
    /**
     * 钱包地址
     */
    public String wallet_address;
    
    /**
     * 备注
     */
    public String remark;
    
    /**
     * 排名分数
     */
    public double rank_score;
    
    /**
     * 钱包Logo信息
     */
    public WalletLogoInfo wallet_logo;
    
    /**
     * 是否为钱包地址收藏
     */
    public int is_wallet_address_fav;
    
    /**
     * 总收益
     */
    public double total_profit;
    
    /**
     * 代币收益率
     */
    public double token_profit_rate;
    
    /**
     * 最后交易时间
     */
    public String last_trade_time;
    
    /**
     * 总收益率
     */
    public double total_profit_rate;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 标签
     */
    public String tag;

    /**
     * 持仓信息列表
     */
    public ArrayList<POSITIONS> positions;

    /**
     * 持仓信息
     */
    public static class POSITIONS {
        /**
         * 代币符号
         */
        public String symbol;
        
        /**
         * 代币地址
         */
        public String token;
        
        /**
         * 所属链
         */
        public String chain;
        
        /**
         * Logo地址
         */
        public String logo_url;
    }

}
