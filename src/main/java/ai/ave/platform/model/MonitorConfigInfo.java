/*
 * Notification settings for monitoring one wallet and chain. By default only app push and sell
 * alerts are on, and address and chain start as empty strings rather than null.
 */
package ai.ave.platform.model;

public class MonitorConfigInfo {
    public String wallet_address = "";                              //监控通知的钱包地址
    public String wallet_chain = "";                                //监控的链
    public boolean monitor_channel_web = false;                     //监控模式：Web通知
    public boolean monitor_channel_app = true;                      //监控模式：APP推送
    public boolean monitor_type_buy = false;                        //监控方式：买入
    public boolean monitor_type_sell = true;                        //监控方式：卖出
}
