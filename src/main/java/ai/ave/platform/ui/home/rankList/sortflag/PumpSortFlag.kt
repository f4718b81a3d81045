package ai.ave.platform.ui.home.rankList.sortflag

/**
 * Seven mutable integer flags, including progressFlag, each starting at 0.
 */
class PumpSortFlag : ISortFlag {
    var poolFlag = 0
    var holdersFlag = 0
    var volumeFlag = 0
    var progressFlag = 0
    var changeFlag = 0
    var priceFlag = 0
    var mcFlag = 0
}
