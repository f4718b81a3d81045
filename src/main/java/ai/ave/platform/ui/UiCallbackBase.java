/*
 * Empty abstract base type with no members, for UI callback types to extend.
 */
package ai.ave.platform.ui;

public abstract class UiCallbackBase {
}
