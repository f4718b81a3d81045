/*
 * Gas price and limit kept as strings, so no parsing or rounding happens here.
 */
package ai.ave.platform.model;

public class TransferGasInfo {
    public String gasPrice;
    public String gasLimit;
}
