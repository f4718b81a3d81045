package ai.ave.platform.ui.home.rankList.sortflag

/**
 * Five mutable integer flags, each starting at 0, with no other logic.
 */
class TreasureSortFlag : ISortFlag {
    var volumeFlag = 0
    var holdersFlag = 0
    var changeFlag = 0
    var priceFlag = 0
    var mcFlag = 0
}
