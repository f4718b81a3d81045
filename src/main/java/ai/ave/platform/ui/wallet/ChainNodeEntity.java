package ai.ave.platform.ui.wallet;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * The node choice of one chain, persisted in CHAIN_NODE_ENTITY through ChainNodeEntityDao: the
 * selected RPC url and the custom urls the user added. The custom list is stored as a JSON array.
 */
public class ChainNodeEntity {

    public Long id;
    public String chainId;
    public String rpcUrl;
    public List<String> rpcList;

    public ChainNodeEntity(Long id, String chainId, String rpcUrl, List<String> rpcList) {
        this.id = id;
        this.chainId = chainId;
        this.rpcUrl = rpcUrl;
        this.rpcList = rpcList;
    }

    public ChainNodeEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChainId() {
        return this.chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getRpcUrl() {
        return this.rpcUrl;
    }

    public void setRpcUrl(String rpcUrl) {
        this.rpcUrl = rpcUrl;
    }

    public List<String> getRpcList() {
        return this.rpcList;
    }

    public void setRpcList(List<String> rpcList) {
        this.rpcList = rpcList;
    }

    /**
     * Stores rpcList as a JSON array string; a null list is a NULL column.
     */
    public static class RpcListConverter implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JSON.parseArray(databaseValue, String.class);
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JSON.toJSONString(entityProperty);
        }
    }
}
