/*
 * Wraps fastjson parsing so that empty input or a parse failure yields null instead of an
 * exception. Each method returns null for an empty or null string and prints the stack trace on
 * failure; toObject also logs the exception message.
 */
package ai.ave.platform.util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

public class FastJsonUtil {
    /**
     * 将 jsonString 转换为List<T>
     */
    public static <T> List<T> toList(String jsonString, Class<T> cls) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        List<T> list = null;
        try {
            // The input must be a JSON array; a JSON object or malformed text is caught and yields
            // null.
            list = JSON.parseArray(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T toObject(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T t = null;
        try {
            t = JSON.parseObject(json, cls);
        } catch (Exception e) {
            Log.d("wxr", "---> toObject 异常：" + e.getMessage());
            e.printStackTrace();
        }
        return t;
    }

    public static Map<String, List<String>> toSignatureMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String, List<String>> t = null;
        try {
            // The TypeReference subclass keeps the generic type, so each value is parsed as a list
            // of strings, e.g. {"a":["x","y"]} maps a to [x, y].
            t = JSON.parseObject(json, new TypeReference<Map<String, List<String>>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
