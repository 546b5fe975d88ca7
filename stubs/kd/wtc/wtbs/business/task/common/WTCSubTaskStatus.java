/*
 * Stand-in for the task framework's sub-task states.
 */
package kd.wtc.wtbs.business.task.common;

public enum WTCSubTaskStatus {
    TERMINATING, TERMINATED, ERROR
}
