package ai.ave.platform.chart;

import static org.junit.Assert.assertEquals;

import ai.ave.platform.chart.data.entity.MyCandleEntry;
import ai.ave.platform.chart.util.Arithmetic;

import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The K-line indicators on short series whose values are worked out by hand from the standard formulas. */
public class ArithmeticTest {
    private static final float EPS = 1e-3f;

    /** Candles with the given closes, each high half a unit above and low half a unit below its close. */
    private static List<MyCandleEntry> candles(float... closes) {
        List<MyCandleEntry> list = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            list.add(new MyCandleEntry(i, closes[i] + 0.5f, closes[i] - 0.5f, closes[i], closes[i], null));
        }
        return list;
    }

    private static void assertValues(List<Entry> entries, float... expected) {
        assertEquals(expected.length, entries.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("value " + i, expected[i], entries.get(i).getY(), EPS);
        }
    }

    @Test
    public void movingAveragesAndBands() {
        List<MyCandleEntry> k = candles(1, 2, 3, 4, 5);
        assertValues(Arithmetic.getMA(k, 3), 2, 3, 4);
        // EMA(3): alpha 2/4, starting from the first close
        assertValues(Arithmetic.getEMA(k, 3), 1, 1.5f, 2.25f, 3.125f, 4.0625f);
        // BOLL(3, 2) on 1,2,3: middle 2, population sd sqrt(2/3)
        List<Entry>[] boll = Arithmetic.getMB(candles(1, 2, 3), 3, 2);
        assertValues(boll[0], 2);
        assertValues(boll[1], 2 + 2 * (float) Math.sqrt(2.0 / 3));
        assertValues(boll[2], 2 - 2 * (float) Math.sqrt(2.0 / 3));
    }

    @Test
    public void oscillators() {
        // MACD(2, 3, 2) on 1,2: DIF 5/3 - 3/2, DEA 2/3 of DIF, histogram 2 * (DIF - DEA)
        List<Entry>[] macd = Arithmetic.getMACD(candles(1, 2), 2, 3, 2);
        assertValues(macd[0], 0, 1f / 6);
        assertValues(macd[1], 0, 1f / 9);
        assertValues(macd[2], 0, 1f / 9);
        // KDJ(3, 3, 3) on 1,2,3: RSV = (3 - 0.5) / (3.5 - 0.5) * 100, K and D from 50
        List<Entry>[] kdj = Arithmetic.getKDJ(candles(1, 2, 3), 3, 3, 3, 1);
        float rsv = 250f / 3;
        float kv = (100 + rsv) / 3;
        float dv = (100 + kv) / 3;
        assertValues(kdj[0], kv);
        assertValues(kdj[1], dv);
        assertValues(kdj[2], 3 * kv - 2 * dv);
        // Wilder's RSI(3) on 1,2,3,2,3: first rise mean 2/3 over absolute mean 1, then smoothed
        assertValues(Arithmetic.getRSI(candles(1, 2, 3, 2, 3), 3, 1), 200f / 3, 700f / 9);
        // a flat series has no moves: RSI 50
        assertValues(Arithmetic.getRSI(candles(2, 2, 2, 2), 3, 1), 50);
    }
}
