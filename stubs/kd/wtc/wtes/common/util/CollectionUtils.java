/*
 * Stand-in for the calculation engine module's collection utilities.
 */
package kd.wtc.wtes.common.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
