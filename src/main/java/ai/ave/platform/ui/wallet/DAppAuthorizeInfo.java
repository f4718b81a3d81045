package ai.ave.platform.ui.wallet;

/**
 * A DApp domain the user allowed to request transfers without the authorization prompt, persisted
 * in D_APP_AUTHORIZE_INFO through DAppAuthorizeInfoDao and keyed by the domain itself.
 */
public class DAppAuthorizeInfo {

    public String url;

    public DAppAuthorizeInfo(String url) {
        this.url = url;
    }

    public DAppAuthorizeInfo() {
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
