/*
 * Holds one time bucket of wallet activity, with its transaction count, volume and a per-token
 * breakdown in the nested class.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class WalletDetailEventAnalysisInfo {

    public String time;
    public int txns;
    public double volume;
    public ArrayList<ActivitiesTokenInfo> tokens;

    /**
     * One token's share of the bucket, with its own count and volume.
     */
    public static class ActivitiesTokenInfo {
        public String chain;
        public String symbol;
        public String token;
        public String logo_url;
        public boolean is_show;

        public int dimension_txns;
        public double dimension_volume;
    }
}
