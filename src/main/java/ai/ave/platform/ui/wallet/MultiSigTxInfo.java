package ai.ave.platform.ui.wallet;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable record of one multi-signature transaction with its signing progress and token
 * details.
 */
public class MultiSigTxInfo implements Serializable {
    /**
     * Keep this value fixed. Changing it makes already serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -2180306265538491837L;

    /**
     * id is a boxed Long, so unlike the other numeric fields it may be null.
     */
    public Long id;

    /**
     * The wallet address initiating this tx.
     */
    public String fromAddress;

    /**
     * The wallet address of the tx receiver.
     */
    public String toAddress;

    /**
     * The transfer amount.
     */
    public String amount;

    /**
     * The transaction hash
     */
    public String txId;

    /**
     * The chain fee of this transaction.
     */
    public long fee;

    /**
     * RawTransaction hex string
     */
    public String rawTransaction;

    /**
     * 创建时间 事务创建时间戳
     */
    public long createTime;

    /**
     * The num of signs to approve the transaction
     */
    public int signedNum;

    /**
     * At least {@link MultiSigTxInfo#minSign} signatures are required
     */
    public int minSign;

    /**
     * The maximum number of keys in a multi-signature address.
     */
    public int maxKey;

    /**
     * signatureMap String json, it will record address and signature of each
     * signer
     */
    public String signatureMap;

    /**
     * The corresponding token contract address of the tx.
     */
    public String coinToken;

    /**
     * The corresponding token symbol of the tx.
     */
    public String coinSymbol;

    /**
     * The corresponding chain that the token transfer belongs to.
     */
    public String coinChain;

    /**
     * The corresponding decimals of the token transfer.
     */
    public int coinDecimals;

    /**
     * The corresponding logo of the tx display.
     */
    public String coinLogoUrl;

    /**
     * The input value of the transaction.
     */
    public String txInputValue;

    /**
     * Neighbouring parameters share types (amount and txId as String; signedNum, minSign and
     * maxKey as int), so swapped arguments still compile. Keep the call order matched to this
     * list.
     */
    public MultiSigTxInfo(Long id, String fromAddress, String toAddress, String amount, String txId, long fee,
                          String rawTransaction, long createTime, int signedNum, int minSign, int maxKey, String signatureMap,
                          String coinToken, String coinSymbol, String coinChain, int coinDecimals, String coinLogoUrl, String txInputValue) {
        this.id = id;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.amount = amount;
        this.txId = txId;
        this.fee = fee;
        this.rawTransaction = rawTransaction;
        this.createTime = createTime;
        this.signedNum = signedNum;
        this.minSign = minSign;
        this.maxKey = maxKey;
        this.signatureMap = signatureMap;
        this.coinToken = coinToken;
        this.coinSymbol = coinSymbol;
        this.coinChain = coinChain;
        this.coinDecimals = coinDecimals;
        this.coinLogoUrl = coinLogoUrl;
        this.txInputValue = txInputValue;
    }

    /**
     * Returns true when any of these six strings is null or empty. id, fee, the counts,
     * signatureMap and the coin fields are not checked, and nothing here compares signedNum with
     * minSign or maxKey.
     */
    public boolean isInValid() {
        return TextUtils.isEmpty(rawTransaction) || TextUtils.isEmpty(txId)
                || TextUtils.isEmpty(fromAddress) || TextUtils.isEmpty(toAddress)
                || TextUtils.isEmpty(amount) ||TextUtils.isEmpty(txInputValue);
    }

    public String getAmount() {
        return amount;
    }

    public String getCoinChain() {
        return coinChain;
    }

    public int getCoinDecimals() {
        return coinDecimals;
    }

    public String getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public String getCoinSymbol() {
        return coinSymbol;
    }

    public String getCoinToken() {
        return coinToken;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFee() {
        return fee;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public Long getId() {
        return id;
    }

    public int getMaxKey() {
        return maxKey;
    }

    public int getMinSign() {
        return minSign;
    }

    public String getSignatureMap() {
        return signatureMap;
    }

    public int getSignedNum() {
        return signedNum;
    }

    public String getToAddress() {
        return toAddress;
    }

    /**
     * Leaves every field null or zero, so isInValid() is true until the required strings are set.
     */
    public MultiSigTxInfo() {
    }

    /**
     * getTx and setTx read and write rawTransaction, not txId.
     */
    public String getTx() {
        return rawTransaction;
    }

    public String getTxId() {
        return txId;
    }

    public String getTxInputValue() {
        return txInputValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoinChain(String coinChain) {
        this.coinChain = coinChain;
    }

    public void setCoinDecimals(int coinDecimals) {
        this.coinDecimals = coinDecimals;
    }

    public void setCoinLogoUrl(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setCoinSymbol(String coinSymbol) {
        this.coinSymbol = coinSymbol;
    }

    public void setCoinToken(String coinToken) {
        this.coinToken = coinToken;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxKey(int maxKey) {
        this.maxKey = maxKey;
    }

    public void setMinSign(int minSign) {
        this.minSign = minSign;
    }

    public void setSignatureMap(String signatureMap) {
        this.signatureMap = signatureMap;
    }

    public void setSignedNum(int signedNum) {
        this.signedNum = signedNum;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setTx(String rawTransaction) {
        this.rawTransaction = rawTransaction;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setTxInputValue(String txInputValue) {
        this.txInputValue = txInputValue;
    }
}
