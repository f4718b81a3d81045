/*
 * Pairs one aggregate statistics block with the per-holder statistics list.
 */
package ai.ave.platform.model;

import java.util.ArrayList;

public class MainChipInfo {
    public MainChipAggregateStatsInfo aggregateStats;
    public ArrayList<MainChipHolderStatsInfo> holderStats;
}
