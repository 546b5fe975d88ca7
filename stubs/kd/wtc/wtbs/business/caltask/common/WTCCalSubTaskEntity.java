/*
 * Stand-in for the task framework's sub-task row with its file and person counters.
 */
package kd.wtc.wtbs.business.caltask.common;

import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;

/**
 * Holds a sub-task's id, its status and its succeeded, failed and running counts of files and
 * persons, as plain fields with no checks.
 */
public class WTCCalSubTaskEntity {

    private final long id;
    private int succeedAttFile;
    private int succeedAttPerson;
    private int failedAttFile;
    private int failedAttPerson;
    private int runAttFile;
    private int runAttPerson;
    private WTCSubTaskStatus subTaskStatus;

    public WTCCalSubTaskEntity(long id) {
        this.id = id;
    }

    public long getId() { return id; }
    public int getSucceedAttFile() { return succeedAttFile; }
    public void setSucceedAttFile(int succeedAttFile) { this.succeedAttFile = succeedAttFile; }
    public int getSucceedAttPerson() { return succeedAttPerson; }
    public void setSucceedAttPerson(int succeedAttPerson) { this.succeedAttPerson = succeedAttPerson; }
    public int getFailedAttFile() { return failedAttFile; }
    public void setFailedAttFile(int failedAttFile) { this.failedAttFile = failedAttFile; }
    public int getFailedAttPerson() { return failedAttPerson; }
    public void setFailedAttPerson(int failedAttPerson) { this.failedAttPerson = failedAttPerson; }
    public int getRunAttFile() { return runAttFile; }
    public void setRunAttFile(int runAttFile) { this.runAttFile = runAttFile; }
    public int getRunAttPerson() { return runAttPerson; }
    public void setRunAttPerson(int runAttPerson) { this.runAttPerson = runAttPerson; }
    public WTCSubTaskStatus getSubTaskStatus() { return subTaskStatus; }
    public void setSubTaskStatus(WTCSubTaskStatus subTaskStatus) { this.subTaskStatus = subTaskStatus; }
}
