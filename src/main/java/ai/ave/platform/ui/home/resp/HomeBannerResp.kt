/*
 * Home banner fields: title, icon, jump page and description, each defaulting to empty.
 */
package ai.ave.platform.ui.home.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class HomeBannerResp {
    var title: String = ""
    var icon: String = ""
    var jump_page: String = ""
    var description: String = ""
}
