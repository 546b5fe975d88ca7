/*
 * Stand-in for the calculation engine module's shift conversion: a shift spec such as
 * "09:00-12:00,13:00-18:00" on a roster date becomes a Roster. Each time is placed at its first
 * occurrence not before the one before it, so a period whose end is before its start runs into the
 * next day.
 */
package kd.wtc.wtes.business.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtes.business.model.Roster;

public class ShiftSwitchUtil {

    public static Roster toRoster(String shiftSpec, LocalDate rosterDate) {
        List<LocalDateTime> bounds = new ArrayList<>();
        LocalDateTime last = rosterDate.atStartOfDay();
        for (String time : shiftSpec.split("[,-]")) {
            LocalDateTime next = last.toLocalDate().atTime(LocalTime.parse(time.trim()));
            last = next.isBefore(last) ? next.plusDays(1) : next;
            bounds.add(last);
        }
        return new Roster(bounds);
    }
}
