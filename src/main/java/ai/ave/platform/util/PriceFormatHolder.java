/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package ai.ave.platform.util;

public abstract class PriceFormatHolder {
}
