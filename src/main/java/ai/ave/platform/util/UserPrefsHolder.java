package ai.ave.platform.util;

/**
 * Abstract with no members; it stores no preferences and allows no instances.
 */
public abstract class UserPrefsHolder {
}
