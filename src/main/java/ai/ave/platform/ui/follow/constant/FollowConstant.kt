/*
 * Declares a singleton object that holds no members.
 */
package ai.ave.platform.ui.follow.constant

object FollowConstant
