/*
 * Declares a singleton object that currently holds no members.
 */
package ai.ave.platform.ui.market

object MarketConstant {
}
