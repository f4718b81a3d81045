package ai.ave.platform.model;

/**
 * 铭文介绍信息实体类
 * 包含铭文的基本信息和详细介绍
 */
public class InscriptionIntroductionInfo {
    /**
     * 创建时间
     */
    public String created_at;
    
    /**
     * 代币标识
     */
    public String Token;      // 请注意，这里是大写的"Token"
    
    /**
     * 创建者
     */
    public String creator;
    
    /**
     * 限制
     */
    public String limit;
    
    /**
     * Logo地址
     */
    public String logo_url;
    
    /**
     * 附录
     */
    public String appendix;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 代币符号
     */
    public String symbol;
    
    /**
     * 交易ID
     */
    public String txid;
    
    /**
     * 小数位数
     */
    public int decimal;
    
    /**
     * 铭文编号
     */
    public String inscription_number;
}
