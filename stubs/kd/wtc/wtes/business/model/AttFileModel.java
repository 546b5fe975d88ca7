/*
 * Stand-in for the calculation engine module's attendance file: a person's file, valid from its
 * start to its end date.
 */
package kd.wtc.wtes.business.model;

import java.time.LocalDate;

public class AttFileModel {

    private final long attPersonId;
    private final LocalDate startDate;
    private final LocalDate endDate;

    public AttFileModel(long attPersonId, LocalDate startDate, LocalDate endDate) {
        this.attPersonId = attPersonId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public long getAttPersonId() { return attPersonId; }

    public boolean isValidOn(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }
}
