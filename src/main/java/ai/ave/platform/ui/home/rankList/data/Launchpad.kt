/*
 * Describes one launch platform as a check-list entry. The issue_platform value serves as its
 * display name and its saved value. It also names its icon file under the storage URL.
 */
package ai.ave.platform.ui.home.rankList.data

import ai.ave.platform.annotation.NotProguard
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.view.pop.PopCommonCheckList

@NotProguard
class Launchpad : PopCommonCheckList.CommonCheckData() {
    var chain = ""
    var issue_platform = ""
    override fun obtainDataIcon(): String {
        // For issue_platform "abc" this yields storageUrl + "signals/abc.png".
        return String.format(AveHttpConstant.storageUrl + "signals/%s.png", issue_platform)
    }

    override fun obtainDataName(): String {
        return issue_platform
    }

    override fun obtainSaveString(): String {
        return issue_platform
    }
}
