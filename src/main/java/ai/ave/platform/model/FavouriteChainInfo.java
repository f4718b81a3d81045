package ai.ave.platform.model;

/**
 * 收藏链信息实体类
 * 用于存储用户收藏的区块链信息
 */
public class FavouriteChainInfo {
    /**
     * 链ID
     */
    public String chain_id;

    /**
     * 链名称
     */
    public String chain_name;
}
