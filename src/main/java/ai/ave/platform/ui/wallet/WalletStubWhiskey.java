/*
 * Declares an empty abstract class with no members or behaviour.
 */
package ai.ave.platform.ui.wallet;

public abstract class WalletStubWhiskey {
}
