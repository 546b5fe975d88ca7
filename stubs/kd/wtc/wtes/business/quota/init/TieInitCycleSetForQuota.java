/*
 * Stand-in for the quota engine's cycle-set initializer: serves the cycle rows the host put in for
 * the requested files, keyed "<file>" for a file-wide error and "<file>_<quota type>" otherwise.
 * No bills are served, whatever setLoadBill says.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kd.wtc.wtes.business.model.rlqt.AttRecordDetailHolder;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;

public class TieInitCycleSetForQuota implements QuotaParamInitializer {

    private static final List<QuotaCycInfo> ROWS = new CopyOnWriteArrayList<>();

    private boolean loadBill = true;

    public static void addCycInfo(QuotaCycInfo row) {
        ROWS.add(row);
    }

    public void setLoadBill(boolean loadBill) {
        this.loadBill = loadBill;
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        Set<Long> files = request.getAttPersonRanges().stream().flatMap(range -> range.getAttFileBoIdList().stream()).collect(Collectors.toSet());
        Map<String, QuotaCycInfo> cycSetMap = new HashMap<>();
        for (QuotaCycInfo row : ROWS) {
            if (files.contains(row.getAttFileBoId())) {
                cycSetMap.put(row.getQtTypeId() == null ? Long.toString(row.getAttFileBoId()) : row.getAttFileBoId() + "_" + row.getQtTypeId(), row);
            }
        }
        return new QuotaInitParamResult(new AttRecordDetailHolder(cycSetMap));
    }

    @Override
    public String category() {
        return "QT_ATT_RECORD_DETAIL";
    }
}
