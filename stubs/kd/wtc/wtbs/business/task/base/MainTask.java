/*
 * Stand-in for the task framework's main task row, holding its request serialized to Base64.
 */
package kd.wtc.wtbs.business.task.base;

public class MainTask {

    private final long id;
    private final String taskCategory;
    private final String taskReqStr;

    public MainTask(long id, String taskCategory, String taskReqStr) {
        this.id = id;
        this.taskCategory = taskCategory;
        this.taskReqStr = taskReqStr;
    }

    public long getId() { return id; }
    public String getTaskCategory() { return taskCategory; }
    public String getTaskReqStr() { return taskReqStr; }
}
