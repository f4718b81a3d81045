/*
 * Builds the localized text shown for monitor alerts from four kinds of watch records. Address and
 * contract alerts become a title plus message pair, while history entries and market summaries
 * become a single message. Every method switches on a numeric rule_id or type and resolves string
 * resources through the application singleton. It fills those strings with String.format, using
 * parameter_1 to parameter_5 after currency and volume formatting from PriceUtil. Apart from the
 * token helper that turns wallet tags into icons, the methods keep no state between calls, and a
 * rule or type that is not handled yields empty text instead of an error.
 */
package ai.ave.platform.ui.monitor

import ai.ave.platform.AveDexApplication
import ai.ave.platform.R
import ai.ave.platform.model.WatchAddressInfo
import ai.ave.platform.model.WatchContractInfo
import ai.ave.platform.model.WatchHistoryInfo
import ai.ave.platform.model.WatchMarketInfo
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveUserTokenHelper
import ai.ave.platform.util.PriceUtil
import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/**
 * Each call reads AveDexApplication.instance for strings, colours and locale, so the parse methods
 * depend on that application instance being available when they run.
 */
class ListTabModel {

    /**
     * Used only by the important-user branches (rules 9 to 16) of parseContractInfo and
     * parseHistoryInfo to turn wallet_tag into a list of icon entries.
     */
    private val userTokenHelper: AveUserTokenHelper = AveUserTokenHelper()

    fun parseAddress(watchAddressInfo: WatchAddressInfo): Pair<String, String> {
        // Declared without an initializer; Kotlin requires every when branch, including else, to
        // assign it before the return, so the message is defined for every rule_id.
        val lastNotify: String
        var mainTitle = ""
        when (watchAddressInfo.rule_id) {
            17 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_assets_remind_text)
                // parameter_1 wins when both are set; the value is inserted as given, not
                // number-formatted, after the chain name that netNameToChainName derives from
                // chain. If both are empty the message is "" while the title is still set.
                lastNotify = if (!watchAddressInfo.parameter_1.isNullOrEmpty()) {
                    String.format(
                        AveDexApplication.instance.getString(R.string.market_assets_tip_text),
                        AveAppUtils.netNameToChainName(watchAddressInfo.chain),
                        watchAddressInfo.parameter_1
                    )
                } else if (!watchAddressInfo.parameter_2.isNullOrEmpty()) {
                    String.format(
                        AveDexApplication.instance.getString(R.string.market_assets_tip_text),
                        AveAppUtils.netNameToChainName(watchAddressInfo.chain),
                        watchAddressInfo.parameter_2
                    )
                } else {
                    ""
                }
            }

