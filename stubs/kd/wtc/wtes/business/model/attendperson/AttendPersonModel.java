/*
 * Stand-in for the calculation engine module's attendance person: its reference dates by id.
 */
package kd.wtc.wtes.business.model.attendperson;

import java.util.Date;
import java.util.Map;

public class AttendPersonModel {

    private final long attPersonId;
    private final Map<Long, Date> refDates;

    public AttendPersonModel(long attPersonId, Map<Long, Date> refDates) {
        this.attPersonId = attPersonId;
        this.refDates = refDates;
    }

    public long getAttPersonId() { return attPersonId; }
    public Map<Long, Date> getRefDates() { return refDates; }
}
