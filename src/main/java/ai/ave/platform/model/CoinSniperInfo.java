/*
 * Reuses every field of CoinTreasureInfo and its calcCirculatingSupply unchanged under its own
 * type.
 */
package ai.ave.platform.model;

public class CoinSniperInfo extends CoinTreasureInfo{
}
