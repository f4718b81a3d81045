/*
 * Carries the outcome of a node check: an error flag and a block number.
 */
package ai.ave.platform.model;

import java.math.BigInteger;

public class NodeSpeedResultInfo {
    public boolean hasError;
    public BigInteger blockNumber;
}
