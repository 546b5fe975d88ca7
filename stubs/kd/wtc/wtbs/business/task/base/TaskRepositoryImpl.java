/*
 * Stand-in for the task framework's main task repository, in memory.
 */
package kd.wtc.wtbs.business.task.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared in-memory main tasks, keyed by category, slash and id.
 */
public class TaskRepositoryImpl {

    private static final TaskRepositoryImpl INSTANCE = new TaskRepositoryImpl();

    private final Map<String, MainTask> mainTasks = new ConcurrentHashMap<>();

    public static TaskRepositoryImpl getInstance() {
        return INSTANCE;
    }

    public MainTask loadMT(long mainTaskId, String taskCategory) {
        return mainTasks.get(taskCategory + "/" + mainTaskId);
    }

    public void saveMT(MainTask mainTask) {
        mainTasks.put(mainTask.getTaskCategory() + "/" + mainTask.getId(), mainTask);
    }
}
