/*
 * Stand-in for the calculation engine module's reference-date utilities: the person's reference
 * dates for the ids asked for.
 */
package kd.wtc.wtes.business.quota.util;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;

public class RefDateUtils {

    public static Map<Long, Date> getRefDateMap(AttendPersonModel person, AttFileModel attFile, long attPersonId, List<Long> refDateIds, LocalDate date, Map<String, Object> initParams) {
        return refDateIds.stream().distinct().filter(person.getRefDates()::containsKey)
                .collect(Collectors.toMap(id -> id, person.getRefDates()::get));
    }
}
