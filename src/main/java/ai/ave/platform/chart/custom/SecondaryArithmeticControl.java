/*
 * Fills the panel below the candles with one indicator chosen by index: volume bars, MACD, KDJ or
 * RSI. Line indicators go into the LineData as ParamDataSets colored by position, while volume and
 * the MACD histogram go into the BarData. Both the candle and volume lists must be non-null and
 * non-empty, even for indicators that read only one of them. Otherwise neither data object is
 * touched.
 */
package ai.ave.platform.chart.custom;

import ai.ave.platform.chart.data.MacdDataSet;
import ai.ave.platform.chart.data.MyBarDataSet;
import ai.ave.platform.chart.data.ParamDataSet;
import ai.ave.platform.chart.util.Arguments;
import ai.ave.platform.chart.util.Arithmetic;
import ai.ave.platform.chart.util.ResourceUtils;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class SecondaryArithmeticControl {


    public static void showParamLine(int showIndex, List candleKLine, LineData data, List volumeKLine, BarData barData) {
        if (candleKLine == null || candleKLine.isEmpty() || volumeKLine == null || volumeKLine.isEmpty()) {
            return;
        }
        switch (showIndex) {
            // Volume replaces every bar already in barData. The line data is not touched, so lines
            // added before this call stay.
            case 0: { // VOL
                barData.clearValues();
                MyBarDataSet volumeData = new MyBarDataSet(volumeKLine, "VOL");
                barData.addDataSet(volumeData);

                // Bars take 0.8 of the x spacing, and their value labels are turned off.
                barData.setBarWidth(0.8f);
                barData.setDrawValues(false);

            }
            break;
            case 2: // KDJ
                // Three periods plus a weight drive KDJ. The returned series are labelled K, D and
                // then J by position.
                List<Entry>[] kdj = Arithmetic.getKDJ(candleKLine, Arguments.KINDS_SECONDARY_KDJ[0], Arguments.KINDS_SECONDARY_KDJ[1], Arguments.KINDS_SECONDARY_KDJ[2], Arguments.KINDS_SECONDARY_KDJ_WEIGHT);
                for (int i = 0; i < kdj.length; i++) {
                    List<Entry> kdjList = kdj[i];
                    ParamDataSet param = new ParamDataSet(kdjList, i == 0 ? "K" : i == 1 ? "D" : "J");
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                break;
            case 3: // RSI
                for (int i = 0; i < Arguments.KINDS_SECONDARY_RSI.length; i++) {
                    // Draws one RSI line per configured period, with every line sharing the same
                    // weight argument.
                    List<Entry> ma = Arithmetic.getRSI(candleKLine, Arguments.KINDS_SECONDARY_RSI[i], Arguments.KINDS_SECONDARY_RSI_WEIGHT);
                    ParamDataSet param = new ParamDataSet(ma, "RSI" + Arguments.KINDS_SECONDARY_RSI[i]);
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                break;
            // Case labels match by value, so listing MACD last still maps index 1 to it.
            case 1: // MACD
                List<Entry>[] macd = Arithmetic.getMACD(candleKLine, Arguments.KINDS_SECONDARY_MACD[0], Arguments.KINDS_SECONDARY_MACD[1], Arguments.KINDS_SECONDARY_MACD[2]);
                // Every series but the last becomes a line (DIF, DEA). The series at index 2 is
                // drawn as histogram bars instead.
                for (int i = 0; i < macd.length - 1; i++) {
                    List<Entry> macdList = macd[i];
                    ParamDataSet param = new ParamDataSet(macdList, i == 0 ? "DIF" : i == 1 ? "DEA" : "MACD");
                    param.setColor(ResourceUtils.getParameterLineColors()[i]);
                    data.addDataSet(param);
                }
                List macdList = macd[2];
                MacdDataSet macdBar = new MacdDataSet(macdList, "MACD");
                barData.addDataSet(macdBar);
                // Unlike the volume case, barData is not cleared here, so bars added earlier stay.
                // The 0.2 width is set on the whole BarData.
                barData.setBarWidth(0.2f);
                break;

        }
    }
}
