/*
 * Stand-in for the calculation engine module's attendance record holder: the cycle data of the
 * loaded files.
 */
package kd.wtc.wtes.business.model.rlqt;

import java.util.Map;

import kd.wtc.wtes.business.quota.model.QuotaCycInfo;

public class AttRecordDetailHolder {

    private final Map<String, QuotaCycInfo> cycSetMap;

    public AttRecordDetailHolder(Map<String, QuotaCycInfo> cycSetMap) {
        this.cycSetMap = cycSetMap;
    }

    public Map<String, QuotaCycInfo> getCycSetMap() { return cycSetMap; }
}
