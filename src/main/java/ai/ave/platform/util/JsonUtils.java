/*
 * Recursively copies fastjson arrays and objects into new containers, renaming every object key
 * from underscore style to camel case. covertArray and covertObject call each other on each nested
 * array or object, so the renaming reaches any depth. Other values are added as they are, and
 * array order is kept.
 */
package ai.ave.platform.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {


    //JSONArray转化为驼峰命名
    public static JSONArray covertArray(JSONArray jsonArray) {
        if (jsonArray == null) return null;
        JSONArray res = new JSONArray();
        for (int i = 0; i < jsonArray.size(); i++) {
            Object data = jsonArray.get(i);
            //对于数组里面数组和JSONObject对象，进行递归
            if (data instanceof JSONArray) {
                data = covertArray(jsonArray.getJSONArray(i));
            } else if (data instanceof JSONObject) {
                data = covertObject(jsonArray.getJSONObject(i));
            }
            res.add(data);
        }
        return res;
    }

    //JSONObject转化为驼峰命名
    public static JSONObject covertObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        JSONObject res = new JSONObject();
        for (String key : jsonObject.keySet()) {
            Object data = jsonObject.get(key);
            //对于数组里面数组和JSONObject对象，进行递归
            if (data instanceof JSONArray) {
                data = covertArray(jsonObject.getJSONArray(key));
            } else if (data instanceof JSONObject) {
                data = covertObject(jsonObject.getJSONObject(key));
            }
            // If two keys map to the same camel name, such as USER_ID and user_id, the key
            // iterated later overwrites the earlier one.
            res.put(lineToHump(key), data);
        }
        return res;
    }


    /**
     * 下划线转驼峰
     */
    public static String lineToHump(String str) {
        // Lowercasing first leaves only the letters that followed an underscore in upper case, so
        // USER_ID becomes user_id and then userId. A null str throws NullPointerException here.
        str = str.toLowerCase();
        Matcher matcher = Pattern.compile("_(\\w)").matcher(str);
        StringBuffer sb = new StringBuffer();
        while(matcher.find()){
            matcher.appendReplacement(sb,matcher.group(1).toUpperCase());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

}
