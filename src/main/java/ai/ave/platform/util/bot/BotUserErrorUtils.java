/*
 * Maps known English account and verification error messages to Chinese when the app language is
 * Chinese. Any other message, or any other language, is returned unchanged.
 */
package ai.ave.platform.util.bot;

import ai.ave.platform.util.AveAppUtils;

import android.content.Context;

/**
 * 将用户相关的错误信息转换为中文提示
 */
public class BotUserErrorUtils {
    public static String convertErrorMessage(Context context, String msg) {
        // Outside Chinese the message is returned untouched, even if it is null.
        if (!AveAppUtils.isChinese(context)) {
            return msg;
        }
        // In Chinese, msg must be non-null because it is lowercased before matching. Matching
        // ignores case, and unmatched messages keep their original text.
        switch (msg.toLowerCase()) {
            // Both "does not exists" and "does not exist" map to the same text.
            case "email does not exists":
                msg = "邮箱不存在";
                break;
            case "email already exists":
                msg = "邮箱已被绑定";
                break;
            case "email does not exist":
                msg = "邮箱不存在";
                break;
            case "email is registered":
                msg = "邮箱已注册过";
                break;
            case "code not found or expired":
                msg = "邮箱验证码超时或无效";
                break;
            // The general and register-specific validation failures share one translation.
            case "code validation fail error":
            case "register code validation fail error":
                msg = "邮箱验证码验证失败";
                break;
            case "attempt limit exceeded":
                msg = "邮箱验证码验证超过上限次数";
                break;
            case "password incorrect":
                msg = "密码错误";
                break;
            case "guid id does not exist":
                msg = "请求的guid对应用户不存在";
                break;
            // Labels that contain numbers, such as the 50 and 100 daily limits, must match those
            // exact values.
            case "daily limit of 50 verification codes reached for this email":
                msg = "邮箱当天超过50上限";
                break;
            case "daily limit of 100 verification codes of ip address reached for this email":
                msg = "IP地址当天超过100上限";
                break;
            case "auth code is invalid":
                msg = "请求的 auth code 验证失败";
                break;
            case "authenticator has not set":
                msg = "authenticator安全验证码未设置";
                break;
            case "both of email code and auth code is empty":
                msg = "email 与 authenticator 安全验证代码不能同时为空";
                break;
            case "guid not set email":
                msg = "请求验证email安全码， 但email 未设置";
                break;
            case "authenticator has been set":
                msg = "请求的guid用户已经设置了authenticator";
                break;
            case "only one code can be sent per minute for each type":
                msg = "邮箱每种类型1min限发一次";
                break;
            case "transfer email code check fail":
                msg = "请求验证邮箱安全码， 验证失败";
                break;
            case "transfer auth code check fail":
                msg = "authenticator安全验证失败";
                break;
        }
        return msg;
    }
}
