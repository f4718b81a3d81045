/*
 * Empty marker interface that the flag holder classes implement.
 */
package ai.ave.platform.ui.home.rankList.sortflag

interface ISortFlag {
    companion object
}
