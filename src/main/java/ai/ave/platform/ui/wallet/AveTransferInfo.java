/*
 * Holds one token transfer as a Serializable value object: its addresses, hash, gas settings,
 * value and amount, token and chain, nonce, status, error, payload and timestamp. Every field is
 * public and also has a plain getter and setter.
 */
package ai.ave.platform.ui.wallet;

import java.io.Serializable;

public class AveTransferInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized instances readable as long as the field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 9070729747328662002L;

    /**
     * A boxed Long, so it can be null until assigned, unlike the primitive timestamp.
     */
    public Long id;

    public String from;

    public String to;

    public String transactionHash;

    /**
     * Gas values, value, amount and nonce are kept as strings, so units and number parsing are
     * left to the code that uses them.
     */
    public String gasPrice;

    public String gasLimit;

    public String value;

    public String amount;

    public String symbol;

    public String token;

    public String chain;

    public String nonce;

    public String status;

    public String error;

    public String data;

    public String inputData;

    /**
     * A primitive long, so an instance made with the no-arg constructor reports 0 here.
     */
    public long timestamp;

    /**
     * Leaves every reference field null and timestamp 0; callers fill it through setters or the
     * public fields.
     */
    public AveTransferInfo(){

    }
    /**
     * Arguments are assigned in declaration order; value and amount, and token and chain, sit next
     * to each other with the same type, so swapping them still compiles.
     */
    public AveTransferInfo(Long id, String from, String to, String transactionHash,String gasPrice, String gasLimit,String value
            , String amount, String symbol,String token,String chain,String nonce,String status,String error,
                           String data,String inputData, long timestamp) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.transactionHash = transactionHash;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.value = value;
        this.amount=amount;
        this.symbol=symbol;
        this.token = token;
        this.chain = chain;
        this.nonce = nonce;
        this.status = status;
        this.error = error;
        this.data = data;
        this.inputData = inputData;
        this.timestamp = timestamp;
    }

    /**
     * The getters return field references directly, with no copying or formatting.
     */
    public String getAmount() {
        return amount;
    }
    public String getChain() {
        return chain;
    }

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getFrom() {
        return from;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public Long getId() {
        return id;
    }

    public String getInputData() {
        return inputData;
    }

    public String getNonce() {
        return nonce;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTo() {
        return to;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionHash() {
        return transactionHash;
    }

    public String getValue() {
        return value;
    }

    /**
     * The setters assign without validation, so null or empty strings are stored as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGasLimit(String gasLimit) {
        this.gasLimit = gasLimit;
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInputData(String inputData) {
        this.inputData = inputData;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionHash(String transactionHash) {
        this.transactionHash = transactionHash;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
