package ai.ave.platform.ui.pump

/**
 * The tokens close to completing their bonding curve. Tab 1 of PumpHostFragment; its filter key
 * is the one PlatformSelectionPopup builds for index 1.
 */
class PumpSoonFragment : PumpBaseFragment() {
    override fun obtainCategory(): String {
        return "soon"
    }

    override fun obtainSpKeyPumpFilter(): String {
        return "key_pump_filter_soon_label"
    }

    override fun obtainSpKeyPumpSlippage(): String {
        return "key_pump_soon_slippage_label"
    }

    override fun obtainSpKeyPumpBuyAmount(): String {
        return "key_pump_buy_amount_soon_label"
    }
}
