/*
 * Stand-in for the calculation engine module's attendance file cabinet: the loaded files.
 */
package kd.wtc.wtes.business.model;

import java.time.LocalDate;
import java.util.List;

public class AttFileCabinet {

    private final List<AttFileModel> files;

    public AttFileCabinet(List<AttFileModel> files) {
        this.files = files;
    }

    /** The person's file valid on the date, or null. */
    public AttFileModel getByAttPersonIdAndDate(long attPersonId, LocalDate date) {
        return files.stream().filter(file -> file.getAttPersonId() == attPersonId && file.isValidOn(date)).findFirst().orElse(null);
    }
}
