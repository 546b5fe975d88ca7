/*
 * Stand-in for the calculation engine module's quota request: the attendance request's fields plus
 * the quota ones.
 */
package kd.wtc.wtes.business.quota.std;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtes.business.quota.service.QuotaRequest;
import kd.wtc.wtes.business.std.TieRequestStd;

public class QuotaRequestStd extends TieRequestStd implements QuotaRequest {

    private long tiePlanId;
    private List<Long> regQtTypeIds;
    private List<Long> dyQtTypeIds;
    private String accountMode;
    private long computingBillId;
    private Date departDate;
    private boolean distributeTask = true;
    private final Map<String, Object> extAttributes = new HashMap<>();

    public long getTiePlanId() { return tiePlanId; }
    public void setTiePlanId(long tiePlanId) { this.tiePlanId = tiePlanId; }
    public List<Long> getRegQtTypeIds() { return regQtTypeIds; }
    public void setRegQtTypeIds(List<Long> regQtTypeIds) { this.regQtTypeIds = regQtTypeIds; }
    public List<Long> getDyQtTypeIds() { return dyQtTypeIds; }
    public void setDyQtTypeIds(List<Long> dyQtTypeIds) { this.dyQtTypeIds = dyQtTypeIds; }
    public String getAccountMode() { return accountMode; }
    public void setAccountMode(String accountMode) { this.accountMode = accountMode; }
    public long getComputingBillId() { return computingBillId; }
    public void setComputingBillId(long computingBillId) { this.computingBillId = computingBillId; }
    public Date getDepartDate() { return departDate; }
    public void setDepartDate(Date departDate) { this.departDate = departDate; }
    public boolean isDistributeTask() { return distributeTask; }
    public void setDistributeTask(boolean distributeTask) { this.distributeTask = distributeTask; }
    public void setExtAttribute(String key, Object value) { extAttributes.put(key, value); }
}
