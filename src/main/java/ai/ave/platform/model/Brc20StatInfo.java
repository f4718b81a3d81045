/*
 * Holds BRC-20 counters for 24 hours and token counts, usable as a list row.
 */
package ai.ave.platform.model;

public class Brc20StatInfo extends BaseLoadMoreInfo {
    public double volume_24h;
    public double aomunt_24h;
    public long tx_count_24h;
    public long all_tokens;
    public long new_tokens;
}
