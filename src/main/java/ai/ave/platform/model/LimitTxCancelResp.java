package ai.ave.platform.model;

/**
 * 限价交易取消响应实体类
 * 包含限价交易取消操作的返回信息
 */
public class LimitTxCancelResp {
    /**
     * 交易内容
     */
    public String txContent;    // 交易内容
}
