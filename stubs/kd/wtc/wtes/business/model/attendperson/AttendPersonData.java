/*
 * Stand-in for the calculation engine module's attendance person data: the loaded persons, one
 * version each.
 */
package kd.wtc.wtes.business.model.attendperson;

import java.time.LocalDate;
import java.util.List;

import kd.wtc.wtes.business.model.AttFileModel;

public class AttendPersonData {

    private final List<AttendPersonModel> persons;

    public AttendPersonData(List<AttendPersonModel> persons) {
        this.persons = persons;
    }

    /** The person of the file, or null; one version per person, so every date gives the same. */
    public AttendPersonModel getByBidAndDate(AttFileModel attFile, LocalDate date) {
        return persons.stream().filter(person -> person.getAttPersonId() == attFile.getAttPersonId()).findFirst().orElse(null);
    }
}
