/*
 * Singleton object with no members.
 */
package ai.ave.platform.ui.home

object HomeEvent {

}
