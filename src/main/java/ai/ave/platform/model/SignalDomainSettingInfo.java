/*
 * Holds quick-trade settings for signals: a pay amount that defaults to 0.1, a slippage of 3, and
 * take-profit and stop rate strings that start empty.
 */
package ai.ave.platform.model;

public class SignalDomainSettingInfo
{
    public boolean isExpand = true;

    public double mQuickPay = 0.1;
    public int mSlippage = 3;
    public boolean isDoubleSale = false;
    public String mCostUpRate = "";
    public String mSaleUpRate = "";
    public String mCostDownRate = "";
    public String mSaleDownRate = "";
}
