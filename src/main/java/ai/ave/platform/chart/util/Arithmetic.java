package ai.ave.platform.chart.util;

import ai.ave.platform.chart.data.entity.SuitEntry;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator series over K-line entries (SuitEntry: x and close value; candle entries also give
 * high and low). Each result entry keeps the x of the bar it belongs to and starts at the first
 * bar where the indicator is defined.
 */
public final class Arithmetic {

    private Arithmetic() {
    }

    private static float close(Object entry) {
        return ((SuitEntry) entry).getValue();
    }

    private static float high(Object entry) {
        return entry instanceof CandleEntry ? ((CandleEntry) entry).getHigh() : close(entry);
    }

    private static float low(Object entry) {
        return entry instanceof CandleEntry ? ((CandleEntry) entry).getLow() : close(entry);
    }

    private static float x(Object entry) {
        return ((SuitEntry) entry).getX();
    }

    /** Simple moving average of the close over n bars, from bar n - 1 on. */
    public static List<Entry> getMA(List<?> kLine, int n) {
        List<Entry> result = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < kLine.size(); i++) {
            sum += close(kLine.get(i));
            if (i >= n) sum -= close(kLine.get(i - n));
            if (i >= n - 1) result.add(new Entry(x(kLine.get(i)), (float) (sum / n)));
        }
        return result;
    }

    /** EMA(n) of the values: EMA0 = v0, EMAi = (2 * vi + (n - 1) * EMAi-1) / (n + 1). */
    private static double[] ema(double[] values, int n) {
        double[] out = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = i == 0 ? values[0] : (2 * values[i] + (n - 1) * out[i - 1]) / (n + 1);
        }
        return out;
    }

    private static double[] closes(List<?> kLine) {
        double[] closes = new double[kLine.size()];
        for (int i = 0; i < closes.length; i++) closes[i] = close(kLine.get(i));
        return closes;
    }

    /** Exponential moving average of the close over n bars, for every bar. */
    public static List<Entry> getEMA(List<?> kLine, int n) {
        double[] ema = ema(closes(kLine), n);
        List<Entry> result = new ArrayList<>();
        for (int i = 0; i < ema.length; i++) result.add(new Entry(x(kLine.get(i)), (float) ema[i]));
        return result;
    }

    /**
     * Bollinger bands over n bars: middle MA(n), upper middle + k * sd, lower middle - k * sd,
     * with sd the population standard deviation of the n closes. Returns middle, upper, lower.
     */
    @SuppressWarnings("unchecked")
    public static List<Entry>[] getMB(List<?> kLine, int n, int k) {
        List<Entry>[] result = new List[]{new ArrayList<Entry>(), new ArrayList<Entry>(), new ArrayList<Entry>()};
        double[] closes = closes(kLine);
        for (int i = n - 1; i < closes.length; i++) {
            double mb = 0;
            for (int j = i - n + 1; j <= i; j++) mb += closes[j];
            mb /= n;
            double var = 0;
            for (int j = i - n + 1; j <= i; j++) var += (closes[j] - mb) * (closes[j] - mb);
            double sd = Math.sqrt(var / n);
            float x = x(kLine.get(i));
            result[0].add(new Entry(x, (float) mb));
            result[1].add(new Entry(x, (float) (mb + k * sd)));
            result[2].add(new Entry(x, (float) (mb - k * sd)));
        }
        return result;
    }

    /**
     * MACD: DIF = EMA(short) - EMA(long), DEA = EMA(DIF, mid), histogram 2 * (DIF - DEA).
     * Returns DIF, DEA and the histogram as bar entries, for every bar.
     */
    @SuppressWarnings("unchecked")
    public static List<Entry>[] getMACD(List<?> kLine, int shortN, int longN, int midN) {
        double[] closes = closes(kLine);
        double[] emaShort = ema(closes, shortN);
        double[] emaLong = ema(closes, longN);
        double[] dif = new double[closes.length];
        for (int i = 0; i < dif.length; i++) dif[i] = emaShort[i] - emaLong[i];
        double[] dea = ema(dif, midN);
        List<Entry>[] result = new List[]{new ArrayList<Entry>(), new ArrayList<Entry>(), new ArrayList<Entry>()};
        for (int i = 0; i < closes.length; i++) {
            float x = x(kLine.get(i));
            result[0].add(new Entry(x, (float) dif[i]));
            result[1].add(new Entry(x, (float) dea[i]));
            result[2].add(new BarEntry(x, (float) (2 * (dif[i] - dea[i]))));
        }
        return result;
    }

    /**
     * KDJ: RSV = (C - Ln) / (Hn - Ln) * 100 over the last n bars (50 when Hn equals Ln),
     * K = ((m1 - w) * K' + w * RSV) / m1, D = ((m2 - w) * D' + w * K) / m2, J = 3K - 2D, with K and
     * D starting from 50. Returns K, D, J from bar n - 1 on.
     */
    @SuppressWarnings("unchecked")
    public static List<Entry>[] getKDJ(List<?> kLine, int n, int m1, int m2, int weight) {
        List<Entry>[] result = new List[]{new ArrayList<Entry>(), new ArrayList<Entry>(), new ArrayList<Entry>()};
        double k = 50;
        double d = 50;
        for (int i = n - 1; i < kLine.size(); i++) {
            double hn = -Double.MAX_VALUE;
            double ln = Double.MAX_VALUE;
            for (int j = i - n + 1; j <= i; j++) {
                hn = Math.max(hn, high(kLine.get(j)));
                ln = Math.min(ln, low(kLine.get(j)));
            }
            double rsv = hn == ln ? 50 : (close(kLine.get(i)) - ln) / (hn - ln) * 100;
            k = ((m1 - weight) * k + weight * rsv) / m1;
            d = ((m2 - weight) * d + weight * k) / m2;
            float x = x(kLine.get(i));
            result[0].add(new Entry(x, (float) k));
            result[1].add(new Entry(x, (float) d));
            result[2].add(new Entry(x, (float) (3 * k - 2 * d)));
        }
        return result;
    }

    /**
     * RSI over n bars: the mean rise and the mean absolute change of the first n changes, then
     * avg = (w * change + (n - w) * avg') / n; RSI = rise / absolute change * 100 (50 when the
     * price did not move). With w = 1 this is Wilder's RSI. Starts at bar n.
     */
    public static List<Entry> getRSI(List<?> kLine, int n, int weight) {
        List<Entry> result = new ArrayList<>();
        double[] closes = closes(kLine);
        double up = 0;
        double abs = 0;
        for (int i = 1; i < closes.length; i++) {
            double change = closes[i] - closes[i - 1];
            if (i <= n) {
                up += Math.max(change, 0) / n;
                abs += Math.abs(change) / n;
            } else {
                up = (weight * Math.max(change, 0) + (n - weight) * up) / n;
                abs = (weight * Math.abs(change) + (n - weight) * abs) / n;
            }
            if (i >= n) result.add(new Entry(x(kLine.get(i)), (float) (abs == 0 ? 50 : up / abs * 100)));
        }
        return result;
    }
}
