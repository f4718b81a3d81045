package ai.ave.platform.model;

/**
 * 实时链过滤信息实体类
 * 用于存储实时链过滤的相关信息
 */
public class LiveChainFilterInfo {
    /**
     * 链
     */
    public String chain;
    
    /**
     * 是否选中
     */
    public boolean isChecked;
    
    /**
     * 显示名称
     */
    public String displayName;

    /**
     * 构造函数
     * 
     * @param displayName 显示名称
     * @param chain 链
     * @param isChecked 是否选中
     */
    public LiveChainFilterInfo(String displayName, String chain, boolean isChecked) {
        // The parameters run displayName then chain, unlike the field order. Swapping the two
        // strings still compiles.
        this.displayName = displayName;
        this.chain = chain;
        this.isChecked = isChecked;
    }
}
