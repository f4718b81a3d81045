/*
 * Holds one toolbar entry: a name with an English variant, chain, URL and logo.
 */
package ai.ave.platform.model;

public class WalletToolbarInfo {
    public String name;
    public String chain;
    public String url;
    public String name_en;
    public String logo_url;

}
