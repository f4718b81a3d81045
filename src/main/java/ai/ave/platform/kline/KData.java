package ai.ave.platform.kline;

/**
 * One candle of the NFT K-line chart (KLineView). Prices and volume are public so the caller can
 * scale them to the display currency; time is in seconds.
 */
public class KData {
    public double open;
    public double close;
    public double high;
    public double low;
    public double volume;
    private final long time;

    public KData(double open, double close, double high, double low, double volume, long time) {
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
        this.volume = volume;
        this.time = time;
    }

    public KData(NftData data) {
        this(data.open, data.close, data.high, data.low, data.volume, data.time);
    }

    public long getTime() {
        return time;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    /** Replaces the values of this candle with a newer push for the same time. */
    public void updateData(double open, double close, double high, double low, double volume) {
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
        this.volume = volume;
    }
}
