/*
 * Reports an address with its fav value and remark name.
 */
package ai.ave.platform.ui.market.interfaces

interface ITxsListUpdateCallback {
    fun onUpdate(address: String, fav: Int,remarkName:String)
}
