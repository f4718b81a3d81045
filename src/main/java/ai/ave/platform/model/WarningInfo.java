/*
 * Pairs a user's price-alert setting with the price at which it triggered.
 */
package ai.ave.platform.model;

public class WarningInfo{
    public WarningSetting user_notify_setting;
    public double notify_trigger_price;

}
