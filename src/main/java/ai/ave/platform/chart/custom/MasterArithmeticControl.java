/*
 * Adds overlay indicator lines for the main candle chart into a LineData. showParamLine picks the
 * indicator family by index, computes each series from the candle list through Arithmetic, and
 * wraps it in a ParamDataSet named after the indicator and its period. Each series is colored by
 * its position. Data sets already in data are not removed here, so each call adds to whatever is
 * present.
 */
package ai.ave.platform.chart.custom;

import ai.ave.platform.chart.data.ParamDataSet;
import ai.ave.platform.chart.util.Arguments;
import ai.ave.platform.chart.util.Arithmetic;
import ai.ave.platform.chart.util.ResourceUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class MasterArithmeticControl {


    public static void showParamLine(int showIndex, List candleKLine, LineData data) {
        // Null or empty candles leave data untouched, and an index other than 0, 1 or 2 adds
        // nothing.
        if (candleKLine == null || candleKLine.isEmpty()) {
            return;
        }
        switch (showIndex) {
            case 0: // MA
                for (int i = 0; i < Arguments.KINDS_MASTER_MA.length; i++) {
                    List<Entry> ma = Arithmetic.getMA(candleKLine, Arguments.KINDS_MASTER_MA[i]);
                    ParamDataSet param = new ParamDataSet(ma, "MA" + Arguments.KINDS_MASTER_MA[i]);
                    // The i-th series takes the i-th palette color, so the palette needs at least
                    // as many entries as the period array.
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                break;
            case 1: // EMA
                for (int i = 0; i < Arguments.KINDS_MASTER_EMA.length; i++) {
                    List<Entry> ma = Arithmetic.getEMA(candleKLine, Arguments.KINDS_MASTER_EMA[i]);
                    ParamDataSet param = new ParamDataSet(ma, "EMA" + Arguments.KINDS_MASTER_EMA[i]);
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                break;
            case 2: // BOLL
                // The two BOLL arguments go to getMB. The returned series are labelled by
                // position: index 0 gets "BOLL", index 1 gets "UB", and any later one gets "LB".
                List<Entry>[] masterBoll = Arithmetic.getMB(candleKLine, Arguments.KINDS_MASTER_BOLL[0], Arguments.KINDS_MASTER_BOLL[1]);
                for (int i = 0; i < masterBoll.length; i++) {
                    List<Entry> boll = masterBoll[i];
                    ParamDataSet param = new ParamDataSet(boll, i == 0 ? "BOLL" : i == 1 ? "UB" : "LB");
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                break;
        }
    }
}
