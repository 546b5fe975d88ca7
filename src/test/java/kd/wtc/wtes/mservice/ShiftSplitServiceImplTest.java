/*
 * Checks how the shift split service breaks a shift spec of comma-separated "HH:mm-HH:mm" periods
 * into time-bucket rows. Each work period becomes a row, each gap becomes a rest row, and the
 * position labels run head, middle and tail. A period whose end clock time is earlier than its
 * start ends on the next day.
 */
package kd.wtc.wtes.mservice;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.mservice.api.IShiftSplitService;

public class ShiftSplitServiceImplTest {

    private final IShiftSplitService service = new ShiftSplitServiceImpl();

    @Test
    public void twoPeriodShiftGivesWorkRestWorkRows() {
        // The roster date is midnight, and every clock time in the spec is placed on that day.
        List<TimeIntervalResult> rows = service.shiftSplitSimple(new TimeInterval(at("2026-12-16 00:00"), "09:00-12:00,13:00-18:00", "workday"));

        assertEquals(3, rows.size());
        assertRow(rows.get(0), "2026-12-16 09:00", "2026-12-16 12:00", "work", "head");
        // The rest row fills the gap between the two work periods exactly.
        assertRow(rows.get(1), "2026-12-16 12:00", "2026-12-16 13:00", "rest", "middle");
        assertRow(rows.get(2), "2026-12-16 13:00", "2026-12-16 18:00", "work", "tail");
        // The date type, roster date and shift spec are copied from the input onto the rows.
        assertEquals("workday", rows.get(2).getDateType());
        assertEquals(at("2026-12-16 00:00"), rows.get(2).getRosterDate());
        assertEquals("09:00-12:00,13:00-18:00", rows.get(2).getShiftSpec());
    }

    @Test
    public void nightAndOnePeriodShifts() {
        List<TimeIntervalResult> night = service.shiftSplitSimple(new TimeInterval(at("2026-12-16 00:00"), "20:00-23:00,23:30-04:00", "workday"));
        assertEquals(3, night.size());
        // 04:00 is earlier than 23:30, so the end falls on 2026-12-17.
        assertRow(night.get(2), "2026-12-16 23:30", "2026-12-17 04:00", "work", "tail");

        List<TimeIntervalResult> single = service.shiftSplitSimple(new TimeInterval(at("2026-12-16 00:00"), "08:00-17:00", "workday"));
        assertEquals(1, single.size());
        // With a single period, the only row is labelled head, not tail.
        assertRow(single.get(0), "2026-12-16 08:00", "2026-12-16 17:00", "work", "head");
    }

    private static void assertRow(TimeIntervalResult row, String start, String end, String property, String position) {
        assertEquals(at(start), row.getIntervalStartDate());
        assertEquals(at(end), row.getIntervalEndDate());
        assertEquals(property, row.getShiftTimeBucketProperty());
        assertEquals(position, row.getTimeBucketPosition());
    }

    /**
     * Parses to the minute, the precision the rows are compared at.
     */
    private static Date at(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd HH:mm");
    }
}
