/*
 * Empty abstract base type with no members, for UI state types to extend.
 */
package ai.ave.platform.ui;

public abstract class UiStateBase {
}
