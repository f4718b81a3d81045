/*
 * One Solana order record for a paged list. It carries its creation and cancel hashes and times,
 * status and error log, limit price, slippage, bundle and priority-fee settings, in and out token
 * details with decimals and prices, and fill progress.
 */
package ai.ave.platform.model;

import java.util.List;

public class SolTxsInfo extends BaseLoadMoreInfo {
    public long id;
    public String pair;
    public String moonToken;
    // 创建者
    public String creatorAddress;
    // 创建时间
    public String createTime;
    // 更新时间
    public String updateTime;
    // 区块高度
    public long blockNumber;
    // 交易hash
    public String txHash;
    // 过期时间
    public long expiredAt;
    // 类型
    public int swapType;
    // 取消交易的交易hash
    public String cancelTxHash;
    // 取消时的时间戳
    public long cancelTime;
    // 状态
    public String status;
    // 区块时间
    public long blockTime;
    public String bundleId;
    // 限价金额
    public double limitPrice;
    // 错误日志
    public String errorLog;
    // 预估出金
    public double estimateOut;
    // 滑点
    public int slippage;
    // 是否使用bundle
    public boolean useBundle;
    public double priorityFee;
    public String chain;
    // 交易时创建的价格
    public double createPrice;
    public String amm;
    // 出金token
    public String outToken;
    public String inToken;
    public String outTokenAddress;
    public String inTokenAddress;
    /**
     * outDecimals and inDecimals give the decimal places of the tokens named by outTokenAddress
     * and inTokenAddress.
     */
    public int outDecimals;
    public int inDecimals;
    // 出金token价格
    public double outPrice;
    // 入金token价格
    public double inPrice;
    /**
     * minReturn, inAmount and outputAmount are doubles, already scaled rather than raw integer
     * strings.
     */
    public double minReturn;
    public double inAmount;
    // 预期金额
    public double outputAmount;
    public double bundleTip;
    public String inLogoUrl;
    public String outLogoUrl;
    public String txContent;
    public String traceId;
    public String limitJupId;
    /**
     * filledInAmount and filledTxs hold fill progress: the input amount filled so far and the
     * hashes of the transactions that filled it.
     */
    public double filledInAmount;
    public List<String> filledTxs;
}
