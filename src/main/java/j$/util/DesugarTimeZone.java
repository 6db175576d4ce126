package j$.util;

import java.util.TimeZone;

/**
 * Desugared-library name of {@link TimeZone#getTimeZone(String)}.
 */
public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
