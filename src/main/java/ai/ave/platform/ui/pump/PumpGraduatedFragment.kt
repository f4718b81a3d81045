/*
 * Graduated pump tab: gives the "graduated" category and its filter, slippage and buy-amount
 * preference keys, and passes each merged list to the host's fragmentSoon cache.
 */
package ai.ave.platform.ui.pump

import ai.ave.platform.model.PumpItemInfo

class PumpGraduatedFragment : PumpBaseFragment() {
    override fun obtainCategory(): String {
        return "graduated"
    }

    override fun obtainSpKeyPumpFilter(): String {
        return "key_pump_filter_graduated_label"
    }

    override fun obtainSpKeyPumpSlippage(): String {
        return "key_pump_graduated_slippage_label"
    }

    override fun obtainSpKeyPumpBuyAmount(): String {
        return "key_pump_buy_amount_graduated_label"
    }

    override fun mergeListRightNow(response: List<PumpItemInfo>?, isRequestedData: Boolean): MutableList<PumpItemInfo> {
        val list = super.mergeListRightNow(response, isRequestedData)
        (parentFragment as? PumpHostFragment)?.fragmentSoon?.removeFromCache(list)
        return list
    }
}