            18 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_tx_remind_text)
                // Index [1] takes the segment after the first dash, so "a-b-c" yields "b"; a value
                // with no dash gives an empty name.
                val param1 = watchAddressInfo.parameter_1.split("-")
                // parameter_3 is split the same way; its second segment names the token paired
                // with parameter_4.
                val param2 = watchAddressInfo.parameter_3.split("-")
                // The template takes eight arguments in this order: fall colour, parameter_4
                // volume, the name from parameter_3, rise colour, parameter_2 volume, the name
                // from parameter_1, then the currency symbol joined to parameter_5 converted by
                // formatPriceByRate. Reordering them would put colours and amounts in the wrong
                // slots.
                val source = String.format(
                    AveDexApplication.instance.getString(R.string.notification_address_trade_into_text),
                    AveAppUtils.getFallColorStr(AveDexApplication.instance),
                    PriceUtil.formatVol(watchAddressInfo.parameter_4.toDouble()),
                    param2.getOrElse(1) { "" },
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance),
                    PriceUtil.formatVol(watchAddressInfo.parameter_2.toDouble()),
                    param1.getOrElse(1) { "" },
                    PriceUtil.getCurrencySymbol()
                            + PriceUtil.formatPriceByRate(watchAddressInfo.parameter_5.toDouble())
                )
                // The template carries HTML markup around the colour strings; fromHtml parses it
                // and toString() keeps only the visible text, so the returned message is plain
                // text.
                lastNotify = Html.fromHtml(source).toString()
            }

            19 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_transfer_remind_text)
                // Direction depends only on whether parameter_1 is present. If it is non-empty,
                // the code uses the into text, the rise colour and parameter_1 as the value.
                // Otherwise it uses the out text, the fall colour and parameter_2, which must then
                // hold a number.
                val isTranferInto = !watchAddressInfo.parameter_1.isNullOrEmpty()

                val nameStr = if (isTranferInto) {
                    AveDexApplication.instance.getString(R.string.market_transfer_into_text)
                } else {
                    AveDexApplication.instance.getString(R.string.market_transfer_out_text)
                }
                val colorStr = if (isTranferInto) {
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance)
                } else {
                    AveAppUtils.getFallColorStr(AveDexApplication.instance)
                }
                val tokenTag = PriceUtil.formatVol(watchAddressInfo.parameter_3.toDouble())
                // Maps a null token_name to "" so String.format does not print the word null into
                // the message.
                val tokenName = if (watchAddressInfo.token_name.isNullOrEmpty()) {
                    ""
                } else {
                    watchAddressInfo.token_name
                }
                // The symbol from getCurrencySymbol is concatenated in front of whatever
                // formatPriceByRate returns for the chosen parameter, so the value slot of the
                // template receives symbol and number together.
                val token_value = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(if (isTranferInto) watchAddressInfo.parameter_1.toDouble() else watchAddressInfo.parameter_2.toDouble())

                val address = AveAppUtils.formatTokenAddress(watchAddressInfo.parameter_4)
                // nameStr itself is the format template here; its five arguments are colour,
                // parameter_3 volume, token name, value and the formatted parameter_4 address.
                val source = String.format(
                    nameStr,
                    colorStr,
                    tokenTag,
                    tokenName,
                    token_value,
                    address
                )
                lastNotify = Html.fromHtml(source).toString()
            }

            else -> lastNotify = ""
        }
        // First is the title, second the message; either part is "" when the branch does not set
        // it.
        return Pair(mainTitle, lastNotify)
    }

    fun parseContractInfo(watchContractInfo: WatchContractInfo): Pair<String, String> {
        var mainTitle = ""
        val lastNotify: String
        when (watchContractInfo.rule_id) {
            // Rules 1 and 4 share the message and differ only in title: rule 1 takes the price
            // change title, rule 4 the pool change title.
            1, 4 -> {
                mainTitle = if (watchContractInfo.rule_id == 1) {
                    AveDexApplication.instance.getString(R.string.market_price_change_title)
                } else {
                    AveDexApplication.instance.getString(R.string.market_pool_change_title)
                }
                // parameter_1 takes precedence as the up value, and parameter_2 is only checked
                // when parameter_1 is empty. The token name and a space come first; for example,
                // token "ABC" gives "ABC " followed by the formatted up or down text.
                lastNotify = if (!watchContractInfo.parameter_1.isNullOrEmpty()) {
                    watchContractInfo.token_name + " " + String.format(
                        AveDexApplication.instance.getString(R.string.market_price_up_text),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_1.toDouble()
                        )
                    )
                } else if (!watchContractInfo.parameter_2.isNullOrEmpty()) {
                    watchContractInfo.token_name + " " + String.format(
                        AveDexApplication.instance.getString(R.string.market_price_down_text),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_2.toDouble()
                        )
                    )
                } else {
                    ""
                }
            }

            2, 3 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_price_change_title)
                // The price shown always comes from parameter_3, while parameter_1 or parameter_2
                // supplies the percentage with "%" appended as text; for example, an empty
                // parameter_1 and a parameter_2 of "4.5" select the down template with "4.5%".
                // parameter_3 is read in both sub-branches, so it must be numeric whenever either
                // one is taken.
                lastNotify = if (!watchContractInfo.parameter_1.isNullOrEmpty()) {
                    watchContractInfo.token_name + " " + String.format(
                        AveDexApplication.instance.getString(R.string.market_price_change_up_text),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_3.toDouble()
                        ),
                        watchContractInfo.parameter_1 + "%"
                    )
                } else if (!watchContractInfo.parameter_2.isNullOrEmpty()) {
                    watchContractInfo.token_name + " " + String.format(
                        AveDexApplication.instance.getString(R.string.market_price_change_down_text),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_3.toDouble()
                        ),
                        watchContractInfo.parameter_2 + "%"
                    )
                } else {
                    ""
                }
            }

            5 -> {
                mainTitle = AveDexApplication.instance.getString(R.string.market_pool_change_title)
                lastNotify = if (!watchContractInfo.parameter_1.isNullOrEmpty()) {
                    // The sign of parameter_1 picks add or reduce: "-12" gives the reduce
                    // template, while "0" gives add. Either way the arguments are parameter_2 raw,
                    // parameter_1 with "%", parameter_4 as volume and parameter_3 as a priced
                    // value.
                    if (watchContractInfo.parameter_1.toDouble() >= 0) {
                        watchContractInfo.token_name + " " + String.format(
                            AveDexApplication.instance.getString(R.string.market_liq_change_add_text),
                            watchContractInfo.parameter_2,
                            watchContractInfo.parameter_1 + "%",
                            PriceUtil.formatVol(watchContractInfo.parameter_4.toDouble()),
                            PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                                watchContractInfo.parameter_3.toDouble()
                            )
                        )
                    } else {
                        watchContractInfo.token_name + " " + String.format(
                            AveDexApplication.instance.getString(R.string.market_liq_change_reduce_text),
                            watchContractInfo.parameter_2,
                            watchContractInfo.parameter_1 + "%",
                            PriceUtil.formatVol(watchContractInfo.parameter_4.toDouble()),
                            PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                                watchContractInfo.parameter_3.toDouble()
                            )
                        )
                    }
                } else {
                    ""
                }
            }

            6 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_pool_change_title)
                val isLiqAdd = !watchContractInfo.parameter_1.isNullOrEmpty() && watchContractInfo.parameter_1.toDouble() >= 0
                val changeText = if (isLiqAdd) {
                    AveDexApplication.instance.getString(R.string.market_liq_50_add_text)
                } else {
                    AveDexApplication.instance.getString(R.string.market_liq_50_reduce_text)
                }
                val price = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                    if (isLiqAdd) watchContractInfo.parameter_1.toDouble() else watchContractInfo.parameter_2.toDouble()
                )
                val token_value = PriceUtil.formatVol(watchContractInfo.parameter_3.toDouble())
                // token_name here holds the formatted parameter_4 address, not the record's
                // token_name, and unlike rule 5 no token-name prefix is added to the message.
                val token_name = AveAppUtils.formatTokenAddress(watchContractInfo.parameter_4)
                lastNotify =
                    String.format(
                        changeText,
                        price,
                        token_value,
                        token_name
                    )
            }

            7 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_large_order_title)
                // Buy or sell is chosen by which of parameter_1 and parameter_2 is non-empty, and
                // that same parameter supplies the priced value; parameter_3 is the volume in both
                // cases.
                lastNotify = if (!watchContractInfo.parameter_1.isNullOrEmpty()) {
                    // The first argument joins the buy label, a space and the token name. It adds
                    // one trailing space only when AveAppUtils.isChinese returns true.
                    String.format(
                        AveDexApplication.instance.getString(R.string.market_large_order_text),
                        AveDexApplication.instance.getString(R.string.big_order_buy) + " " + watchContractInfo.token_name + if (AveAppUtils.isChinese(
                                AveDexApplication.instance
                            )
                        ) " " else "",
                        PriceUtil.formatVol(watchContractInfo.parameter_3.toDouble()),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_1.toDouble()
                        )
                    )
                } else if (!watchContractInfo.parameter_2.isNullOrEmpty()) {
                    String.format(
                        AveDexApplication.instance.getString(R.string.market_large_order_text),
                        AveDexApplication.instance.getString(R.string.big_order_sell) + " " + watchContractInfo.token_name + if (AveAppUtils.isChinese(
                                AveDexApplication.instance
                            )
                        ) " " else "",
                        PriceUtil.formatVol(watchContractInfo.parameter_3.toDouble()),
                        PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                            watchContractInfo.parameter_2.toDouble()
                        )
                    )
                } else {
                    ""
                }
            }

            // Builds the same transfer message as parseAddress rule 19 from the same parameter
            // slots of the contract record; only the title differs.
            8 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_large_order_title)
                val isTranferInto = !watchContractInfo.parameter_1.isNullOrEmpty()
                val nameStr = if (isTranferInto) {
                    AveDexApplication.instance.getString(R.string.market_transfer_into_text)
                } else {
                    AveDexApplication.instance.getString(R.string.market_transfer_out_text)
                }
                val colorStr = if (isTranferInto) {
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance)
                } else {
                    AveAppUtils.getFallColorStr(AveDexApplication.instance)
                }
                val tokenTag = PriceUtil.formatVol(watchContractInfo.parameter_3.toDouble())
                val tokenName = if (watchContractInfo.token_name.isNullOrEmpty()) {
                    ""
                } else {
                    watchContractInfo.token_name
                }
                val token_value = PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(if (isTranferInto) watchContractInfo.parameter_1.toDouble() else watchContractInfo.parameter_2.toDouble())

                val address = AveAppUtils.formatTokenAddress(watchContractInfo.parameter_4)
                val source = String.format(
                    nameStr,
                    colorStr,
                    tokenTag,
                    tokenName,
                    token_value,
                    address
                )
                lastNotify = Html.fromHtml(source).toString()
            }

            // Rules 9 to 16 all use the important-user template; rule_id only decides between
            // transfer wording (15, 16) and buy/sell wording (the rest).
            9, 10, 11, 12, 13, 14, 15, 16 -> {
                mainTitle =
                    AveDexApplication.instance.getString(R.string.market_important_user_title)
                // Without an alias, the wallet tags are turned into icon spans
                val tagAlias: String? = if (watchContractInfo.wallet_alias.isNullOrEmpty()
                    && !watchContractInfo.wallet_tag.isNullOrEmpty()
                ) {
                    // Each drawable found adds one space to the builder and an ImageSpan covering
                    // exactly that space, from length - 1 to length. For example, after two icons
                    // the builder holds two spaces with spans on [0,1) and [1,2).
                    val tagIconSb = SpannableStringBuilder("")
                    val iconList = userTokenHelper.createUserIconList(
                        AveDexApplication.instance,
                        watchContractInfo.wallet_tag,
                        null,
                        true
                    )

                    // createUserIconList may return null, in which case no icon is added; an entry
                    // whose imageId getDrawable cannot resolve is skipped by the safe call.
                    iconList?.forEach { item ->
                        ContextCompat.getDrawable(AveDexApplication.instance, item.imageId)
                            ?.apply {
                                tagIconSb.append(" ")
                                var length = tagIconSb.toString().length

                                // An ImageSpan draws its drawable within the drawable's bounds, so
                                // the bounds are set to the intrinsic size before the span is
                                // attached.
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                tagIconSb.setSpan(
                                    ImageSpan(this, 2),
                                    length - 1,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                    tagIconSb.toString()
                } else {
                    watchContractInfo.wallet_alias
                }

                val isTranferInto = !watchContractInfo.parameter_1.isNullOrEmpty()
                // Only rule_id 15 and 16 count as transfers; 9 to 14 use buy and sell labels.
                val isTransfer = watchContractInfo.rule_id == 15 || watchContractInfo.rule_id == 16

                val nameStr = if (isTranferInto) {
                    if (isTransfer) {
                        AveDexApplication.instance.getString(R.string.transfer_into_text)
                    } else {
                        AveDexApplication.instance.getString(R.string.buy)
                    }
                } else {
                    if (isTransfer) {
                        AveDexApplication.instance.getString(R.string.transfer_out_text)
                    } else {
                        AveDexApplication.instance.getString(R.string.sell)
                    }
                }
                val address = AveAppUtils.formatTokenAddress(watchContractInfo.parameter_4)

                // The template takes alias, address, direction word, volume and value in that
                // order; the alias is trimmed, and a null alias becomes "".
                val valueText = AveDexApplication.instance.getString(
                    R.string.market_important_user_text
                )

                // parameter_3 is read for every rule in this group, so it must be numeric
                // whichever direction is chosen.
                val tokenTag = PriceUtil.formatVol(watchContractInfo.parameter_3.toDouble())
                val token_value =
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(if (isTranferInto) watchContractInfo.parameter_1.toDouble() else watchContractInfo.parameter_2.toDouble())

                lastNotify = String.format(
                    valueText,
                    tagAlias?.trim() ?: "",
                    address,
                    nameStr,
                    tokenTag,
                    token_value
                )
            }

            else -> lastNotify = ""
        }
        return Pair(mainTitle, lastNotify)
    }

    /**
     * Returns only the message for a history entry, with no title, and returns "" for an unhandled
     * rule_id. Numbers go through formatPriceByRate2 with 2 as the second argument. The third
     * argument is true where the currency symbol is prefixed and false for plain amounts.
     */
    fun parseHistoryInfo(watchHistoryInfo: WatchHistoryInfo): String {
        var result: String = ""
        // context is the application instance; some branches use it and others read
        // AveDexApplication.instance directly, which is the same object.
        val context: Context = AveDexApplication.instance
        when (watchHistoryInfo.rule_id) {
            1, 4 -> {
                // Like parseContractInfo rules 1 and 4 but without a token-name prefix. If
                // parameter_1 is present, it selects the up text and supplies the value; otherwise
                // the down text takes parameter_2.
                val isUp = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                result = String.format(
                    context.getString(if (isUp) R.string.market_price_up_text else R.string.market_price_down_text),

                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        if (isUp) watchHistoryInfo.parameter_1.toDouble() else watchHistoryInfo.parameter_2.toDouble(),
                        2,
                        true
                    )
                )
            }

            // Builds the same tip as parseAddress rule 17 through Kotlin's String.format
            // extension. Here parameter_2 is inserted whenever parameter_1 is empty, so the tip
            // text is produced even when both are empty.
            17 -> {
                val isUp = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                val source =
                    context.getString(R.string.market_assets_tip_text)
                        .format(
                            AveAppUtils.netNameToChainName(watchHistoryInfo.chain),
                            if (isUp) watchHistoryInfo.parameter_1 else watchHistoryInfo.parameter_2
                        )
                result = source
            }

            2, 3 -> {
                val isUp = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                result = String.format(
                    AveDexApplication.instance.getString(if (isUp) R.string.market_price_change_up_text else R.string.market_price_change_down_text),
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        watchHistoryInfo.parameter_3.toDouble(),
                        2,
                        true
                    ),
                    (if (isUp) watchHistoryInfo.parameter_1 else watchHistoryInfo.parameter_2) + "%"
                )
            }

            5 -> {
                val isLiqAdd =
                    watchHistoryInfo.parameter_1.isNullOrEmpty().not() && watchHistoryInfo.parameter_1.toDouble() >= 0
                result = String.format(
                    AveDexApplication.instance.getString(if (isLiqAdd) R.string.market_liq_change_add_text else R.string.market_liq_change_reduce_text),
                    watchHistoryInfo.parameter_2,
                    watchHistoryInfo.parameter_1 + "%",
                    PriceUtil.formatPriceByRate2(
                        watchHistoryInfo.parameter_4.toDouble(),
                        2,
                        false
                    ),
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        watchHistoryInfo.parameter_3.toDouble(),
                        2,
                        true
                    )
                )
            }

            6 -> {
                // Same selection as parseContractInfo rule 6: an absent or negative parameter_1
                // picks the reduce text and takes the price from parameter_2.
                val isLiqAdd =
                    watchHistoryInfo.parameter_1.isNullOrEmpty().not() && watchHistoryInfo.parameter_1.toDouble() >= 0
                result = String.format(
                    AveDexApplication.instance.getString(if (isLiqAdd) R.string.market_liq_50_add_text else R.string.market_liq_50_reduce_text),
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        if (isLiqAdd) watchHistoryInfo.parameter_1.toDouble() else watchHistoryInfo.parameter_2.toDouble(),
                        2,
                        true
                    ),
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_3.toDouble(), 2, false),
                    AveAppUtils.formatTokenAddress(watchHistoryInfo.parameter_4)
                )
            }

            7 -> {
                // Unlike parseContractInfo rule 7, the into and out templates take a colour first,
                // rise for buy and fall for sell, then the parameter_3 amount and the priced
                // value. No token name is inserted.
                val isbuy = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                result = String.format(
                    AveDexApplication.instance.getString(if (isbuy) R.string.market_large_order_into_text else R.string.market_large_order_out_text),
                    if (isbuy) AveAppUtils.getRiseColorStr(AveDexApplication.instance) else AveAppUtils.getFallColorStr(
                        AveDexApplication.instance
                    ),
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_3.toDouble(), 2, false),
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        if (isbuy) watchHistoryInfo.parameter_1.toDouble() else watchHistoryInfo.parameter_2.toDouble(),
                        2,
                        true
                    )
                )
            }

            // Rules 8 and 19 share this branch. The source is returned with its markup, without
            // the Html.fromHtml step that parseAddress rule 19 applies.
            8, 19 -> {
                val isTranferInto = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                val nameStr = if (isTranferInto) {
                    AveDexApplication.instance.getString(R.string.market_transfer_into_text)
                } else {
                    AveDexApplication.instance.getString(R.string.market_transfer_out_text)
                }
                val colorStr = if (isTranferInto) {
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance)
                } else {
                    AveAppUtils.getFallColorStr(AveDexApplication.instance)
                }
                val tokenTag =
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_3?.toDouble() ?: 0.0, 2, false)
                val tokenName = if (watchHistoryInfo.token_name.isNullOrEmpty()) {
                    ""
                } else {
                    watchHistoryInfo.token_name
                }
                val token_value =
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        if (isTranferInto) watchHistoryInfo.parameter_1.toDouble() else watchHistoryInfo.parameter_2?.toDouble() ?: 0.0,
                        2,
                        true
                    )
                val address = AveAppUtils.formatTokenAddress(watchHistoryInfo.parameter_4)
                val source = String.format(
                    nameStr,
                    colorStr,
                    tokenTag,
                    tokenName,
                    token_value,
                    address
                )
                result = source

            }

            // Differs from the same group in parseContractInfo in three ways: it uses separate
            // into and out templates, it adds a colour argument, and it wraps the address in
            // parentheses when an alias is shown.
            9, 10, 11, 12, 13, 14, 15, 16 -> {
                // Without an alias, the wallet tags are turned into icon spans
                val tagAlias: String? = if (watchHistoryInfo.wallet_alias.isNullOrEmpty()
                    && !watchHistoryInfo.wallet_tag.isNullOrEmpty()
                ) {
                    val tagIconSb = SpannableStringBuilder("")
                    val iconList = userTokenHelper.createUserIconList(

                        AveDexApplication.instance,
                        watchHistoryInfo.wallet_tag,
                        null,
                        true
                    )

                    iconList?.forEach { item ->
                        ContextCompat.getDrawable(AveDexApplication.instance, item.imageId)
                            ?.apply {
                                tagIconSb.append(" ")
                                var length = tagIconSb.toString().length

                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                tagIconSb.setSpan(
                                    ImageSpan(this, 2),
                                    length - 1,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                    tagIconSb.toString()
                } else {
                    watchHistoryInfo.wallet_alias
                }
                val isTranferInto = watchHistoryInfo.parameter_1.isNullOrEmpty().not()
                val isTransfer = watchHistoryInfo.rule_id == 15 || watchHistoryInfo.rule_id == 16

                val nameStr = if (isTranferInto) {
                    if (isTransfer) {
                        context.getString(R.string.transfer_into_text)
                    } else {
                        context.getString(R.string.buy)
                    }
                } else {
                    if (isTransfer) {
                        context.getString(R.string.transfer_out_text)
                    } else {
                        context.getString(R.string.sell)
                    }
                }
                val address = AveAppUtils.formatTokenAddress(watchHistoryInfo.parameter_4)
                // tagAlias?.isNotBlank() is null for a null alias, and the let maps that to false.
                // The "(address)" form is therefore used only when tagAlias holds a non-whitespace
                // character; for example, alias "Whale" gives the parenthesized address and a null
                // alias gives the bare address.
                val showAddress = if (tagAlias?.isNotBlank()
                        .let { it ?: false }
                ) "(" + address + ")" else address

                val valueText = AveDexApplication.instance.getString(
                    if (isTranferInto) R.string.market_important_user_into_text else R.string.market_important_user_out_text
                )


                val colorStr = if (isTranferInto) {
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance)
                } else {
                    AveAppUtils.getFallColorStr(AveDexApplication.instance)
                }
                val tokenTag =
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_3?.toDouble() ?: 0.0, 2, false)

                val token_value =
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        if (isTranferInto) watchHistoryInfo.parameter_1.toDouble() else watchHistoryInfo.parameter_2?.toDouble() ?: 0.0,
                        2,
                        true
                    )

                // The six arguments follow the template's order: alias, address, colour, direction
                // word, amount and value; both into and out templates must keep that order.
                result = String.format(
                    valueText,
                    tagAlias?.trim() ?: "",
                    showAddress,
                    colorStr,
                    nameStr,
                    tokenTag,
                    token_value
                )
            }

            18 -> {
                // Same as parseAddress rule 18: the part after the first '-' is shown, or nothing
                // when there is no '-'.
                val param1 = watchHistoryInfo.parameter_1.split("-")
                // The segment from parameter_3 names the first token, paired with parameter_4 and
                // the fall colour; the segment from parameter_1 goes with parameter_2 and the rise
                // colour.
                val param2 = watchHistoryInfo.parameter_3.split("-")
                val source = String.format(
                    context.getString(R.string.notification_address_trade_into_text),
                    AveAppUtils.getFallColorStr(AveDexApplication.instance),
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_4.toDouble(), 2, false),
                    param2.getOrElse(1) { "" },
                    AveAppUtils.getRiseColorStr(AveDexApplication.instance),
                    PriceUtil.formatPriceByRate2(watchHistoryInfo.parameter_2.toDouble(), 2, false),
                    param1.getOrElse(1) { "" },
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate2(
                        watchHistoryInfo.parameter_5.toDouble(),
                        2,
                        true
                    )
                )
                // As in the rules 8 and 19 branch, the result keeps the markup from the template.
                result = source
            }

            else -> {}
        }
        return result
    }


    /**
     * Returns one summary line by type: 1 formats an index with its description, 2 compares the up
     * and down counts, and 3 reports a token's change and price. Any other type returns "".
     */
    fun parseMarketInfo(watchMarketInfo: WatchMarketInfo): String {
        var result: String = ""
        when (watchMarketInfo.type) {
            1 -> {
                val index = watchMarketInfo.index
                // parseEmotionIndexDesc maps the index to a string resource id, which is resolved
                // here and shown after the raw index.
                result = String.format(
                    AveDexApplication.instance.resources.getString(R.string.market_panic_title),
                    index,
                    AveDexApplication.instance.resources.getString(
                        AveAppUtils.parseEmotionIndexDesc(
                            index.toDouble()
                        )
                    )
                )
            }

            2 -> {
                // The percentage is up divided by down, rounded to four decimals, then multiplied
                // by 100 and rounded to two. For example, up 30 and down 20 give 1.5 and then
                // 150.0, which formatVol formats before "%" is appended.
                result = String.format(
                    AveDexApplication.instance.resources.getString(R.string.market_chain_title),
                    watchMarketInfo.up,
                    watchMarketInfo.down,
                    PriceUtil.formatVol(
                        PriceUtil.toMultiplyWithBigDecimal(
                            PriceUtil.toDivideWithBigDecimal(
                                watchMarketInfo.up.toDouble(),
                                watchMarketInfo.down.toDouble(),
                                4
                            ), 100.0, 2
                        )
                    ) + "%"
                )
            }

            3 -> {
                // The test is strictly greater than zero, so a change of "0" or any negative value
                // selects the down title. change is inserted raw with "%" appended; for example,
                // "-3.1" gives "-3.1%".
                val isUp = watchMarketInfo.change.toDouble() > 0
                result = String.format(
                    AveDexApplication.instance.resources.getString(if (isUp) R.string.market_top_up_title else R.string.market_top_down_title),
                    watchMarketInfo.token_name,
                    watchMarketInfo.change + "%",
                    PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(
                        watchMarketInfo.price.toDouble()
                    )
                )
            }

            else -> {}
        }
        return result
    }
}
