package ai.ave.platform.ui;

/**
 * A coin of a wallet on a chain as the app has it stored: its token address and its decimals
 * (as text; null when the store does not tell them).
 */
public class CoinBalance {
    private final String address;
    private final String decimals;

    public CoinBalance(String address, String decimals) {
        this.address = address;
        this.decimals = decimals;
    }

    public String getAddress() {
        return address;
    }

    public String getDecimals() {
        return decimals;
    }
}
