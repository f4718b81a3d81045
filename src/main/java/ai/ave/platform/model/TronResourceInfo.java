/*
 * Holds bandwidth and energy limits and usage for a Tron account, and derives totals and what
 * remains.
 */
package ai.ave.platform.model;

/**
 * Tron资源数据
 */
public class TronResourceInfo {
    public long freeNetLimit; // 免费的带宽上限
    public long freeNetUsed; // 免费的带宽用量
    public long NetLimit;
    public long NetUsed; // 已用的
    public long EnergyLimit; // 能量上限
    public long EnergyUsed; // 已用的

    public long getTotalBandwidth() {
        // Total bandwidth is the free limit plus NetLimit, for example 600 + 1000 = 1600.
        return this.freeNetLimit + this.NetLimit;
    }

    public long getAvailableBandwidth() {
        // Remaining free plus remaining other bandwidth: with 600/100 free and 1000/300 other it
        // gives 500 + 700 = 1200. No lower bound is applied.
        return this.freeNetLimit - this.freeNetUsed + this.NetLimit - this.NetUsed;
    }

    public long getTotalEnergyData() {
        return this.EnergyLimit;
    }

    public long getAvailableEnergyData() {
        // Example: limit 5000 and used 1200 give 3800.
        return this.EnergyLimit - this.EnergyUsed;
    }
}
