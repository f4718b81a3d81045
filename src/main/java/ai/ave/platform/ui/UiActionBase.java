/*
 * Empty abstract base type with no members, for UI action types to extend.
 */
package ai.ave.platform.ui;

public abstract class UiActionBase {
}
