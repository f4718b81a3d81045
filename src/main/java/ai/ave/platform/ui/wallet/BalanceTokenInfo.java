package ai.ave.platform.ui.wallet;

/**
 * A token the user added to (user_source 1) or removed from (user_source -1) a wallet's balance
 * list, persisted in BALANCE_TOKEN_INFO through BalanceTokenInfoDao. Accessors use the snake_case
 * names of the DAO's properties.
 */
public class BalanceTokenInfo {

    public Long id;
    public String token;
    public String chain;
    public String symbol;
    public String logoUrl;
    public double price;
    public double amount;
    public String walletAddress;
    public int userSource;

    public BalanceTokenInfo(Long id, String token, String chain, String symbol, String logoUrl,
            double price, double amount, String walletAddress, int userSource) {
        this.id = id;
        this.token = token;
        this.chain = chain;
        this.symbol = symbol;
        this.logoUrl = logoUrl;
        this.price = price;
        this.amount = amount;
        this.walletAddress = walletAddress;
        this.userSource = userSource;
    }

    public BalanceTokenInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChain() {
        return this.chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getLogo_url() {
        return this.logoUrl;
    }

    public void setLogo_url(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getWallet_address() {
        return this.walletAddress;
    }

    public void setWallet_address(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public int getUser_source() {
        return this.userSource;
    }

    public void setUser_source(int userSource) {
        this.userSource = userSource;
    }
}
