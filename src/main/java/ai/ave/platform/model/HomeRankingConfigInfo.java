package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 首页排行榜配置信息实体类
 * 包含排行榜的多语言名称配置和筛选链信息
 */
public class HomeRankingConfigInfo {
    /**
     * 是否为热门排行榜
     */
    public int is_hot;
    
    /**
     * 繁体中文名称
     */
    public String name_zh_tw;
    
    /**
     * 英文名称
     */
    public String name_en;
    
    /**
     * 分类
     */
    public String category;
    
    /**
     * 简体中文名称
     */
    public String name_zh_ch;

    /**
     * 筛选链列表
     */
    public ArrayList<HomeRankingFilterChainInfo> chains;
}
