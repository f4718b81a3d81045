/*
 * Holds one price alert: token and chain, target and current price, status, creation and notify
 * times, and two int flags for repeating and notified state.
 */
package ai.ave.platform.model;

public class WarningSetting {
    public int id;
    public String chain;
    public String token;
    public String symbol;
    public int status;
    public double warning_price;
    public double current_price;
    public String logo_url;
    public String address;
    public long create_time;
    public long notify_time;
    public int is_repeatable;
    public int is_notified;
}
