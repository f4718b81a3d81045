package ai.ave.platform.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

class PercentAxisFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            // Truncates toward zero: 12.9 gives "12%" and -3.7 gives "-3%".
            return Float.valueOf(value).intValue() + "%";
        }
}
