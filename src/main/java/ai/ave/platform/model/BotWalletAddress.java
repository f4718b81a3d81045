/*
 * Pairs a chain name with a wallet address string.
 */
package ai.ave.platform.model;

public class BotWalletAddress {
    public String chain;
    public String address;
}
