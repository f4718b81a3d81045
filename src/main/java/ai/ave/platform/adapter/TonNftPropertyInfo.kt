/*
 * Holds one row's label, shown text, copied text, copy flag and layout type.
 */
package ai.ave.platform.adapter

data class TonNftPropertyInfo(
    val name:String,
    val value:String,
    val copyValue:String,
    val isCanCopy:Boolean=false,
    val viewType:Int=0
)
