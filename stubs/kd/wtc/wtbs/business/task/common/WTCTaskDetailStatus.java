/*
 * Stand-in for the task framework's task detail states; code is what a stored row holds.
 */
package kd.wtc.wtbs.business.task.common;

public enum WTCTaskDetailStatus {
    ACCOUNTING, SUCCESS, FAIL;

    public final String code = name();
}
