/*
 * Empty abstract class with no members; it only declares a type.
 */
package ai.ave.platform.ui;

public abstract class AbstractUiMarkerV
{}
