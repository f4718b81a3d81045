/*
 * Holds one time bucket of real-time chart data, split into buy, sell, transfer-in and
 * transfer-out totals. Each total can be turned into a UserTokenHistoryInfo record.
 */
package ai.ave.platform.kline

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.model.UserTokenHistoryInfo

@NotProguard
class AveRealKPointEntity {
    @NotProguard
    class PointEntity {
        var txns = 0
        var amount = 0.0
        var volume = 0.0

        /**
         * Amounts are turned into strings with Double.toString, so 5.0 becomes "5.0" and very
         * large values use exponent form such as "1.0E7".
         */
        fun convertHistoryPoint(
            time: Long,
            eventType: String,
            flowType: Int
        ): UserTokenHistoryInfo {
            return UserTokenHistoryInfo().also {
                it.pointCount = txns
                it.block_time = time
                it.volume = volume.toString()
                it.amount = amount.toString()
                it.event_type = eventType
                it.flow_type = flowType
            }
        }
    }

    var buy: PointEntity? = null
    var sell: PointEntity? = null
    var transfer_in: PointEntity? = null
    var transfer_out: PointEntity? = null
    /**
     * convertHistoryPoint takes its time as an argument and does not read this field.
     */
    var time: Long = 0

}
