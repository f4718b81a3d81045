package ai.ave.platform.model;

/**
 * 首页热门代币信息实体类
 * 包含代币的基本信息和价格变动
 */
public class HomeHotCoinInfo {
    /**
     * 链接地址
     */
    public String url;
    
    /**
     * 下跌幅度
     */
    public double down;
    
    /**
     * 上涨幅度
     */
    public double up;
    
    /**
     * 是否为热门代币
     */
    public int is_hot;
    
    /**
     * 所属链
     */
    public String chain;
}
