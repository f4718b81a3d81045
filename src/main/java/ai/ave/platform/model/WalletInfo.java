/*
 * Serializable holder for a wallet address and chain, with checked and connected flags that start
 * false.
 */
package ai.ave.platform.model;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    public String address;

    public String chain;
    public boolean checked = false;
    public boolean connected = false;
}
