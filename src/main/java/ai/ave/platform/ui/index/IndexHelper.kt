package ai.ave.platform.ui.index

import ai.ave.platform.R
import android.content.Context

object IndexHelper {

    /**
     * Title of a subscription category by its paysub_type; the same titles the pushed notices of
     * each category carry. An unknown type gives "".
     */
    fun getIndexTitle(context: Context, type: String?): String {
        return when (type) {
            "deposit_withdraw" -> context.getString(R.string.deposit_withdraw_title)
            "smart_address" -> context.getString(R.string.smart_address_text)
            "dump" -> context.getString(R.string.subscribe_dump_title)
            else -> ""
        }
    }
}
