package compat;

import java.time.Instant;

public abstract class InstantConverter {

    public static long toEpochMillis(Instant instant) {
        // Drops sub-millisecond precision; throws ArithmeticException if milliseconds overflow
        // long.
        return instant.toEpochMilli();
    }
}
