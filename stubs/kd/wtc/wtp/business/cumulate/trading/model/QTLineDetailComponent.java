/*
 * Stand-in for the quota models' line detail component: what a quota line asks for (file, person,
 * quota type, generation start) and the period data filled into it.
 */
package kd.wtc.wtp.business.cumulate.trading.model;

import java.util.Date;

public class QTLineDetailComponent {

    private long attFileBoId;
    private long attPersonId;
    private long qtTypeId;
    private Date genStartDate;
    private Date genEndDate;
    private String errorCode;
    private String errMsg;
    private Date minCycStartDate;
    private Date maxCycEndDate;
    private long pCycleId;
    private int periodNum;
    private Date useStartDate;
    private Date useEndDate;
    private Date assignDate;
    private long ownValueItemId;
    private long usableValueItemId;

    public long getAttFileBoId() { return attFileBoId; }
    public void setAttFileBoId(long attFileBoId) { this.attFileBoId = attFileBoId; }
    public long getAttPersonId() { return attPersonId; }
    public void setAttPersonId(long attPersonId) { this.attPersonId = attPersonId; }
    public long getQtTypeId() { return qtTypeId; }
    public void setQtTypeId(long qtTypeId) { this.qtTypeId = qtTypeId; }
    public Date getGenStartDate() { return genStartDate; }
    public void setGenStartDate(Date genStartDate) { this.genStartDate = genStartDate; }
    public Date getGenEndDate() { return genEndDate; }
    public void setGenEndDate(Date genEndDate) { this.genEndDate = genEndDate; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public Date getMinCycStartDate() { return minCycStartDate; }
    public void setMinCycStartDate(Date minCycStartDate) { this.minCycStartDate = minCycStartDate; }
    public Date getMaxCycEndDate() { return maxCycEndDate; }
    public void setMaxCycEndDate(Date maxCycEndDate) { this.maxCycEndDate = maxCycEndDate; }
    public long getpCycleId() { return pCycleId; }
    public void setpCycleId(long pCycleId) { this.pCycleId = pCycleId; }
    public int getPeriodNum() { return periodNum; }
    public void setPeriodNum(int periodNum) { this.periodNum = periodNum; }
    public Date getUseStartDate() { return useStartDate; }
    public void setUseStartDate(Date useStartDate) { this.useStartDate = useStartDate; }
    public Date getUseEndDate() { return useEndDate; }
    public void setUseEndDate(Date useEndDate) { this.useEndDate = useEndDate; }
    public Date getAssignDate() { return assignDate; }
    public void setAssignDate(Date assignDate) { this.assignDate = assignDate; }
    public long getOwnValueItemId() { return ownValueItemId; }
    public void setOwnValueItemId(long ownValueItemId) { this.ownValueItemId = ownValueItemId; }
    public long getUsableValueItemId() { return usableValueItemId; }
    public void setUsableValueItemId(long usableValueItemId) { this.usableValueItemId = usableValueItemId; }
}
