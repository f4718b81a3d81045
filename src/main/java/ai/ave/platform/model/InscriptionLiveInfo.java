package ai.ave.platform.model;

/**
 * 铭文实时信息实体类
 * 包含铭文的实时交易和统计信息
 */
public class InscriptionLiveInfo {

    /**
     * 金额
     */
    public long amount;
    
    /**
     * 区块编号
     */
    public long block_num;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 创建时间
     */
    public String created_at;
    
    /**
     * Gas费用
     */
    public double gas;
    
    /**
     * 操作类型
     */
    public String op;
    
    /**
     * 参数P
     */
    public String p;
    
    /**
     * 发送者数量
     */
    public long senders;
    
    /**
     * 代币标识
     */
    public String tick;
    
    /**
     * 交易数量
     */
    public long txs;
    
    /**
     * 是否已检查
     */
    public boolean isChecked = true;
}
