/*
 * Stand-in for the base services' assertions.
 */
package kd.wtc.wtbs.common.util;

import java.util.Objects;

public class WTCAssert {

    public static void nonNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
