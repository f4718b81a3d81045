/*
 * Declares an empty abstract class with no fields or methods.
 */
package ai.ave.platform.ui.wallet;

public abstract class WalletMarkerBaseOne {
}
