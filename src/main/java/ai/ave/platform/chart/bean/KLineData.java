package ai.ave.platform.chart.bean;

/**
 * One K-line bar as chart entries carry it: open, close and last trade price as text, and the
 * time label shown for the bar. An empty price means the bar's direction comes from close
 * against open.
 */
public class KLineData {
    public String time;
    public String open;
    public String close;
    public String price;

    public String getOpen() {
        return open;
    }

    public String getClose() {
        return close;
    }

    public String getPrice() {
        return price;
    }
}
