package ai.ave.platform.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * DeBank NFT 信息实体类
 * 包含NFT的详细信息和相关属性，支持嵌套NFT结构
 */
public class DebankNftInfo implements Serializable {
    /**
     * 内部ID
     */
    public String inner_id;
    
    /**
     * 合约名称
     */
    public String contract_name;
    
    /**
     * 合约ID
     */
    public String contract_id;
    
    /**
     * 内容
     */
    public String content;
    
    /**
     * 缩略图URL
     */
    public String thumbnail_url;
    
    /**
     * 横幅图
     */
    public String banner;
    
    /**
     * 支付代币信息
     */
    public DebankNftPayToken pay_token;
    
    /**
     * 唯一标识
     */
    public String id;
    
    /**
     * 代币标识
     */
    public String token;
    
    /**
     * 详情页URL
     */
    public String detail_url;
    
    /**
     * 名称
     */
    public String name;
    
    /**
     * Logo
     */
    public String logo;
    
    /**
     * 嵌套的NFT列表
     */
    public ArrayList<DebankNftInfo> nftList = new ArrayList<>();
}
