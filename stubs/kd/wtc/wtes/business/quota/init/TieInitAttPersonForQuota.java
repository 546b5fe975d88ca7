/*
 * Stand-in for the quota engine's attendance person initializer: serves the person data the host
 * put in for the requested persons.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.wtc.wtes.business.model.attendperson.AttendPersonData;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;

public class TieInitAttPersonForQuota implements QuotaParamInitializer {

    private static final List<AttendPersonModel> ROWS = new CopyOnWriteArrayList<>();

    public static void addAttendPerson(AttendPersonModel row) {
        ROWS.add(row);
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        return new QuotaInitParamResult(new AttendPersonData(ROWS.stream()
                .filter(row -> request.getEmployeeBoIds().contains(row.getAttPersonId())).collect(Collectors.toList())));
    }

    @Override
    public String category() {
        return "ATT_PERINFO";
    }
}
