package ai.ave.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AvePersistenceUtils {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private SharedPreferences ownPreferences;
    private SharedPreferences.Editor ownEditor;

    /**
     * preferences and editor are static, so every call points them at the latest name; each instance keeps its own.
     * commit writes synchronously.
     */
    public static AvePersistenceUtils newInstance(String name, Context context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
        AvePersistenceUtils utils = new AvePersistenceUtils();
        utils.ownPreferences = preferences;
        utils.ownEditor = editor;
        return utils;
    }

    public long getLong(String key) {
        return ownPreferences.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        ownEditor.putLong(key, value);
        ownEditor.commit();
    }
}
