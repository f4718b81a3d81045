/*
 * Groups an EVM address, tgUid, name and a list of per-chain BotWalletAddress entries.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class BotWalletInfo {
    public String evmAddress;
    public String tgUid;
    public ArrayList<BotWalletAddress> addresses;

    public String name;
}
