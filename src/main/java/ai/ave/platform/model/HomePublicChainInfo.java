package ai.ave.platform.model;

/**
 * 首页公链信息实体类
 * 包含公链的类型信息和相关数据
 */
public class HomePublicChainInfo {
    /**
     * 类型
     */
    public int type;
    
    /**
     * 热门代币信息
     */
    public HomeHotCoinInfo hotCoinInfo;
    
    /**
     * 异动动作信息
     */
    public HomeUnusualActionInfo unusualActionInfo;
}
