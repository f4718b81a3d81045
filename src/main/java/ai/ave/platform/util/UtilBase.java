/*
 * Declares an empty abstract type with no members.
 */
package ai.ave.platform.util;

public abstract class UtilBase {
}
