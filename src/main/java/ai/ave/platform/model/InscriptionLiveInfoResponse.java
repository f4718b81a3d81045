package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 铭文实时信息响应实体类
 * 包含分页信息和铭文实时信息列表
 */
public class InscriptionLiveInfoResponse {
    /**
     * 实时信息数据列表
     */
    public ArrayList<InscriptionLiveInfo> data;
    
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
}
