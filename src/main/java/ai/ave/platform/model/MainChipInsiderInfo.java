/*
 * One dated snapshot of insider activity for a token address: cumulative buy and sell volume,
 * profit and its ratio, balance with its current and peak share, and the insider address count.
 */
package ai.ave.platform.model;

public class MainChipInsiderInfo {
    public double vol_buy;                         //累计买入额
    public double vol_sell;                        //累计卖出额
    public double vol_profit;                      //总收益
    public double vol_profit_ratio;                //总收益比率
    public double balance;                         //余额
    public double balance_ratio_cur;               //余额占比-实时
    public double balance_ratio_max;               //余额占比-峰值
    public int insider_address_count;              //内部人地址数量
    public String date;                            //时间
    public String token;                           //币种地址
}
