/*
 * Converts a Duration to whole milliseconds, throwing ArithmeticException when the value overflows
 * a long.
 */
package duration;

import java.time.Duration;

public abstract class DurationUtils {

    public static long toMillis(Duration duration) {
        return duration.toMillis();
    }
}
