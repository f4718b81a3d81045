package ai.ave.platform.model;

/**
 * 铭文配置信息实体类
 * 包含铭文项目的配置信息
 */
public class InscriptionConfigInfo {
    /**
     * 是否由AVE集成
     */
    public boolean is_integrated_by_ave;
    
    /**
     * 是否可由AVE铸造
     */
    public boolean is_mintable_by_ave;
    
    /**
     * 所属链
     */
    public String chain;
    
    /**
     * 名称
     */
    public String name;
    
    /**
     * 部署链接
     */
    public String deploy_url;
    
    /**
     * AMM协议
     */
    public String amm;
    
    /**
     * 交易链接
     */
    public String trade_url;
    
    /**
     * 铸造链接
     */
    public String mint_url;
}
