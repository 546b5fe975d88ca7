/*
 * Stand-in for the base services' shift split row: one time bucket of a shift interval.
 */
package kd.wtc.wtbs.common.model;

import java.util.Date;

/**
 * Time bucket of a shift split as plain settable fields: date type, roster date, spec, interval
 * start and end, bucket property and position.
 */
public class TimeIntervalResult {

    private String dateType;
    private Date rosterDate;
    private String shiftSpec;
    private Date intervalStartDate;
    private Date intervalEndDate;
    private String shiftTimeBucketProperty;
    private String timeBucketPosition;

    public String getDateType() { return dateType; }
    public void setDateType(String dateType) { this.dateType = dateType; }
    public Date getRosterDate() { return rosterDate; }
    public void setRosterDate(Date rosterDate) { this.rosterDate = rosterDate; }
    public String getShiftSpec() { return shiftSpec; }
    public void setShiftSpec(String shiftSpec) { this.shiftSpec = shiftSpec; }
    public Date getIntervalStartDate() { return intervalStartDate; }
    public void setIntervalStartDate(Date intervalStartDate) { this.intervalStartDate = intervalStartDate; }
    public Date getIntervalEndDate() { return intervalEndDate; }
    public void setIntervalEndDate(Date intervalEndDate) { this.intervalEndDate = intervalEndDate; }
    public String getShiftTimeBucketProperty() { return shiftTimeBucketProperty; }
    public void setShiftTimeBucketProperty(String shiftTimeBucketProperty) { this.shiftTimeBucketProperty = shiftTimeBucketProperty; }
    public String getTimeBucketPosition() { return timeBucketPosition; }
    public void setTimeBucketPosition(String timeBucketPosition) { this.timeBucketPosition = timeBucketPosition; }
}
