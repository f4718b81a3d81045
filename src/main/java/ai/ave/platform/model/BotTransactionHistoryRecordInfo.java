package ai.ave.platform.model;

public class BotTransactionHistoryRecordInfo {

    public long id;
    public String tgUid;
    public String batchId;
    public String txHash;
    public int swapType;//0为coin to Token ；1为Token to Coin ；2Token to Token
    public String status;//处理状态 success 成功 fail失败 processing处理中
    public String inTokenAddress;
    public String inTokenSymbol;
    public String inTokenLogoUrl;
    public int inTokenDecimals;
    public String inAmount;//输入币种的数量
    public String inValue;//输入币种的金额 用 交易金额 / 资产Token价格 = 输入Token的数量
    public String inPrice;//输入币种的价格；
    public String PriceLimit;//限价的价格
    public String outTokenAddress;
    public String outTokenSymbol;
    public String outTokenLogoUrl;
    public int outTokenDecimals;
    public String outAmount;//输出币种的数量
    public String outValue;//输出币种的金额
    public String outPrice;//输出币种的价格；
    public String chain;
    public String creatorAddress;
    public String errorLog;
    public String createTime;
    public String updateTime;

    /**
     * Copies this record into a SolTxsInfo; the string amounts and prices are parsed as doubles.
     */
    public SolTxsInfo convertToSolTx() {
        SolTxsInfo txsInfo = new SolTxsInfo();
        txsInfo.swapType = this.swapType;
        // Each parse has its own try, so a null or non-numeric value leaves only that field
        // at its default.
        try {
            txsInfo.outputAmount = Double.valueOf(this.outAmount);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            txsInfo.inAmount = Double.valueOf(this.inAmount);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            txsInfo.inPrice = Double.valueOf(this.inPrice);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            txsInfo.outPrice = Double.valueOf(this.outPrice);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        // Addresses, symbols, time, decimals and hash are copied even when parsing failed.
        txsInfo.outTokenAddress = this.outTokenAddress;
        txsInfo.inTokenAddress = this.inTokenAddress;

        txsInfo.outToken = this.outTokenSymbol;
        txsInfo.inToken = this.inTokenSymbol;

        txsInfo.createTime = this.createTime;

        txsInfo.outDecimals = this.outTokenDecimals;
        txsInfo.inDecimals = this.inTokenDecimals;
        txsInfo.txHash = this.txHash;
        return txsInfo;
    }
}
