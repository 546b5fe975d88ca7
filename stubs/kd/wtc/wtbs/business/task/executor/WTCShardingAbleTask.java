/*
 * Stand-in for the task framework's shard task: runShard is the entry the host's scheduler calls
 * for one shard; progress reports are kept in memory.
 */
package kd.wtc.wtbs.business.task.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;

public abstract class WTCShardingAbleTask {

    protected static final Log LOG = LogFactory.getLog(WTCShardingAbleTask.class);

    public abstract void execute(RequestContext requestContext, WTCTaskParam taskParams);

    protected abstract boolean onBizCodeError(WTCTaskParam taskParam, Throwable throwable);

    protected abstract boolean onSubTaskTerminatedBeforeExecute(WTCTaskParam taskParam);

    /**
     * Registers the sub-task as running; a sub-task asked to stop is handed to
     * onSubTaskTerminatedBeforeExecute and not executed. An exception from execute goes to
     * onBizCodeError and is thrown on when that returns false.
     */
    public void runShard(WTCTaskParam taskParam) {
        TaskConcurrencyCtrlHelper.getInstance().register(taskParam.getTaskCategory(), taskParam.getTaskId());
        WTCCalSubTaskEntity subTask = WTCTaskServiceHelper.loadSubTaskById(taskParam.getTaskCategory(), taskParam.getTaskId());
        if (subTask.getSubTaskStatus() == WTCSubTaskStatus.TERMINATING) {
            onSubTaskTerminatedBeforeExecute(taskParam);
            return;
        }
        try {
            execute(RequestContext.get(), taskParam);
        } catch (RuntimeException exception) {
            if (!onBizCodeError(taskParam, exception)) {
                throw exception;
            }
        }
    }

    protected void subTaskTerminated(WTCTaskParam taskParam, WTCSubTaskStatus status) {
        WTCCalSubTaskEntity subTask = WTCTaskServiceHelper.loadSubTaskById(taskParam.getTaskCategory(), taskParam.getTaskId());
        subTask.setSubTaskStatus(status);
        WTCTaskServiceHelper.updateTaskSub(taskParam.getTaskCategory(), subTask);
    }

    public static class WTCShardingTaskHelper {

        private static final Map<Long, Integer> PROGRESS = new ConcurrentHashMap<>();

        public static void reportProgress(long taskId, int progress) {
            PROGRESS.put(taskId, progress);
        }

        public static Integer getProgress(long taskId) {
            return PROGRESS.get(taskId);
        }
    }
}
