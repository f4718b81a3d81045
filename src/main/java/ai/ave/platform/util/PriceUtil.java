/*
 * Turns doubles into display strings for prices, volumes and percentages, and offers
 * BigDecimal-backed arithmetic helpers. Most price entry points may multiply by the shared static
 * rate, pick a decimal count with applyDecimalRules, then choose a magnitude suffix (K, M, B, T,
 * P, E, Z, Y, or Chinese 万/亿 units when AveAppUtils reports a Chinese locale) and pass the scaled
 * value to formatPriceCompressedZeros or formatPriceAdaptive. Both of those render tiny fractions
 * with a 0{n} marker standing for a run of n zeros after the point. The rate, currency name and
 * symbol are mutable statics set by initCurrentUnit from shared preferences or by
 * updateCurrentUnit, so they should be loaded before any converting formatter runs; until then the
 * 1.0, USD and $ defaults apply.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.model.CurrencyUnitInfo;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Price, volume and currency formatting helpers.
 */
public class PriceUtil {
    /**
     * Multiplier applied when a formatter is asked to convert; 1.0 leaves values unchanged.
     * Overwritten by initCurrentUnit and updateCurrentUnit and read through coverRate().
     */
    public static double coverRate = 1.0;
    /**
     * formatPriceCNForMainCoin compares this, through getCurrencySymbol, with "$" to decide
     * whether the 万 unit is used.
     */
    public static String currencySymbol = "$";
    public static String currencyName = "USD";

    /**
     * @param scale         保留小数位
     * @param showScale     为true时不补0，否则补足scale位小数
     * @param isGroupUsed   千位是否加逗号分隔
     */
    public static String formatBigDecimal(BigDecimal value, boolean showScale, int scale, boolean isGroupUsed) {
        // Precision minus scale is the count of integer digits, or minus the count of zeros right
        // after the point for pure fractions: 0.00012 has precision 2 and scale 5, giving -3, so a
        // requested scale of 3 grows to 6 and three significant digits survive.
        int valueScale = value.precision() - value.scale();
        if (valueScale < 0) {
            scale += Math.abs(valueScale);
        }
        // Truncates instead of rounding, so the DecimalFormat below, capped at the same digit
        // count, never rounds the value up.
        BigDecimal scaledValue = value.setScale(scale, RoundingMode.DOWN);  //保留scale 位小数
        DecimalFormat format = new DecimalFormat();
        if (showScale) {
            format.setMinimumFractionDigits(0);
        } else {
            format.setMinimumFractionDigits(scale);
        }
        format.setMaximumFractionDigits(scale);
        // US symbols fix "." as the decimal point and "," as the grouping mark whatever the device
        // locale.
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        format.setDecimalFormatSymbols(decimalFormatSymbols);
        format.setGroupingUsed(isGroupUsed);// 逗号
        String result = format.format(scaledValue);   //不足scale位小数补0
        // Collapses a zero padded to two to five places, such as 0.000, into a bare "0".
        if (isMatchingZeroPattern(result)) {
            return "0";
        }
        return result;
    }

    /**
     * The whole string must match, so "0.00" through "0.00000" qualify while "0", "0.0" or "0.001"
     * do not.
     */
    public static boolean isMatchingZeroPattern(String input) {
        String pattern = "0\\.00(0{0,3})"; // 匹配0.00后面接0到3个0
        return input.matches(pattern);
    }

    /**
     * @param value 需要返回的数据
     * @param scale 保留有效数字位数
     * @des 处理科学计数问题
     */
    public static String withoutScientificCountingMethod(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value, then MathContext(scale) rounds
        // HALF_UP to scale significant digits: 1234567.0 with scale 3 becomes 1.23E+6 and prints
        // as 1230000. A scale of 0 means unlimited precision, so the full binary expansion comes
        // back.
        BigDecimal bd = new BigDecimal(value);
        return bd.divide(BigDecimal.ONE, new MathContext(scale)).toPlainString();
    }

