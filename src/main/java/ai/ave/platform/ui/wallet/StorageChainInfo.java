/*
 * Serializable record of one chain's settings: key, chain id, RPC URL, names, VM type and block
 * explorer URL. StorageChainInfoDao stores and loads it through the snake_case getters and setters
 * and the ten-argument constructor.
 */
package ai.ave.platform.ui.wallet;

import java.io.Serializable;

public class StorageChainInfo implements Serializable {
    /**
     * Fixed so previously serialized instances stay readable. Changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6148712504140799612L;

    /**
     * Null until the entity is inserted. The DAO then sets it to the new row id.
     */
    public Long id;
    public String chainId;
    public String rpcUrl;
    public String netName;
    /**
     * These empty-string defaults, and "evm" for vmType, hold only for the no-argument
     * constructor. The full constructor stores whatever it gets, including the nulls the DAO
     * passes for NULL columns.
     */
    public String name= "";
    public String wmainWrapper= "";
    public String vmType = "evm";
    public String mainName= "";
    public String wmainName= "";
    public String blockExplorerUrl= "";
    /**
     * Argument order matches the column order that StorageChainInfoDao.readEntity passes, so the
     * two must change together.
     */
    public  StorageChainInfo(Long id, String chainId, String rpcUrl,
            String netName, String name, String wmainWrapper, String vmType,
            String mainName, String wmainName, String blockExplorerUrl) {
        this.id = id;
        this.chainId = chainId;
        this.rpcUrl = rpcUrl;
        this.netName = netName;
        this.name = name;
        this.wmainWrapper = wmainWrapper;
        this.vmType = vmType;
        this.mainName = mainName;
        this.wmainName = wmainName;
        this.blockExplorerUrl = blockExplorerUrl;
    }
    public  StorageChainInfo() {
    }
    public String getBlock_explorer_url() {
        return this.blockExplorerUrl;
    }
    public void setBlock_explorer_url(String blockExplorerUrl) {
        this.blockExplorerUrl = blockExplorerUrl;
    }
    public String getChain_id() {
        return this.chainId;
    }
    public void setChain_id(String chainId) {
        this.chainId = chainId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMain_name() {
        return this.mainName;
    }
    public void setMain_name(String mainName) {
        this.mainName = mainName;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNet_name() {
        return this.netName;
    }
    public void setNet_name(String netName) {
        this.netName = netName;
    }
    public String getRpc_url() {
        return this.rpcUrl;
    }
    public void setRpc_url(String rpcUrl) {
        this.rpcUrl = rpcUrl;
    }
    public String getVm_type() {
        return this.vmType;
    }
    public void setVm_type(String vmType) {
        this.vmType = vmType;
    }
    public String getWmain_name() {
        return this.wmainName;
    }
    public void setWmain_name(String wmainName) {
        this.wmainName = wmainName;
    }
    public String getWmain_wrapper() {
        return this.wmainWrapper;
    }
    public void setWmain_wrapper(String wmainWrapper) {
        this.wmainWrapper = wmainWrapper;
    }
    
}
