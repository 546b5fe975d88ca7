/*
 * Stand-in for the quota engine's initializer request. The initializers here select by the
 * persons and the person ranges' files; the dates and the request only size the real loads.
 */
package kd.wtc.wtes.business.quota.init;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtes.business.model.attcaltask.AttPersonRange;
import kd.wtc.wtes.business.quota.service.QuotaRequest;

public class QuotaInitParamRequest {

    private final List<Long> employeeBoIds;
    private final List<AttPersonRange> attPersonRanges;
    private final Map<String, Object> extAttributes = new HashMap<>();
    private Map<String, Object> initParams = new HashMap<>();

    public QuotaInitParamRequest(List<Long> employeeBoIds, LocalDate startDate, LocalDate endDate, QuotaRequest request, List<AttPersonRange> attPersonRanges) {
        this.employeeBoIds = employeeBoIds;
        this.attPersonRanges = attPersonRanges;
    }

    public List<Long> getEmployeeBoIds() { return employeeBoIds; }
    public List<AttPersonRange> getAttPersonRanges() { return attPersonRanges; }
    public void setExtAttribute(String key, Object value) { extAttributes.put(key, value); }
    public void putInitParams(Map<String, Object> initParams) { this.initParams = initParams; }
}
