/*
 * Stand-in for the base services' shift interval: a roster date, its shift spec (the text of the
 * work periods, such as "09:00-12:00,13:00-18:00") and its date type.
 */
package kd.wtc.wtbs.common.model;

import java.util.Date;

public class TimeInterval {

    private final Date rosterDate;
    private final String shiftSpec;
    private final String dateType;

    public TimeInterval(Date rosterDate, String shiftSpec, String dateType) {
        this.rosterDate = rosterDate;
        this.shiftSpec = shiftSpec;
        this.dateType = dateType;
    }

    public Date getRosterDate() { return rosterDate; }
    public String getShiftSpec() { return shiftSpec; }
    public String getDateType() { return dateType; }
}
