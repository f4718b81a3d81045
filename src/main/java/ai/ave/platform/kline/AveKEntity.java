package ai.ave.platform.kline;

import com.github.wangyiqian.stockchart.entities.IKEntity;
import com.github.wangyiqian.stockchart.entities.IKPoint;

import java.util.List;

/**
 * One K-line candle as the servers send it (pair klines, signal klines, sub klines): time, open,
 * high, low, close, volume and the change text. It is also the candle the StockChart draws, so the
 * chart's price names (openPrice, closePrice, …) read and write the same fields.
 */
public class AveKEntity implements IKEntity {
    public long time;
    public long endTime;
    public float open;
    public float high;
    public float low;
    public float close;
    public float volume;
    public String change;
    private List<IKPoint> point;
    private String tag = "";
    private int flag;

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public float getOpenPrice() {
        return open;
    }

    @Override
    public void setOpenPrice(float openPrice) {
        open = openPrice;
    }

    @Override
    public float getClosePrice() {
        return close;
    }

    @Override
    public void setClosePrice(float closePrice) {
        close = closePrice;
    }

    @Override
    public float getHighPrice() {
        return high;
    }

    @Override
    public void setHighPrice(float highPrice) {
        high = highPrice;
    }

    @Override
    public float getLowPrice() {
        return low;
    }

    @Override
    public void setLowPrice(float lowPrice) {
        low = lowPrice;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public List<IKPoint> getPoint() {
        return point;
    }

    @Override
    public void setPoint(List<IKPoint> point) {
        this.point = point;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getFlag() {
        return flag;
    }

    @Override
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
