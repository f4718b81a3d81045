package ai.ave.platform.model;

import java.util.ArrayList;

/**
 * 铭文铸造信息响应实体类
 * 包含分页信息和铭文铸造信息列表
 */
public class InscriptionMintingInfoResponse {
    /**
     * 铭文铸造数据列表
     */
    public ArrayList<InscriptionMintingInfo> data;
    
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
