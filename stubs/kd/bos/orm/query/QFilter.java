/*
 * Stand-in for the host platform's query filter: a property compared with a value; only "=" is
 * served, and the row store that takes the filter reads the property it names.
 */
package kd.bos.orm.query;

import java.util.Objects;

public class QFilter {

    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.cp = cp;
        this.value = value;
    }

    /** Whether a row whose property holds the given value passes this filter. */
    public boolean test(Object propertyValue) {
        return "=".equals(cp) && Objects.equals(value, propertyValue);
    }
}
