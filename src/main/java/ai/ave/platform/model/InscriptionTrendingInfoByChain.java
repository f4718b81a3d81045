package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 按链分组的铭文趋势信息实体类
 * 包含特定链的铭文趋势信息和分页数据
 */
public class InscriptionTrendingInfoByChain {
    /**
     * 趋势数据列表
     */
    public ArrayList<InscriptionTrendingInfo> data;
    
    /**
     * 页面大小
     */
    public long pageSize;
    
    /**
     * 总记录数
     */
    public long total;
    
    /**
     * 页码
     */
    public long pageNO;
    
    /**
     * 所属链
     */
    public String chain;
}
