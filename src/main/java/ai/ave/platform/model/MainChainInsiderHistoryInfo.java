package ai.ave.platform.model;

/**
 * 主链内部人员历史信息实体类
 * 包含内部人员在主链上的交易历史记录
 */
public class MainChainInsiderHistoryInfo {
    /**
     * 钱包地址
     */
    public String wallet_address;
    
    /**
     * 代币地址
     */
    public String token;
    
    /**
     * 基础代币数量
     */
    public double base_token_amount;
    
    /**
     * 时间戳
     */
    public String time;
    
    /**
     * 交易对
     */
    public String pair;
    
    /**
     * 指令索引
     */
    public int instruction_index;
    
    /**
     * 基础代币价格（USD）
     */
    public double base_token_price_u;
    
    /**
     * 报价代币数量
     */
    public double quote_token_amount;
    
    /**
     * 交易类型
     */
    public String type;
    
    /**
     * AMM（自动做市商）
     */
    public String amm;
    
    /**
     * 区块编号
     */
    public long block_number;
    
    /**
     * 交易哈希
     */
    public String txhash;
    
    /**
     * 报价代币符号
     */
    public String quote_token_symbol;
    
    /**
     * 基础代币符号
     */
    public String base_token_symbol;
    
    /**
     * 报价代币
     */
    public String quote_token;
    
    /**
     * 报价代币价格（USD）
     */
    public double quote_token_price_u;
    
    /**
     * 筛选标志
     */
    public boolean isFiltered = false;
}
