/*
 * A key with a remark and an address that defaults to an empty string.
 */
package ai.ave.platform.model;

public class MultiSigKeyInfo {
    public String key;
    public String remark;
    public String address = "";
}
