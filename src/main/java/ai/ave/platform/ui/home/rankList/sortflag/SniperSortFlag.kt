package ai.ave.platform.ui.home.rankList.sortflag

/**
 * Holds only one mutable integer flag, changeFlag, which starts at 0.
 */
class SniperSortFlag : ISortFlag {
    var changeFlag = 0
}
