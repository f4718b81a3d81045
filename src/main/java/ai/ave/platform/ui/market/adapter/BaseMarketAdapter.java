/*
 * Empty abstract base class that declares no fields, methods or constructors.
 */
package ai.ave.platform.ui.market.adapter;

public abstract class BaseMarketAdapter {
}
