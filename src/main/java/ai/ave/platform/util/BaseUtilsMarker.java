/*
 * Declares an empty abstract class that has no fields and no methods.
 */
package ai.ave.platform.util;

public abstract class BaseUtilsMarker {
}
