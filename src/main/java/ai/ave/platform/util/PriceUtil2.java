/*
 * Formats doubles as short price strings. formatPrice picks a magnitude suffix, either K through Y
 * in steps of a thousand or, when the app reports Chinese, 万 through 万兆 via formatPriceCN. It
 * divides the value down and passes the quotient to formatDecimal. formatDecimal truncates rather
 * than rounds, and for values between -1 and 1 with four or more zeros after the point it writes
 * the zero run as a count, as in 0.0{4}123. formatPriceByRate multiplies by PriceUtil.coverRate()
 * first.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveDexApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceUtil2 {
    /**
     * 格式化数字，保留指定的小数位数。
     *
     * @param value 要格式化的原始数字。
     * @param decimalPlaces 要保留的小数位数。
     * @return 格式化后的数字字符串。
     */
    public static String formatDecimal(double value, int decimalPlaces) {
        // 检查数值是否为无穷大或NaN，如果是则返回0.0
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            // Infinite and NaN inputs return the text 0.0.
            return Double.valueOf(0.0).toString();
        }

        // Going through String.valueOf and BigDecimal.toPlainString expands scientific notation,
        // so 1.23E-5 becomes 0.0000123 and the digit scan below sees literal zeros.
        String strVal = new BigDecimal(String.valueOf(value)).toPlainString();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);

        DecimalFormat df;
        // Magnitudes above 1 get thousands grouping and up to decimalPlaces digits, cut with
        // RoundingMode.DOWN. With 2 places the pattern is #,###.## and 1234.567 gives 1,234.56;
        // with 0 places no point is added. Exactly 1 and -1 take the small-value path.
        if (Double.parseDouble(strVal) > 1 || Double.parseDouble(strVal) < -1) {
            StringBuilder decimalPattern = new StringBuilder("#,###");
            for (int i = 0; i < decimalPlaces; i++) {
                if (i == 0) {
                    decimalPattern.append(".");
                }
                decimalPattern.append("#");
            }
            df = new DecimalFormat(decimalPattern.toString(), symbols);
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(Double.parseDouble(strVal));
        }

        char[] chars = strVal.toCharArray();
        int dotIndex = 0, zeroIndex = 0;
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if (aChar == '.') {
                dotIndex = i;
            } else if (dotIndex > 0) {
                if (aChar == '0') {
                    zeroIndex = i;
                } else {
                    break;
                }
            }
        }
        // Counts the zeros right after the point: for 0.0000123 the dot is at 1 and the last
        // leading zero at 5, giving 4. If the first fractional digit is non-zero, zeroIndex stays
        // 0 and the count is negative, which falls into the short pattern.
        int numberOfZeros = zeroIndex - dotIndex;

        if (numberOfZeros < 4) {
            StringBuilder decimalPattern = new StringBuilder("#.###");
            // Below 0.1 the pattern gains one # per leading zero, so 0.00456 (two zeros) uses
            // #.##### and keeps 0.00456. decimalPlaces is not used on this path.
            if (Double.parseDouble(strVal) < 0.1 && strVal.length() > 5) {
                for (int i = 0; i < numberOfZeros; i++) {
                    decimalPattern.append("#");
                }
            }
            df = new DecimalFormat(decimalPattern.toString(), symbols);
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(Double.parseDouble(strVal));
        } else {
            // Replaces the zero run with 0{n}, so 0.0000123 becomes 0. plus 0{4} plus 123, giving
            // 0.0{4}123.
            String replacementString = strVal.substring(dotIndex + 1, zeroIndex + 1);
            String zeroPattern = "0{" + numberOfZeros + "}";
            String result = strVal.substring(0, dotIndex + 1) + zeroPattern
                    + strVal.substring(dotIndex + 1 + replacementString.length());
            int closeBraceIndex = result.indexOf("}");
            String fractionalPart = result.substring(closeBraceIndex);
            // Keeps at most three digits after the brace, cutting rather than rounding, so
            // 0.0{4}12345 becomes 0.0{4}123.
            if(fractionalPart.length()>4){
                result = result.substring(0, closeBraceIndex+4);
            }

            return result;
        }
    }




    public static String formatPrice(double price) {
        return formatPrice(price, 2);
    }

    public static String formatPriceByRate(double price) {
        return formatPriceByRate(price, 2);
    }

    public static String formatPriceCN(double price, int decimal) {
        // The thresholds are strict, so exactly 10^4 stays unscaled. With decimal 2, 123456
        // becomes 12.3456 and prints as 12.34万.
        if (Math.abs(price) > Math.pow(10, 20)) {
            return formatDecimal(price / Math.pow(10, 20), decimal) + "万兆";
        } else if (Math.abs(price) > Math.pow(10, 16)) {
            return formatDecimal(price / Math.pow(10, 16), decimal) + "兆";
        } else if (Math.abs(price) > Math.pow(10, 12)) {
            return formatDecimal(price / Math.pow(10, 12), decimal) + "万亿";
        } else if (Math.abs(price) > Math.pow(10, 8)) {
            return formatDecimal(price / Math.pow(10, 8), decimal) + "亿";
        } else if (Math.abs(price) > Math.pow(10, 4)) {
            return formatDecimal(price / Math.pow(10, 4), decimal) + "万";
        } else {
            return formatDecimal(price, decimal);
        }
    }

    public static String formatPrice(double price, int decimal) {
        if (AveAppUtils.isChinese(AveDexApplication.instance)) {
            return formatPriceCN(price, decimal);
        }
        String result = "";
        // Values up to 1000 in magnitude get no suffix. 2,500,000 takes the M branch and prints as
        // 2.5M.
        if (Math.abs(price) <= Math.pow(10, 3)) {
            return formatDecimal(price, decimal);
        } else if (Math.abs(price) > Math.pow(10, 24)) {
            result = formatDecimal(price / Math.pow(10, 24), decimal) + "Y";
        } else if (Math.abs(price) > Math.pow(10, 21)) {
            result = formatDecimal(price / Math.pow(10, 21), decimal) + "Z";
        } else if (Math.abs(price) > Math.pow(10, 18)) {
            result = formatDecimal(price / Math.pow(10, 18), decimal) + "E";
        } else if (Math.abs(price) > Math.pow(10, 15)) {
            result = formatDecimal(price / Math.pow(10, 15), decimal) + "P";
        } else if (Math.abs(price) > Math.pow(10, 12)) {
            result = formatDecimal(price / Math.pow(10, 12), decimal) + "T";
        } else if (Math.abs(price) > Math.pow(10, 9)) {
            result = formatDecimal(price / Math.pow(10, 9), decimal) + "B";
        } else if (Math.abs(price) > Math.pow(10, 6)) {
            result = formatDecimal(price / Math.pow(10, 6), decimal) + "M";
        } else if (Math.abs(price) > Math.pow(10, 3)) {
            result = formatDecimal(price / Math.pow(10, 3), decimal) + "K";
        } else {
            return formatDecimal(price, decimal);
        }
        return result;
    }

    public static String formatPriceByRate(double price, int decimal) {

        return formatPrice(price * PriceUtil.coverRate(), decimal);
    }

}
