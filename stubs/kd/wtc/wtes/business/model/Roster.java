/*
 * Stand-in for the calculation engine module's roster: the bounds of a shift's work periods in time
 * order (start, end, start, end...).
 */
package kd.wtc.wtes.business.model;

import java.time.LocalDateTime;
import java.util.List;

public class Roster {

    private final List<LocalDateTime> workBounds;

    public Roster(List<LocalDateTime> workBounds) {
        this.workBounds = workBounds;
    }

    public List<LocalDateTime> getWorkBounds() { return workBounds; }
}
