/*
 * Stand-in for the calculation engine module's attendance person range: one person's span and files.
 */
package kd.wtc.wtes.business.model.attcaltask;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * One person's attendance span with base file id, file id set and file spans, as plain settable
 * fields.
 */
public class AttPersonRange {

    private long employeeId;
    private long attFileBaseBoId;
    private Date startDate;
    private Date endDate;
    private Set<Long> attFileBoIdList;
    private List<AttFileInfo> attFileInfoList;

    public long getEmployeeId() { return employeeId; }
    public void setEmployeeId(long employeeId) { this.employeeId = employeeId; }
    public void setAttFileBaseBoId(long attFileBaseBoId) { this.attFileBaseBoId = attFileBaseBoId; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public Set<Long> getAttFileBoIdList() { return attFileBoIdList; }
    public void setAttFileBoIdList(Set<Long> attFileBoIdList) { this.attFileBoIdList = attFileBoIdList; }
    public List<AttFileInfo> getAttFileInfoList() { return attFileInfoList; }
    public void setAttFileInfoList(List<AttFileInfo> attFileInfoList) { this.attFileInfoList = attFileInfoList; }
}
