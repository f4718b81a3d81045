/*
 * Contract for switching to a sub-tab named by a string index.
 */
package ai.ave.platform.ui.home.interf

interface ISwitchTab {

    fun switchSubTab(indexString: String)

}
