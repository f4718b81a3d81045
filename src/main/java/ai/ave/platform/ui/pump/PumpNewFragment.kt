/*
 * New pump tab: gives the "new" category and its filter, slippage and buy-amount preference keys;
 * the filter key matches PlatformSelectionPopup's index 0.
 */
package ai.ave.platform.ui.pump

class PumpNewFragment : PumpBaseFragment() {
    override fun obtainCategory(): String {
        return "new"
    }

    override fun obtainSpKeyPumpFilter(): String {
        return "key_pump_filter_new_label"
    }

    override fun obtainSpKeyPumpSlippage(): String {
        return "key_pump_new_slippage_label"
    }

    override fun obtainSpKeyPumpBuyAmount(): String {
        return "key_pump_buy_amount_new_label"
    }
}
