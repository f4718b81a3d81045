package ai.ave.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AvePersistenceUtils {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * preferences and editor are static, so every call points all instances at the latest name.
     * commit writes synchronously.
     */
    public static AvePersistenceUtils newInstance(String name, Context context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
        return new AvePersistenceUtils();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }
}
