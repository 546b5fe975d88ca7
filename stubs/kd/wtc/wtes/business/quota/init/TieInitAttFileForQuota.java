/*
 * Stand-in for the quota engine's attendance file initializer: serves the attendance files the
 * host put in for the requested persons.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.wtc.wtes.business.model.AttFileCabinet;
import kd.wtc.wtes.business.model.AttFileModel;

public class TieInitAttFileForQuota implements QuotaParamInitializer {

    private static final List<AttFileModel> ROWS = new CopyOnWriteArrayList<>();

    public static void addAttFile(AttFileModel row) {
        ROWS.add(row);
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        return new QuotaInitParamResult(new AttFileCabinet(ROWS.stream()
                .filter(row -> request.getEmployeeBoIds().contains(row.getAttPersonId())).collect(Collectors.toList())));
    }

    @Override
    public String category() {
        return "ATT_FILE";
    }
}
