package ai.ave.platform.util;

/**
 * Abstract, so noOp is only reached through the class itself.
 */
public abstract class EmptyUtils {

    /**
     * No operation method.
     * <p>
     * This method does nothing.
     */
    public static void noOp() {
        // Intentionally empty.
    }
}
