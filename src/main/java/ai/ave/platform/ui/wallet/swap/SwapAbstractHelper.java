/*
 * An empty abstract class: it has no members and cannot be instantiated.
 */
package ai.ave.platform.ui.wallet.swap;

public abstract class SwapAbstractHelper {
}
