/*
 * Stand-in for the task framework's task row service: task details and sub-tasks kept in memory,
 * keyed as the callers key them. The detail load applies its filters to taskdetailstate.
 */
package kd.wtc.wtbs.business.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;

public class WTCTaskServiceHelper {

    private static final Map<String, List<WTCCalTaskDetailEntity>> DETAILS = new ConcurrentHashMap<>();
    private static final Map<String, WTCCalSubTaskEntity> SUB_TASKS = new ConcurrentHashMap<>();

    public static List<WTCCalTaskDetailEntity> batchLoadTaskDetailByTaskIdAndSubTaskId(String entity, long mainTaskId, long subTaskId, QFilter... filters) {
        return details(entity).stream()
                .filter(detail -> detail.getMainTaskId() == mainTaskId && detail.getSubTaskId() == subTaskId)
                .filter(detail -> Arrays.stream(filters).allMatch(filter -> filter.test(detail.getTaskDetailState().code)))
                .collect(Collectors.toList());
    }

    /** Saves each detail over the stored one of the same sub-task and file, or adds it. */
    public static void batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(List<WTCCalTaskDetailEntity> details, String entity) {
        List<WTCCalTaskDetailEntity> stored = details(entity);
        for (WTCCalTaskDetailEntity detail : details) {
            stored.removeIf(row -> row.getSubTaskId() == detail.getSubTaskId() && row.getAttFileBoId() == detail.getAttFileBoId());
            stored.add(detail);
        }
    }

    public static WTCCalSubTaskEntity loadSubTaskById(String taskCategory, long subTaskId) {
        return SUB_TASKS.get(taskCategory + "/" + subTaskId);
    }

    /** Saves the sub-task under its category and id. */
    public static void updateTaskSub(String taskCategory, WTCCalSubTaskEntity subTask) {
        SUB_TASKS.put(taskCategory + "/" + subTask.getId(), subTask);
    }

    private static List<WTCCalTaskDetailEntity> details(String entity) {
        return DETAILS.computeIfAbsent(entity, key -> new ArrayList<>());
    }
}
