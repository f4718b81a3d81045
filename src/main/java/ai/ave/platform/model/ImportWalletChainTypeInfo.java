package ai.ave.platform.model;

/**
 * 导入钱包链类型信息实体类
 * 用于存储钱包导入时的链类型信息
 */
public class ImportWalletChainTypeInfo {
    /**
     * 链名称
     */
    public String name;
    
    /**
     * 网络类型
     */
    public String network;

    /**
     * 构造函数
     * 
     * @param name 链名称
     * @param network 网络类型
     */
    public ImportWalletChainTypeInfo(String name, String network) {
        // Both values are stored as given. Null is neither checked nor replaced.
        this.name = name;
        this.network = network;
    }
}
