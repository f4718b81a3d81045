/*
 * Four counters that are adjusted as positions are tallied; reset sets all of them back to zero so
 * one instance can be reused.
 */
package ai.ave.platform.model;

public class Top50PositionCountInfo {
    public int position = 0; // 持仓的数量
    public int increase = 0;//加仓
    public int close = 0; // 清仓
    public int reduce = 0; // 减仓

    public void reset() {
        this.position = 0;
        this.increase = 0;
        this.close = 0;
        this.reduce = 0;
    }
}
