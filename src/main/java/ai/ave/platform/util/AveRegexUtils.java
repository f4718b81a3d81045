package ai.ave.platform.util;

import android.text.TextUtils;

public class AveRegexUtils {

    /**
     * 密码至少8位，最大20位，需要包含大写字母、小写字母、数字。 The same rule as the bot wallet
     * registration, whose toast is password_rule_desc.
     */
    private static final String PASSWORD_REGEX = "^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d@#$%^&*!]{8,20}$";

    public static boolean checkEmail(String email) {
        return AveAppUtils.checkEmail(email);
    }

    public static boolean checkPwd(String pwd) {
        return pwd.matches(PASSWORD_REGEX);
    }

    /**
     * Masks the name part of an email for display, keeping its first and last character:
     * "alice@mail.com" gives "a***e@mail.com", "ab@mail.com" gives "a***@mail.com". Text without a
     * name part before "@" is returned as it is.
     */
    public static String settingEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        String masked = name.length() <= 2 ? name.charAt(0) + "***" : name.charAt(0) + "***" + name.charAt(name.length() - 1);
        return masked + email.substring(at);
    }
}
