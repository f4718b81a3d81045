/*
 * Wraps a server response whose payload arrives Base64-encoded in encode_data. getData decodes it,
 * URL-decodes the text as UTF-8, logs it as JSON and returns it. Status, message and data type are
 * plain accessors.
 */
package ai.ave.platform.model;

import ai.ave.platform.util.AveLogUtils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BaseResponse {

    private int status;
    private String msg;
    private int data_type; //数据类型 1.格式 json  2. 格式 xml
    private String encode_data;

    public String getData() {
        // The decoded bytes are turned into text with the platform default charset.
        String result = new String( Base64.decode(encode_data, Base64.DEFAULT) );
        // Empty decoded text returns "" at once, skipping URL decoding and logging.
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        try {
            // URL decoding turns "+" into a space and percent sequences into characters, so
            // "a%20b+c" becomes "a b c".
            result = URLDecoder.decode(result, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AveLogUtils.logJson(result);
        return result;
    }

    public int getData_type() {
        return data_type;
    }

    public String getEncode_data() {
        return encode_data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setEncode_data(String encode_data) {
        this.encode_data = encode_data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
