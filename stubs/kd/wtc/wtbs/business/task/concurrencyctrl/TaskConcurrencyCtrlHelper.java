/*
 * Stand-in for the task framework's concurrency control: the running sub-tasks of each task
 * category, in memory.
 */
package kd.wtc.wtbs.business.task.concurrencyctrl;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Running sub-tasks as category/id keys in one shared set; a repeat register keeps one.
 */
public class TaskConcurrencyCtrlHelper {

    private static final TaskConcurrencyCtrlHelper INSTANCE = new TaskConcurrencyCtrlHelper();

    private final Set<String> running = ConcurrentHashMap.newKeySet();

    public static TaskConcurrencyCtrlHelper getInstance() {
        return INSTANCE;
    }

    public void register(String taskCategory, long subTaskId) {
        running.add(taskCategory + "/" + subTaskId);
    }

    public boolean contains(String taskCategory, long subTaskId) {
        return running.contains(taskCategory + "/" + subTaskId);
    }

    public void deleteBySubTaskIds(String taskCategory, List<Long> subTaskIds) {
        subTaskIds.forEach(subTaskId -> running.remove(taskCategory + "/" + subTaskId));
    }
}
