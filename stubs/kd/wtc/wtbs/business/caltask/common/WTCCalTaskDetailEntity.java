/*
 * Stand-in for the task framework's task detail row: one attendance file of a sub-task.
 */
package kd.wtc.wtbs.business.caltask.common;

import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;

/**
 * One attendance file's row in a sub-task: fixed ids plus a state and error text that can be
 * changed.
 */
public class WTCCalTaskDetailEntity {

    private final long mainTaskId;
    private final long subTaskId;
    private final long attFileBoId;
    private final long employeeId;
    private WTCTaskDetailStatus taskDetailState;
    private String exInfo;

    public WTCCalTaskDetailEntity(long mainTaskId, long subTaskId, long attFileBoId, long employeeId, WTCTaskDetailStatus taskDetailState) {
        this.mainTaskId = mainTaskId;
        this.subTaskId = subTaskId;
        this.attFileBoId = attFileBoId;
        this.employeeId = employeeId;
        this.taskDetailState = taskDetailState;
    }

    public long getMainTaskId() { return mainTaskId; }
    public long getSubTaskId() { return subTaskId; }
    public long getAttFileBoId() { return attFileBoId; }
    public long getEmployeeId() { return employeeId; }
    public WTCTaskDetailStatus getTaskDetailState() { return taskDetailState; }
    public void setTaskDetailState(WTCTaskDetailStatus taskDetailState) { this.taskDetailState = taskDetailState; }
    public String getExInfo() { return exInfo; }
    public void setExInfo(String exInfo) { this.exInfo = exInfo; }
}
