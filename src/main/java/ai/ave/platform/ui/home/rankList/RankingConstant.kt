/*
 * Declares RankingConstant, an object that has no members.
 */
package ai.ave.platform.ui.home.rankList

object RankingConstant
