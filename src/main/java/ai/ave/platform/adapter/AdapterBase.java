/*
 * Declares an empty abstract class with no fields or methods.
 */
package ai.ave.platform.adapter;

public abstract class AdapterBase {
}
