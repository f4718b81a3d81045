/*
 * One dated snapshot of sniper activity for a token address: volumes, profit and its ratio,
 * balance and its current share but no peak share. It also counts unsettled, all and sniper
 * addresses separately.
 */
package ai.ave.platform.model;

public class MainChipSniperInfo {
    public double vol_buy;                         //累计买入额
    public double vol_sell;                        //累计卖出额
    public double vol_profit;                      //总收益
    public double vol_profit_ratio;                //总收益比率
    public double balance;                         //余额
    public double balance_ratio_cur;               //余额占比-实时
    public int unsettled_addresses;                //未结算地址
    public int all_addresses;                      //全部地址
    public int sniper_address_count;               //狙击手地址数量
    public String date;                            //时间
    public String token;                           //币种地址
}
