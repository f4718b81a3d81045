/*
 * Stateless helpers for display strings. The colored-text helpers reuse two shared rise and fall
 * spans, built once from the application instance when the class loads. The other helpers check,
 * decode, truncate, mask or split plain strings, and several of them treat "--" as a placeholder
 * for a missing value.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class AveStringUtils {

    /**
     * The colors are resolved only once, at class load, so a later change to the rise color
     * setting does not reach these two spans.
     */
    public final static ForegroundColorSpan riseColorSpan = new ForegroundColorSpan(Color.parseColor(AveAppUtils.getRiseColorStr(AveDexApplication.instance)));
    public final static ForegroundColorSpan fallColorSpan = new ForegroundColorSpan(Color.parseColor(AveAppUtils.getFallColorStr(AveDexApplication.instance)));

    /**
     * 在目标字符串中进行模糊匹配
     *
     * @param target  目标字符串
     * @param pattern 要匹配的模式字符串
     * @return 是否匹配成功
     */
    public static boolean fuzzyMatch(String target, String pattern) {
        target = target.toLowerCase();
        pattern = pattern.toLowerCase();
        // Each pattern character must appear in target in order, though not next to each other.
        // For target "bitcoin" and pattern "btn", b is found at 0, t at 2 and n at 6, so it
        // matches. An empty pattern always matches.
        int tIndex = 0;
        for (char p : pattern.toCharArray()) {
            tIndex = target.indexOf(p, tIndex);
            if (tIndex == -1) {
                return false;
            }
            // Moving past the found position stops one target character from serving two pattern
            // characters, so pattern "bb" fails on target "b".
            tIndex++;
        }
        return true;
    }

    // 生成一个彩色的字符串
    public static SpannableString generateColorfulString(Context context, String first, String last, String colorString) {
        boolean isRed = AveAppUtils.isRiseRed(context);

        // For first "1.2", colorString "/" and last "3.4", the text is "1.2/3.4" and the index is
        // 3. The head span covers 0..3, and after the increment below the tail covers 4..7, so the
        // separator stays uncolored.
        int colorStartIndex = (first + colorString + last).indexOf(colorString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light));

        // 创建 Spannable
        SpannableString spannable = new SpannableString(first + colorString + last);

        // 添加前半部分的颜色
        if ("--".equals(first)) {
            spannable.setSpan(colorSpan, 0, colorStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The head and tail always get opposite colors, and which one gets the rise color
            // depends on isRiseRed.
            ForegroundColorSpan span = isRed ? fallColorSpan : riseColorSpan;
            spannable.setSpan(span, 0, colorStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 添加后半部分的颜色
        if ("--".equals(last)) {
            // Skipping a single character past the separator start assumes colorString is one
            // character long.
            colorStartIndex++;
            ForegroundColorSpan tailColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_gray_light));
            spannable.setSpan(tailColorSpan, colorStartIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            colorStartIndex++;
            ForegroundColorSpan span = isRed ? riseColorSpan : fallColorSpan;
            spannable.setSpan(span, colorStartIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static boolean hasValue(String value) {
        // Null, empty and the "--" placeholder all count as having no value.
        return !(TextUtils.isEmpty(value)
                || "--".equals(value));
    }

    public static String hex2String(String hex) {
        if (!TextUtils.isEmpty(hex)) {
            // Only a lowercase "0x" prefix is stripped.
            if (hex.startsWith("0x")) {
                hex = hex.substring(2);
            }
            // The integer division drops an odd trailing digit. If a pair fails to parse, its byte
            // stays zero and the loop goes on.
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                try {
                    int value =
                            Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16) & 0xFF;
                    bytes[i] = (byte) value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The method returns an empty string for empty input or if UTF-8 decoding throws.
                return new String(bytes, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean isDouble(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        try {
            // Anything Double.parseDouble accepts counts as a double, including "NaN", "Infinity",
            // exponent forms like "1e3" and surrounding whitespace.
            Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static boolean isEmailAddressValid(String str) {
        // The address needs a local part, an @, a domain, and a final dot followed by two or more
        // letters. Null input throws.
        return str.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
    }

    /**
     * 对长字符串进行限定长度的展示，防止溢出环绕，省略的部分用 .. 代替。
     *
     * @param string    要限定的字符串。
     * @param maxLength 限定的最大长度。
     * @return 处理后的限定字符串。
     */
    public static String limitStringLength(String string, int maxLength) {
        if (string == null || maxLength <= 0) {
            return "";
        }

        if (string.length() <= maxLength) {
            return string;
        }

        // 因为省略的部分用 .. 代替
        int omitLength = maxLength - 2;
        // For "abcdefghij" with maxLength 7: omitLength is 5 and halfOmitLength is 2, giving head
        // "ab" and tail "hij", so the result is "ab..hij" at 7 characters.
        int halfOmitLength = omitLength / 2;

        // With a maxLength of 1 or 2 there is no room for "..", so the head is cut off plainly.
        if (maxLength <= 2) {
            return string.substring(0, maxLength);
        }

        // When omitLength is odd, the tail keeps the larger share.
        return string.substring(0, halfOmitLength)
                + ".."
                + string.substring(string.length() - (omitLength - halfOmitLength));
    }

    /**
     * 对指定长度的字符串进行部分展示，将中间部分省略为 ...
     *
     * @param str               要展示的字符串。
     * @param headDisplayNum    展示头部字符的数量。
     * @param trailingDispalyNum 展示尾部字符的数量。
     * @return 处理后的显示字符串。
     */
    public static String maskMiddle(String str, int headDisplayNum, int trailingDispalyNum) {
        // A length exactly equal to head plus tail passes and returns the whole string with "..."
        // inserted, e.g. "abcdef" with 2 and 2 gives "ab...ef".
        if (str == null || str.length() < headDisplayNum + trailingDispalyNum) {
            throw new IllegalArgumentException("字符串长度必须至少为 " + (headDisplayNum + trailingDispalyNum));
        }

        String start = str.substring(0, headDisplayNum);
        String end = str.substring(str.length() - trailingDispalyNum);

        return start + "..." + end;
    }

    public static String parseHost(String urlString) {
        if (TextUtils.isEmpty(urlString))
            return "";
        // Uri.getHost returns null for a string with no authority part, such as a bare word, so
        // the result can be null even though empty input is guarded.
        return Uri.parse(urlString).getHost();
    }

    public static String[] splitTokenAndChainFromTail(String str, String replace) {
        String[] array = new String[]{"", ""};
        // An empty replace also produces the two empty parts.
        if (TextUtils.isEmpty(str)
                || TextUtils.isEmpty(replace))
            return array;

        // The split happens at the last hyphen, so "a-b-bsc" gives "a-b" and "bsc". With no
        // hyphen, both parts stay empty.
        int index = str.lastIndexOf("-");
        if (index != -1) {
            array[0] = str.substring(0, index);
            array[1] = str.substring(index + 1);
        }
        return array;
    }

    public static SpannableString styleMiddleDot(Context context, String moneyTxt, int spaceDp, int dotColorId) {
        // Only the first middle dot gets styled.
        int dotIndex = moneyTxt.indexOf('·'); // 找 · 符号位置
        SpannableString spannable = new SpannableString(moneyTxt);

        if (dotIndex != -1) {
            // This converts dp to pixels using the display density, e.g. 4dp at density 2.0 gives
            // 8px, and the int cast truncates any fraction.
            int spaceWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    spaceDp,
                    context.getResources().getDisplayMetrics()
            );
            int circleColor = context.getColor(dotColorId);

            // The span covers just the dot character and receives the resolved color and the pixel
            // spacing.
            spannable.setSpan(
                    new AveDotWithPaddingSpan(circleColor, spaceWidth),
                    dotIndex,
                    dotIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return spannable;
    }
}
