/*
 * Stand-in for the calculation engine module's log utilities.
 */
package kd.wtc.wtes.common.util;

import kd.bos.logging.Log;

public class LogUtils {

    public static void warning(Log log, String message) {
        log.warn(message);
    }
}
