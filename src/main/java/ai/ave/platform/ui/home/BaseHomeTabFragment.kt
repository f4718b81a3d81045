/*
 * Abstract home tab that must handle sub-tab switching and keeps its tab index.
 */
package ai.ave.platform.ui.home

import ai.ave.platform.ui.BaseFragment
import ai.ave.platform.ui.home.interf.ISwitchTab

abstract class BaseHomeTabFragment : BaseFragment(), ISwitchTab {

    /**
     * Stays -1 until a caller assigns the tab's position.
     */
    var tabIndex:Int = -1

}
