package ai.ave.platform.model;

/**
 * 首页排行榜筛选链信息实体类
 * 用于存储排行榜筛选时的链信息
 */
public class HomeRankingFilterChainInfo {
    /**
     * 链名称
     */
    public String chain;
    
    /**
     * 链显示名称
     */
    public String chain_showname;
}
