package ai.ave.platform.ui.wallet;

/**
 * An NFT the user added by hand to a wallet, persisted in CUSTOM_NFT_ITEM_BEAN through
 * CustomNftItemBeanDao and keyed by the NFT's address (token).
 */
public class CustomNftItemBean {

    public String token;
    public String tokenId;
    public String chain;
    public String walletAddress;

    public CustomNftItemBean(String token, String tokenId, String chain, String walletAddress) {
        this.token = token;
        this.tokenId = tokenId;
        this.chain = chain;
        this.walletAddress = walletAddress;
    }

    public CustomNftItemBean() {
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getChain() {
        return this.chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public String getWalletAddress() {
        return this.walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