    /**
     * The precision argument acts only as a zero/non-zero switch, because applyDecimalRules
     * replaces it. Branches are checked from the largest unit down, so 3.2e12 stops at T and
     * prints 3.2T; the divided value keeps the precision chosen for the undivided one, which is 2
     * whenever a suffix applies.
     */
    public static String formatPriceWithUnit(double p, int precision, boolean multiplyRate) {
        if (multiplyRate) {
            p = p * coverRate();
        }
        precision = applyDecimalRules(p, precision);
        // Chinese locales go to formatPriceCN, whose units start at 1e8 and which never adds a
        // Latin suffix.
        if (AveAppUtils.isChinese(AveDexApplication.instance)) {
            return formatPriceCN(p, precision);
        } else if (Math.abs(p) >= Math.pow(10, 24)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 24), precision) + "Y";
        } else if (Math.abs(p) >= Math.pow(10, 21)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 21), precision) + "Z";
        } else if (Math.abs(p) >= Math.pow(10, 18)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 18), precision) + "E";
        } else if (Math.abs(p) >= Math.pow(10, 15)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 15), precision) + "P";
        } else if (Math.abs(p) >= Math.pow(10, 12)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 12), precision) + "T";
        } else if (Math.abs(p) >= Math.pow(10, 9)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 9), precision) + "B";
        } else if (Math.abs(p) >= Math.pow(10, 6)) {
            return formatPriceCompressedZeros(p / Math.pow(10, 6), precision) + "M";
        } else {
            return formatPriceCompressedZeros(p, precision);
        }
    }

    public static String formatPriceCompressedZeros(double value, int precision) {

        // NaN and infinities print as "0.0", the text of Double.valueOf(0).
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return (Double.valueOf(0)).toString();
        }
        String result = "0";
        // Built from String.valueOf so the BigDecimal holds the short decimal text of the double,
        // not its binary expansion; toPlainString then expands forms such as 1.2345E-6 to
        // 0.0000012345.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
        String plain = bigDecimal.toPlainString();
        //绝对值大于1时按千位分隔格式化，否则压缩小数点后的前导零
        if (Double.parseDouble(plain) > 1 || Double.parseDouble(plain) < -1) {
            // Only magnitudes strictly above 1 come here; exactly 1 and -1 take the fraction path.
            // Digits are truncated to precision with trailing zeros dropped, so 1234.5678 with
            // precision 2 gives 1,234.56.
            result = formatBigDecimal(bigDecimal, true, precision, true);
        } else {

            // True for negative text, which moves the decimal point from index 1 to index 2, so
            // poiit ends as the index of '.'; the integer part here is always a single digit.
            boolean hasPlus = plain.startsWith("-");
            int poiit = 1;
            if (hasPlus) {
                poiit = 2;
            }
            // Scans the zero run right after the point; zeroEndIndex ends on its last zero, or
            // stays 0 when the first fraction digit is non-zero, which makes preposition negative.
            int postion = poiit + 1, zeroEndIndex = 0;
            while (postion < plain.length() && plain.charAt(postion) == '0') {
                zeroEndIndex = postion;
                postion++;
            }
            // Count of zeros between the point and the first significant digit: for 0.0000012345
            // the zeros sit at indices 2 to 6, so 6 - 1 = 5.
            int preposition = zeroEndIndex - poiit;
            /*如果第一个不为0的数前的0的个数小于4则不进行缩短计算*/
            if (preposition < 4) {
                // Short runs go through formatBigDecimal with padding, whose scale widening keeps
                // precision digits after the zeros: 0.0123 with precision 3 prints 0.0123.
                result = formatBigDecimal(bigDecimal, false, precision, false);
            } else {
                // zeroStr is exactly the run of n zeros; replaceFirst treats it as a regex, and
                // its first match is that run because the integer part is a single zero.
                String zeroStr = plain.substring(poiit + 1, zeroEndIndex + 1);
                // Gives text such as 0.0{5}12345, the marker standing for five zeros.
                result = plain.replaceFirst(zeroStr, "0{" + preposition + "}");
                int zeroEndNum = result.indexOf("}");
                // Keeps precision digits after the closing brace: with precision 3, '}' sits at
                // index 5, endNum is 9 and the result is 0.0{5}123.
                int endNum = Math.min(precision + zeroEndNum + 1, result.length());
                String specialLastNum = result.substring(zeroEndNum);
                // Cutting happens only when more than three digits follow the brace, so a shorter
                // tail stays whole even under a smaller precision.
                if (specialLastNum.length() > 4) {
                    result = result.substring(0, endNum);
                }

            }

        }
        return result;
    }

    /**
     * Every converting formatter reads the rate at call time, so a later updateCurrentUnit changes
     * output from then on.
     */
    public static double coverRate() {
        return coverRate;
    }

    /**
     * Builds a pattern such as #,###.## for precision 2 and truncates, so 1234.5678 gives
     * 1,234.56; zero or negative precision leaves #,### and a truncated integer.
     */
    public static String formatDecimal(double p, int precision) {
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        StringBuilder stringBuilder = new StringBuilder("#,###");
        if (precision > 0) {
            for (int i = 0; i < precision; i++) {
                if (i == 0) {
                    stringBuilder.append(".#");
                } else {
                    stringBuilder.append("#");
                }
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(stringBuilder.toString(), decimalFormatSymbols);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(p);
    }

    /**
     * The 4 only marks the precision as non-zero; applyDecimalRules turns it into 2 or 3.
     */
    public static String formatPrice(double p) {
        return formatPriceWithUnit(p, 4, false);
    }

    /**
     * Converts with the shared rate; the 2 likewise only marks a non-zero precision.
     */
    public static String formatPriceByRate(double usd) {
        return formatPriceWithUnit(usd, 2, true);
    }

    public static String formatPriceByRate2(double usd, int precision) {
        return formatPriceWithUnit(usd, precision, true);
    }

    public static String formatPriceByRateForHomePrimaryToken(double usd, int precision, boolean useExchange, boolean useUnit) {
        if (useExchange) {
            usd = usd * coverRate();
        }
        // The incoming precision is overwritten with 1, so the caller's value never reaches the
        // formatters.
        precision = 1;
        // With useUnit, a Chinese locale uses formatPriceCNForMainCoin and others get a Latin
        // suffix from 1e6 up; smaller values, or any value when useUnit is false, fall to
        // formatPriceCompressedZeros.
        if (useUnit) {
            if (AveAppUtils.isChinese(AveDexApplication.instance)) {
                return formatPriceCNForMainCoin(usd, precision);
            } else if (Math.abs(usd) >= Math.pow(10, 24)) {
                return formatPriceAdaptive(usd / Math.pow(10, 24), precision) + "Y";
            } else if (Math.abs(usd) >= Math.pow(10, 21)) {
                return formatPriceAdaptive(usd / Math.pow(10, 21), precision) + "Z";
            } else if (Math.abs(usd) >= Math.pow(10, 18)) {
                return formatPriceAdaptive(usd / Math.pow(10, 18), precision) + "E";
            } else if (Math.abs(usd) >= Math.pow(10, 15)) {
                return formatPriceAdaptive(usd / Math.pow(10, 15), precision) + "P";
            } else if (Math.abs(usd) >= Math.pow(10, 12)) {
                return formatPriceAdaptive(usd / Math.pow(10, 12), precision) + "T";
            } else if (Math.abs(usd) >= Math.pow(10, 9)) {
                return formatPriceAdaptive(usd / Math.pow(10, 9), precision) + "B";
            } else if (Math.abs(usd) >= Math.pow(10, 6)) {
                return formatPriceAdaptive(usd / Math.pow(10, 6), precision) + "M";
            }
        }
        return formatPriceCompressedZeros(usd, precision);


    }

    /**
     * Chinese units stack 亿 (1e8) and 万 (1e4): 1e12 is 万亿 and 1e20 万亿亿. Below 1e8 no unit is
     * added, so 5,000,000 prints in full.
     */
    public static String formatPriceCN(double p, int precision) {
        if (Math.abs(p) >= Math.pow(10, 24)/*亿亿亿*/) {
            return formatPriceCompressedZeros(p / Math.pow(10, 24), precision) + "亿亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 20)/*万亿亿*/) {
            return formatPriceCompressedZeros(p / Math.pow(10, 20), precision) + "万亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 16)/*亿亿*/) {
            return formatPriceCompressedZeros(p / Math.pow(10, 16), precision) + "亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 12)/*万亿*/) {
            return formatPriceCompressedZeros(p / Math.pow(10, 12), precision) + "万亿";
        } else if (Math.abs(p) >= Math.pow(10, 8)/*亿*/) {
            return formatPriceCompressedZeros(p / Math.pow(10, 8), precision) + "亿";
        } else {
            return formatPriceCompressedZeros(p, precision);
        }
    }

    /**
     * Adds the 万 step from 1e4 and formats through formatPriceAdaptive: 56789 with precision 2
     * becomes 5.67万.
     */
    public static String formatPriceCN2(double p, int precision) {
        if (Math.abs(p) >= Math.pow(10, 24)/*亿亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 24), precision) + "亿亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 20)/*万亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 20), precision) + "万亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 16)/*亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 16), precision) + "亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 12)/*万亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 12), precision) + "万亿";
        } else if (Math.abs(p) >= Math.pow(10, 8)/*亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 8), precision) + "亿";
        } else if (Math.abs(p) >= Math.pow(10, 4)/*万*/) {
            return formatPriceAdaptive(p / Math.pow(10, 4), precision) + "万";
        } else {
            return formatPriceAdaptive(p, precision);
        }
    }

    /**
     * Same ladder as formatPriceCN2, except 万 is used only when the active symbol is not "$"; with
     * the dollar symbol, values under 1e8 print without a unit.
     */
    public static String formatPriceCNForMainCoin(double p, int precision) {
        if (Math.abs(p) >= Math.pow(10, 24)/*亿亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 24), precision) + "亿亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 20)/*万亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 20), precision) + "万亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 16)/*亿亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 16), precision) + "亿亿";
        } else if (Math.abs(p) >= Math.pow(10, 12)/*万亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 12), precision) + "万亿";
        } else if (Math.abs(p) >= Math.pow(10, 8)/*亿*/) {
            return formatPriceAdaptive(p / Math.pow(10, 8), precision) + "亿";
        } else if (!getCurrencySymbol().equals("$") && Math.abs(p) >= Math.pow(10, 4)/*万*/) {
            return formatPriceAdaptive(p / Math.pow(10, 4), precision) + "万";
        } else {
            return formatPriceAdaptive(p, precision);
        }
    }


    public static String formatPriceChange(double price) {
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        // Truncates to two decimals and prefixes "+" only for strictly positive input; zero and
        // negatives rely on the formatter's own sign. Example: 3.456 gives +3.45%.
        String priceStr = price > 0 ? "+" + decimalFormat.format(price) : String.valueOf(decimalFormat.format(price));
        return priceStr + "%";
    }

    public static String formatPriceForKlineLabelValues(double p, int precision, boolean useExchange, boolean useUnit) {
        if (useExchange) {
            p = p * coverRate();
        }
        precision = applyDecimalRules(p, precision);
        // The stored int picks the Chinese style: 0 means formatPriceCN, without 万 and with
        // compressed-zero digits; any other value means formatPriceCN2.
        int kline_price_label = SharedPreferenceUtils.getInstance(AveDexApplication.instance).getInt("kline_price_label");
        if (useUnit) {
            if (AveAppUtils.isChinese(AveDexApplication.instance)) {
                if (kline_price_label == 0) {
                    return formatPriceCN(p, precision);

                } else {
                    return formatPriceCN2(p, precision);
                }
            } else if (Math.abs(p) >= Math.pow(10, 24)) {
                return formatPriceAdaptive(p / Math.pow(10, 24), precision) + "Y";
            } else if (Math.abs(p) >= Math.pow(10, 21)) {
                return formatPriceAdaptive(p / Math.pow(10, 21), precision) + "Z";
            } else if (Math.abs(p) >= Math.pow(10, 18)) {
                return formatPriceAdaptive(p / Math.pow(10, 18), precision) + "E";
            } else if (Math.abs(p) >= Math.pow(10, 15)) {
                return formatPriceAdaptive(p / Math.pow(10, 15), precision) + "P";
            } else if (Math.abs(p) >= Math.pow(10, 12)) {
                return formatPriceAdaptive(p / Math.pow(10, 12), precision) + "T";
            } else if (Math.abs(p) >= Math.pow(10, 9)) {
                return formatPriceAdaptive(p / Math.pow(10, 9), precision) + "B";
            } else if (Math.abs(p) >= Math.pow(10, 6)) {
                return formatPriceAdaptive(p / Math.pow(10, 6), precision) + "M";
            }
        }
        // Reached when useUnit is false or a non-Chinese value is under 1e6; Latin suffixes above
        // go through formatPriceAdaptive.
        return formatPriceCompressedZeros(p, precision);

    }

    public static String formatRatio(double ratio, int precision) {
        String format = "." + precision + "f";
        // Scales a fraction to percent without adding a sign or %: 0.1234 with precision 1 gives
        // 12.3, and Locale.US keeps the dot separator.
        return String.format(Locale.US, "%" + format, ratio * 100);
    }

    public static String formatVol(double v) {
        // Uses the three-argument formatPriceByRate2 without conversion, so Chinese locales get
        // formatPriceCN2 with 万 and others Latin suffixes, all through formatPriceAdaptive.
        return formatPriceByRate2(v, 2, false);
    }


    public static String formatVol(double v, int precision) {
        // Uses the three-argument formatPriceByRate, whose Chinese branch is formatPriceCN rather
        // than formatPriceCN2.
        return formatPriceByRate(v, precision, false);
    }

    public static String formatVolNum(double vol) {
        // Splits into 万/亿 before formatting; the bounds are inclusive on the smaller unit, so
        // exactly 10000 prints without 万 and 100000000 prints as 10,000万.
        if (vol <= 10000) {//一万以内显示
            return formatVol(vol, 2);
        } else if (vol <= 100000000) {
            return formatVol(vol / 10000, 2) + "万";
        } else {
            return formatVol(vol / 100000000, 2) + "亿";
        }
    }

    public static String getCurrencyName() {
        // A null or empty field falls back to the default, so callers always get non-empty text.
        if (!TextUtils.isEmpty(currencyName)) {
            return currencyName;
        } else {
            return "USD";
        }
    }

    public static String getCurrencySymbol() {
        if (!TextUtils.isEmpty(currencySymbol)) {
            return currencySymbol;
        } else {
            return "$";
        }
    }

    /**
     * Strictly positive values get the rise colour; zero shares the fall colour with negatives.
     */
    public static int getPriceChangeColor(Context context, double price) {
        return price > 0 ? AveAppUtils.getRiseColor(context) :
                AveAppUtils.getFallColor(context);
    }

    public static void initCurrentUnit() {
        String currencyUnit = SharedPreferenceUtils.getInstance(AveDexApplication.instance).getString("currency_unit");
        if (!TextUtils.isEmpty(currencyUnit)) {
            // The stored text is name|rate|symbol split on a literal pipe, e.g. EUR|0.92|€. Fields
            // change only with at least three parts and non-empty rate and symbol; an empty name
            // is accepted and read back as USD. A rate that is not a number makes parseDouble
            // throw NumberFormatException to the caller.
            String[] strings = currencyUnit.split("\\|");
            if (strings != null && strings.length > 2 && !TextUtils.isEmpty(strings[1]) && !TextUtils.isEmpty(strings[2])) {
                currencyName = strings[0];
                coverRate = Double.parseDouble(strings[1]);
                currencySymbol = strings[2];
            }
        }

    }

    /**
     * @Title: updateCurrentUnit
     * @Description: 内存变量中更新货币信息
     */
    public static void updateCurrentUnit(CurrencyUnitInfo.UnitInfo info) {
        // Name and symbol must be non-empty; code_rate is taken as given, and the three fields are
        // written together or none is.
        if (info == null || TextUtils.isEmpty(info.code_chart) || TextUtils.isEmpty(info.code_name)) {
            return;
        }
        currencyName = info.code_name;
        coverRate = info.code_rate;
        currencySymbol = info.code_chart;
    }

    public static int applyDecimalRules(double p, int precision) {
        // Zero is kept so callers can still ask for whole numbers.
        if (precision == 0) {
            return 0;
        }
        // >=10 保留两位
        if (p >= 10 || p <= -10) {
            return 2;
        }

        // <10 保留三位
        if (p < 1 && p > -1 || p >= 1 || p <= -1) {
            // This holds for every non-NaN value, so anything under 10 in magnitude gets 3 (9.99
            // gives 3, 10 gives 2); only NaN reaches the 0 below.
            return 3;
        }

        return 0;
    }

    public static String toDivideToString(double d1, double d2) {
        // Converting through String.valueOf treats 0.1 as exactly 0.1 rather than its binary
        // approximation.
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // divide without a MathContext throws ArithmeticException for a non-terminating quotient
        // such as 1/3 or a zero divisor; 1/4 gives 0.25, with padding zeros stripped.
        return b1.divide(b2).stripTrailingZeros().toPlainString();
    }

    public static BigDecimal toDivideToBigDecimal(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // Same exact-quotient rule: a non-terminating result throws ArithmeticException.
        return b1.divide(b2);
    }

    public static double toDivideWithBigDecimal(double d1, double d2, int size) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // ROUND_UP moves away from zero at the size-th decimal, so 1/3 with size 2 gives 0.34 and
        // -1/3 gives -0.34.
        return b1.divide(b2, size, BigDecimal.ROUND_UP).doubleValue();
    }


    public static double toAddWithBigDecimal(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // Adding decimal texts avoids binary drift: 0.1 + 0.2 gives 0.3 here, where double
        // addition gives 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    public static double toAddWithBigDecimal(double d1, double d2, int size) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // Rounds HALF_UP to size decimals before returning to double: 1.005 + 0 with size 2 gives
        // 1.01.
        return b1.add(b2).setScale(size, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double toSubtractWithBigDecimal(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // 0.3 - 0.1 gives 0.2 here, rather than the 0.19999999999999998 of double subtraction.
        return b1.subtract(b2).doubleValue();
    }

    public static double toSubtractWithBigDecimal(double d1, double d2, int size) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        return b1.subtract(b2).setScale(size, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double toMultiplyWithBigDecimal(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        // 1.1 * 3 gives 3.3 here, against 3.3000000000000003 with doubles.
        return b1.multiply(b2).doubleValue();
    }

    public static double toMultiplyWithBigDecimal(double d1, double d2, int size) {
        BigDecimal b1 = new BigDecimal(String.valueOf(d1));
        BigDecimal b2 = new BigDecimal(String.valueOf(d2));
        return b1.multiply(b2).setScale(size, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 将double类型的值转换成不带科学计数法的字符串
     */
    public static String showPlainString(double src) {
        // The trailing zero from the double's text survives: 1.0E-7 prints as 0.00000010.
        return new BigDecimal(String.valueOf(src)).toPlainString();
    }

    /**
     * @param str 要展示的数量
     * @param p   小数位
     */
    public static String showPlainStringScale(String str, int p) {
        // str must be a valid BigDecimal literal or the constructor throws NumberFormatException;
        // rounding is HALF_UP, so "2.345" with p 2 gives 2.35.
        BigDecimal bigDecimal = new BigDecimal(str);
        return bigDecimal.setScale(p, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * @param p    要保留几位有效数据
     * @param type 小数点模式
     * @des 保留有效数字
     */
    public static String toPlainString(double num, int p, RoundingMode type) {
        // Rounds the exact binary value of num to p significant digits with the given mode: 0.1
        // with p 3 and HALF_UP gives 0.100, while 0.29 with p 1 and FLOOR gives 0.2.
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.divide(BigDecimal.ONE, new MathContext(p, type)).toPlainString();
    }

    public static String formatPriceAdaptive(double p, int precision) {
        // Magnitudes above 1 are grouped and truncated to precision decimals; smaller ones follow
        // a fixed rule instead of precision, keeping three decimals plus one per leading zero, or
        // a 0{n} marker with three digits once the zero run reaches four.
        String result = "0";
        if (Double.isInfinite(p) || Double.isNaN(p)) {
            return (Double.valueOf(0)).toString();
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(p));
        String plain = bigDecimal.toPlainString();
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        // 1234.5678 with precision 2 uses #,###.## and truncates to 1,234.56; precision 0 leaves
        // #,### and an integer.
        if (Double.parseDouble(plain) > 1 || Double.parseDouble(plain) < -1) {
            StringBuilder stringBuilder = new StringBuilder("#,###");
            for (int i = 0; i < precision; i++) {
                if (i == 0) {
                    stringBuilder.append(".");
                }
                stringBuilder.append("#");
            }
            DecimalFormat decimalFormat = new DecimalFormat(stringBuilder.toString(), decimalFormatSymbols);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(Double.parseDouble(plain));
        } else {
            // One pass over the text: decimalPosition records the '.', and after it postionzero
            // follows each consecutive zero until the first non-zero digit stops the scan. Before
            // the point both stay 0, which also skips a leading '-' and the integer 0.
            int decimalPosition = 0, postionzero = 0;
            for (int i = 0; i < plain.toCharArray().length; i++) {
                if (plain.toCharArray()[i] == '.') {
                    decimalPosition = i;
                    continue;
                }
                if (decimalPosition > 0) {
                    if (plain.toCharArray()[i] == '0') {
                        postionzero = i;
                        continue;
                    }
                    break;
                }
            }
            //小数位的零的个数
            int preposition = postionzero - decimalPosition;
            // For 0.5 no zero follows the point, postionzero stays 0 and preposition is negative,
            // which also lands here.
            if (preposition < 4) {
                StringBuilder stringBuilder = new StringBuilder("#.###");
                // Values under 0.1 with long text get one extra decimal per leading zero so three
                // significant digits remain: 0.0012345 has two leading zeros, the pattern becomes
                // #.##### and truncation keeps the digits 00123.
                if (Double.parseDouble(plain) < 0.1 && plain.length() > 5) {
                    for (int i = 0; i < preposition; i++) {
                        stringBuilder.append("#");
                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat(stringBuilder.toString(), decimalFormatSymbols);
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                return decimalFormat.format(Double.parseDouble(plain));
            } else {
                // zeroStr is the zero run; its first regex match in plain is that run, since the
                // integer part is a single 0.
                String zeroStr = plain.substring(decimalPosition + 1, postionzero + 1);
                result = plain.replaceFirst(zeroStr, "0{" + preposition + "}");
                int zeroEndNum = result.indexOf("}");
                String specialLastNum = result.substring(zeroEndNum);
                if (specialLastNum.length() > 4) {
                    // Unlike formatPriceCompressedZeros, precision is ignored: at most three
                    // digits follow the brace, so 0.0000012345 becomes 0.0{5}123.
                    result = result.substring(0, zeroEndNum + 4);
                }
            }
        }
        return result;
    }


    public static String formatPrice(double v, int precision) {
        return formatPriceWithUnit(v, precision, false);
    }

    /**
     * Same route as formatPriceByRate(double) with the caller's precision, which again matters
     * only when zero.
     */
    public static String formatPriceByRate(double v, int precision) {
        return formatPriceWithUnit(v, precision, true);
    }

    /**
     * Latin suffixes and the unsuffixed case use formatPriceAdaptive, while the Chinese branch
     * still goes through formatPriceCN and its compressed-zero rules.
     */
    public static String formatPriceByRate(double v, int precision, boolean useExchange) {
        if (useExchange) {
            v = v * coverRate();
        }
        precision = applyDecimalRules(v, precision);
        if (AveAppUtils.isChinese(AveDexApplication.instance)) {
            return formatPriceCN(v, precision);
        } else if (Math.abs(v) >= Math.pow(10, 24)) {
            return formatPriceAdaptive(v / Math.pow(10, 24), precision) + "Y";
        } else if (Math.abs(v) >= Math.pow(10, 21)) {
            return formatPriceAdaptive(v / Math.pow(10, 21), precision) + "Z";
        } else if (Math.abs(v) >= Math.pow(10, 18)) {
            return formatPriceAdaptive(v / Math.pow(10, 18), precision) + "E";
        } else if (Math.abs(v) >= Math.pow(10, 15)) {
            return formatPriceAdaptive(v / Math.pow(10, 15), precision) + "P";
        } else if (Math.abs(v) >= Math.pow(10, 12)) {
            return formatPriceAdaptive(v / Math.pow(10, 12), precision) + "T";
        } else if (Math.abs(v) >= Math.pow(10, 9)) {
            return formatPriceAdaptive(v / Math.pow(10, 9), precision) + "B";
        } else if (Math.abs(v) >= Math.pow(10, 6)) {
            return formatPriceAdaptive(v / Math.pow(10, 6), precision) + "M";
        } else {
            return formatPriceAdaptive(v, precision);
        }
    }


    /**
     * Chinese locales use formatPriceCN2, with 万; every other path, suffixed or not, uses
     * formatPriceAdaptive.
     */
    public static String formatPriceByRate2(double v, int precision, boolean useExchange) {
        if (useExchange) {
            v = v * coverRate();
        }
        precision = applyDecimalRules(v, precision);
        if (AveAppUtils.isChinese(AveDexApplication.instance)) {
            return formatPriceCN2(v, precision);
        } else if (Math.abs(v) >= Math.pow(10, 24)) {
            return formatPriceAdaptive(v / Math.pow(10, 24), precision) + "Y";
        } else if (Math.abs(v) >= Math.pow(10, 21)) {
            return formatPriceAdaptive(v / Math.pow(10, 21), precision) + "Z";
        } else if (Math.abs(v) >= Math.pow(10, 18)) {
            return formatPriceAdaptive(v / Math.pow(10, 18), precision) + "E";
        } else if (Math.abs(v) >= Math.pow(10, 15)) {
            return formatPriceAdaptive(v / Math.pow(10, 15), precision) + "P";
        } else if (Math.abs(v) >= Math.pow(10, 12)) {
            return formatPriceAdaptive(v / Math.pow(10, 12), precision) + "T";
        } else if (Math.abs(v) >= Math.pow(10, 9)) {
            return formatPriceAdaptive(v / Math.pow(10, 9), precision) + "B";
        } else if (Math.abs(v) >= Math.pow(10, 6)) {
            return formatPriceAdaptive(v / Math.pow(10, 6), precision) + "M";
        } else {
            return formatPriceAdaptive(v, precision);
        }
    }

    public static String formatPriceByRate2(double v, int precision, boolean useExchange, boolean useUnit) {
        // Passes showKUnit as false, so values between 1e3 and 1e6 stay unsuffixed.
        return formatPriceByRate2(v, precision, useExchange, useUnit, false);
    }

    /**
     * useUnit false skips every unit, Chinese ones included, and formats the converted value with
     * formatPriceCompressedZeros. With showKUnit, 2500 becomes 2.5K.
     */
    public static String formatPriceByRate2(double v, int precision, boolean useExchange, boolean useUnit, boolean showKUnit) {
        if (useExchange) {
            v = v * coverRate();
        }
        precision = applyDecimalRules(v, precision);
        if (useUnit) {
            if (AveAppUtils.isChinese(AveDexApplication.instance)) {
                return formatPriceCN2(v, precision);
            } else if (Math.abs(v) >= Math.pow(10, 24)) {
                return formatPriceAdaptive(v / Math.pow(10, 24), precision) + "Y";
            } else if (Math.abs(v) >= Math.pow(10, 21)) {
                return formatPriceAdaptive(v / Math.pow(10, 21), precision) + "Z";
            } else if (Math.abs(v) >= Math.pow(10, 18)) {
                return formatPriceAdaptive(v / Math.pow(10, 18), precision) + "E";
            } else if (Math.abs(v) >= Math.pow(10, 15)) {
                return formatPriceAdaptive(v / Math.pow(10, 15), precision) + "P";
            } else if (Math.abs(v) >= Math.pow(10, 12)) {
                return formatPriceAdaptive(v / Math.pow(10, 12), precision) + "T";
            } else if (Math.abs(v) >= Math.pow(10, 9)) {
                return formatPriceAdaptive(v / Math.pow(10, 9), precision) + "B";
            } else if (Math.abs(v) >= Math.pow(10, 6)) {
                return formatPriceAdaptive(v / Math.pow(10, 6), precision) + "M";
            } else if (showKUnit && Math.abs(v) >= Math.pow(10, 3)) {
                return formatPriceAdaptive(v / Math.pow(10, 3), precision) + "K";
            }
        }
        return formatPriceCompressedZeros(v, precision);
    }

    public static String formatPriceByRate2(double v, int precision, boolean useExchange, boolean useUnit, boolean showKUnit, boolean newPrecision) {
        if (useExchange) {
            v = v * coverRate();
        }
        // Without newPrecision the caller's precision is used as given instead of becoming 2 or 3:
        // precision 4 on 0.123456 reaches formatPriceCompressedZeros unchanged and gives 0.1234.
        if (newPrecision) {
            precision = applyDecimalRules(v, precision);
        }
        if (useUnit) {
            if (AveAppUtils.isChinese(AveDexApplication.instance)) {
                return formatPriceCN2(v, precision);
            } else if (Math.abs(v) >= Math.pow(10, 24)) {
                return formatPriceAdaptive(v / Math.pow(10, 24), precision) + "Y";
            } else if (Math.abs(v) >= Math.pow(10, 21)) {
                return formatPriceAdaptive(v / Math.pow(10, 21), precision) + "Z";
            } else if (Math.abs(v) >= Math.pow(10, 18)) {
                return formatPriceAdaptive(v / Math.pow(10, 18), precision) + "E";
            } else if (Math.abs(v) >= Math.pow(10, 15)) {
                return formatPriceAdaptive(v / Math.pow(10, 15), precision) + "P";
            } else if (Math.abs(v) >= Math.pow(10, 12)) {
                return formatPriceAdaptive(v / Math.pow(10, 12), precision) + "T";
            } else if (Math.abs(v) >= Math.pow(10, 9)) {
                return formatPriceAdaptive(v / Math.pow(10, 9), precision) + "B";
            } else if (Math.abs(v) >= Math.pow(10, 6)) {
                return formatPriceAdaptive(v / Math.pow(10, 6), precision) + "M";
            } else if (showKUnit && Math.abs(v) >= Math.pow(10, 3)) {
                return formatPriceAdaptive(v / Math.pow(10, 3), precision) + "K";
            }
        }
        return formatPriceCompressedZeros(v, precision);
    }

}
