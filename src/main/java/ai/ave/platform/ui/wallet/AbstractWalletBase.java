/*
 * An empty abstract class, usable only as a supertype; it declares no members.
 */
package ai.ave.platform.ui.wallet;

abstract public class AbstractWalletBase {
}
