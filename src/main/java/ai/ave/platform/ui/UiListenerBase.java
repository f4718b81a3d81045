/*
 * Empty abstract base type with no members, for UI listener types to extend.
 */
package ai.ave.platform.ui;

public abstract class UiListenerBase {
}
