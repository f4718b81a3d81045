package ai.ave.platform.model;

import java.util.List;

/**
 * 推文信息实体类
 * 包含推文的分页信息和详细数据
 */
public class FeedInfo {
    /**
     * 页码
     */
    public int pageNO;
    
    /**
     * 页面大小
     */
    public int pageSize;
    
    /**
     * 总记录数
     */
    public int total;
    
    /**
     * 推文详情列表
     */
    public List<FeedDetailInfo> list;
    
    /**
     * 推文详情信息
     */
    public static class FeedDetailInfo {
        /**
         * 推文唯一标识
         */
        public String _id;
        
        /**
         * 创建时间戳
         */
        public long created_at;
        
        /**
         * 推文内容信息
         */
        public FeedContentInfo content;
    }

    /**
     * 推文内容信息
     */
    public static class FeedContentInfo {
        /**
         * 推文项目列表
         */
        public List<FeedItemInfo> items;
    }

    /**
     * 推文项目信息
     */
    public static class FeedItemInfo {
        /**
         * 传统版本信息
         */
        public FeedItemLegacyInfo legacy;
    }

    /**
     * 推文传统版本信息
     */
    public static class FeedItemLegacyInfo {
        /**
         * 完整文本内容
         */
        public String full_text;
        
        /**
         * 标题
         */
        public String title;
    }
}
