/*
 * Restricts typed text in a field to an unsigned decimal number with a capped count of digits on
 * each side of the point. Android calls filter on each edit; it builds the text the edit would
 * produce and returns null to accept the edit or an empty string to drop the inserted characters.
 */
package ai.ave.platform.chart.custom;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    private final int maxDigitsBeforeDecimal;
    private final int maxDigitsAfterDecimal;

    public DecimalInputFilter(int maxDigitsBeforeDecimal, int maxDigitsAfterDecimal) {
        this.maxDigitsBeforeDecimal = maxDigitsBeforeDecimal;
        this.maxDigitsAfterDecimal = maxDigitsAfterDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Only an empty source (a deletion) or exactly one digit or point goes on to the check; a
        // pasted run of several characters never matches this pattern and is dropped.
        if (source.length() == 0 || source.toString().matches("[0-9.]")) {
            String newString = dest.toString().substring(0, dstart) +
                    source +
                    dest.toString().substring(dend);

            if (newString.matches("^[0-9]*\\.?[0-9]*$")) {
                int dotPos = newString.indexOf('.');
                if (dotPos == -1) {
                    // No dot, the whole text is the integer part
                    if (newString.length() > maxDigitsBeforeDecimal) {
                        return "";
                    }
                    return null;
                } else {
                    // After dot should be a maximum of maxDigitsAfterDecimal digits
                    if (newString.length() - dotPos - 1 > maxDigitsAfterDecimal) {
                        return "";
                    }

                    // Before dot should be a maximum of maxDigitsBeforeDecimal digits
                    if (dotPos > maxDigitsBeforeDecimal) {
                        return "";
                    }

                    return null;
                }
            }

            return "";
        }

        return "";
    }
}
