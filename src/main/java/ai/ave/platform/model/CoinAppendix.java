/*
 * Holds a coin's extra profile data as strings: links for the website, white paper and social
 * channels, plus token name, type, supply, divisor, description, contract address, symbol and USD
 * price.
 */
package ai.ave.platform.model;

/**
 * 币种附加内容
 */
public class CoinAppendix {
    public String whitepaper;
    public String wechat;
    public String website;
    public String blueCheckmark;
    public String email;
    public String blog;
    public String twitter;
    public String tokenName;
    public String tokenType;
    //币发行总量
    public String totalSupply;
    /**
     * Like totalSupply and tokenPriceUSD, this is a string, so callers must parse it before doing
     * arithmetic.
     */
    public String divisor; 
    public String description;
    public String contractAddress;
    public String symbol;
    public String facebook;
    public String slack;
    public String github;
    public String reddit;
    public String btok;
    public String telegram;
    public String discord;
    public String linkedin;
    public String bitcointalk;
    public String tokenPriceUSD;
    public String qq;
}
