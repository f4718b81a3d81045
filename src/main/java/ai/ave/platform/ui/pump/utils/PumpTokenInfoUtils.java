/*
 * Declares an abstract class whose body holds no members.
 */
package ai.ave.platform.ui.pump.utils;

public abstract class PumpTokenInfoUtils {
}
