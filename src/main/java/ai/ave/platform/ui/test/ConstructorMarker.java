/*
 * Empty abstract type; HostListAdapter takes it as a constructor argument and ignores it.
 */
package ai.ave.platform.ui.test;

public abstract class ConstructorMarker {}
