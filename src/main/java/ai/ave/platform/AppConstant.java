/*
 * Holds two static values shared across the app: a mutable list of custom chain entries and the
 * display names of seven languages.
 */
package ai.ave.platform;

import ai.ave.platform.model.CustomChainInfo;

import java.util.ArrayList;
import java.util.List;

public class AppConstant {

    public static List<CustomChainInfo> entries = new ArrayList<>();

    public static final String[] languageNames = new String[]{
        "简体中文",
        "English",
        "Indonesian",
        "繁體中文",
        "한국인",
        "Tiếng Việt",
        "Français"
    };
}
