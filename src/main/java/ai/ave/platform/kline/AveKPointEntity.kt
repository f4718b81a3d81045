package ai.ave.platform.kline

import ai.ave.platform.annotation.NotProguard
import com.github.wangyiqian.stockchart.entities.IKPoint

/**
 * One of the user's trades placed on the K-line: its time (same unit as the candles' time and
 * endTime), whether it was on the pair on screen, and its flag (2 for buys, 1 for sells).
 */
@NotProguard
class AveKPointEntity : IKPoint {
    var time: Long = 0
    var isCurrentPair = false
    var flag = 0
}
