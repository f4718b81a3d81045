package ai.ave.platform.model;

import ai.ave.platform.ui.wallet.DAppItemBean;

import java.util.ArrayList;

/**
 * 铭文搜索结果信息实体类
 * 包含铭文搜索的结果和相关DApp信息
 */
public class InscriptionSearchResultInfo {
    /**
     * DApp列表
     */
    public ArrayList<DAppItemBean> dapp_list;
    
    /**
     * 是否正确链接
     */
    public boolean is_correctLink = false;
    
    /**
     * 铭文列表
     */
    public ArrayList<InscriptionTrendingInfo> inscription_list;
    
    /**
     * DApp链接
     */
    public String dapp_link;
}
