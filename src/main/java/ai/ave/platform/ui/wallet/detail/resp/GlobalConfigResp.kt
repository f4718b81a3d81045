/*
 * Carries a single inviter_url_v2 string, which stays empty until assigned.
 */
package ai.ave.platform.ui.wallet.detail.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class GlobalConfigResp {
    var inviter_url_v2: String = ""
}
