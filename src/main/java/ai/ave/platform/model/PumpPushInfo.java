/*
 * Wraps one pushed pump pair update with its state, chain and time.
 */
package ai.ave.platform.model;

public class PumpPushInfo {
    public String state;
    public String pump_pair_address;
    public long time;
    public PumpPushPairInfo pair;
    public String chain;
    public String amm;
}
