/*
 * Stand-in for the calculation engine module's attendance file span of a person range.
 */
package kd.wtc.wtes.business.model.attcaltask;

import java.util.Date;

public class AttFileInfo {

    private long employeeId;
    private long attFileBaseBoId;
    private Date startDate;
    private Date endDate;

    public void setEmployeeId(long employeeId) { this.employeeId = employeeId; }
    public void setAttFileBaseBoId(long attFileBaseBoId) { this.attFileBaseBoId = attFileBaseBoId; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
}
