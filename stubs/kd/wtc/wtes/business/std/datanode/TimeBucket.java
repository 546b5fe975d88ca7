/*
 * Stand-in for the calculation engine module's time bucket: a span of a shift with its property
 * (work or rest) and its position in the shift (head, middle or tail).
 */
package kd.wtc.wtes.business.std.datanode;

import java.time.LocalDateTime;

public class TimeBucket {

    public enum ShiftTimeBucketProperty {
        WORK, REST;

        public final String code = name().toLowerCase();
    }

    public enum TimeBucketPosition {
        HEAD, MIDDLE, TAIL;

        public final String code = name().toLowerCase();
    }

    private final LocalDateTime startTime;
    private final LocalDateTime endTime;
    private final ShiftTimeBucketProperty shiftTimeBucketProperty;
    private final TimeBucketPosition timeBucketPosition;

    public TimeBucket(LocalDateTime startTime, LocalDateTime endTime, ShiftTimeBucketProperty shiftTimeBucketProperty, TimeBucketPosition timeBucketPosition) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.shiftTimeBucketProperty = shiftTimeBucketProperty;
        this.timeBucketPosition = timeBucketPosition;
    }

    public LocalDateTime getStartTime() { return startTime; }
    public LocalDateTime getEndTime() { return endTime; }
    public ShiftTimeBucketProperty getShiftTimeBucketProperty() { return shiftTimeBucketProperty; }
    public TimeBucketPosition getTimeBucketPosition() { return timeBucketPosition; }
}
