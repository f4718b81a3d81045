package ai.ave.platform.model;

import java.util.List;
import java.util.Map;

/**
 * DeBank 历史记录信息实体类
 * 包含交易历史列表和代币信息字典
 */
public class DeBankHistoryInfo {
    /**
     * 交易历史记录列表
     */
    public List<WalletRecentInfo> history_list;
    
    /**
     * 代币信息字典
     */
    public Map<String, WalletRecentInfo.TokenInfo> token_dict;
}
