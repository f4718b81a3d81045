/*
 * Declares an empty abstract class with no members or behaviour.
 */
package ai.ave.platform.ui.wallet.detail;

abstract public class WalletDetailPlaceholder {
}
