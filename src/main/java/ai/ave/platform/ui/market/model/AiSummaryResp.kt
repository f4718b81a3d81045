/*
 * Holds a summary and a headline string, both empty until set.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class AiSummaryResp {
    var summary: String = ""

    var headline: String = ""
}
