/*
 * Holds rug data: a rates block, a dev_stats list of RugListInfo entries, an is_whitelist flag
 * starting at zero, and a dev string. RateInfo carries rugged and total counts, a rugged_rate, and
 * a list of Rate. Each Rate has a Title with its text in five language fields.
 */
package ai.ave.platform.ui.market.model

import ai.ave.platform.annotation.NotProguard

@NotProguard
class RugInfoResp {
    var rates: RateInfo? = null


    var dev_stats: List<RugListInfo>? = null


    var is_whitelist: Int = 0

    var dev: String = ""

    @NotProguard
    class RateInfo {
        var rugged_rate: Double = 0.0

        var rateList: List<Rate>? = null

        var rugged: Int = 0

        var total: Int = 0

        /**
         * rateList is printed through List.toString, and Rate has no toString of its own, so each
         * entry shows only its default object form.
         */
        override fun toString(): String {
            return "RateInfo(rugged_rate=$rugged_rate, rateList=$rateList, rugged=$rugged, total=$total)"
        }

    }

    @NotProguard
    class Rate {
        var rate: Double = 0.0

        var title: Title? = null

        var icon: String = ""

    }

    @NotProguard
    class Title {
        var Cn: String = ""

        var Es: String = ""

        var En: String = ""

        var Pt: String = ""

        var Tw: String = ""

    }

    @NotProguard
    class RugListInfo {
        //币种
        var Symbol: String = ""

        //币种合约
        var Token: String = ""

        //链
        var Chain: String = ""

        //名称
        var Name: String = ""

        //图标
        var LogoURL: String = ""

        //备注
        var Appendix: String = ""

        //原因
        var RunAwayType: String = ""

        var DevRunAwayTime: String = ""

        //时间
        var PublishAt: String = ""

    }


}
