package ai.ave.platform;

import java.util.ArrayList;
import java.util.List;

public class AppConstant {

    public static List entries = new ArrayList();

    /**
     * Language labels; most in their own script, Indonesian in English.
     */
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
