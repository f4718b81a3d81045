/*
 * Declares an empty abstract base type with no members or behavior.
 */
package ai.ave.platform.http;

public abstract class HttpBase {
}
