/*
 * Stand-in for the calculation engine module's attendance request; QuotaRequestStd shares its
 * fields.
 */
package kd.wtc.wtes.business.std;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import kd.wtc.wtbs.business.subject.AttPlainSubject;

public class TieRequestStd {

    private String version;
    private boolean test;
    private long taskId;
    private long subTaskId;
    private int shardingIndex;
    private LocalDate startDate;
    private LocalDate endDate;
    private long planId;
    private Boolean saveEvaluationDetail;
    private boolean checkAuth = true;
    private LocalDateTime createTime;
    private long createUserId;
    private Boolean backtrack;
    private boolean billCal;
    private List<AttPlainSubject> attPlainSubject;
    private List<Long> employeeBoIds;
    private List<Long> attFileBoIds;

    public void setVersion(String version) { this.version = version; }
    public void setTest(boolean test) { this.test = test; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public long getSubTaskId() { return subTaskId; }
    public void setSubTaskId(long subTaskId) { this.subTaskId = subTaskId; }
    public void setShardingIndex(int shardingIndex) { this.shardingIndex = shardingIndex; }
    public LocalDate getStartDate() { return startDate; }
    public void setStartDate(LocalDate startDate) { this.startDate = startDate; }
    public LocalDate getEndDate() { return endDate; }
    public void setEndDate(LocalDate endDate) { this.endDate = endDate; }
    public long getPlanId() { return planId; }
    public void setPlanId(long planId) { this.planId = planId; }
    public Boolean getSaveEvaluationDetail() { return saveEvaluationDetail; }
    public void setSaveEvaluationDetail(Boolean saveEvaluationDetail) { this.saveEvaluationDetail = saveEvaluationDetail; }
    public boolean isCheckAuth() { return checkAuth; }
    public void setCheckAuth(boolean checkAuth) { this.checkAuth = checkAuth; }
    public void setCreateTime(LocalDateTime createTime) { this.createTime = createTime; }
    public void setCreateUserId(long createUserId) { this.createUserId = createUserId; }
    public void setBacktrack(Boolean backtrack) { this.backtrack = backtrack; }
    public boolean isBillCal() { return billCal; }
    public void setBillCal(boolean billCal) { this.billCal = billCal; }
    public List<AttPlainSubject> getAttPlainSubject() { return attPlainSubject; }
    public void setAttPlainSubject(List<AttPlainSubject> attPlainSubject) { this.attPlainSubject = attPlainSubject; }
    public List<Long> getEmployeeBoIds() { return employeeBoIds; }
    public void setEmployeeBoIds(List<Long> employeeBoIds) { this.employeeBoIds = employeeBoIds; }
    public List<Long> getAttFileBoIds() { return attFileBoIds; }
    public void setAttFileBoIds(List<Long> attFileBoIds) { this.attFileBoIds = attFileBoIds; }
}
