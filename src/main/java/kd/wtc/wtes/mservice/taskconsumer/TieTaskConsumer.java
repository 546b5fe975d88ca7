/*
 * Task consumer that runs one shard of the attendance calculation through TieServiceImpl and
 * writes failures back to the wtte_tie detail and sub-task rows. A normal run ends with progress
 * reported as 100, which is skipped when the service throws. On a business error the details still
 * accounting become FAIL with a traceId message, the sub-task's failed and run counters grow, its
 * status becomes ERROR and its concurrency-control entry is deleted. A sub-task terminated before
 * execution is marked TERMINATED.
 */
package kd.wtc.wtes.mservice.taskconsumer;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtes.mservice.TieServiceImpl;
import kd.wtc.wtes.mservice.api.ITieService;

/**
 * 考勤核算消费者
 */
public class TieTaskConsumer extends WTCShardingAbleTask {

    @Override
    public void execute(RequestContext requestContext, WTCTaskParam taskParams) {
        ITieService tieService=new TieServiceImpl();
        tieService.syncSubmitTieEngine(taskParams);
        WTCShardingAbleTask.WTCShardingTaskHelper.reportProgress(taskParams.getTaskId(),100);
    }

    @Override
    protected boolean onBizCodeError(WTCTaskParam taskParam, Throwable throwable) {
        // The message carries the current request's traceId so the failure can be matched to its
        // log entries.
        String errMsg = ResManager.loadKDString("考勤核算异常，请进入monitor系统查看日志，traceId：{0}", "AbstractTieRunner_6", "wtc-wtes-business", RequestContext.get().getTraceId());
        LOG.warn(errMsg, throwable);
        // Restricting to ACCOUNTING leaves details that already reached another state untouched.
        QFilter countingStatus = new QFilter("taskdetailstate", "=", WTCTaskDetailStatus.ACCOUNTING.code);
        List<WTCCalTaskDetailEntity> wtcCalTaskDetailEntities = WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId("wtte_tie", taskParam.getMainTaskId(), taskParam.getTaskId(), countingStatus);
        // Files count per detail row and persons per distinct employee; four details for three
        // employees add 4 and 3.
        HashSet<Long> attPersonIdSet = new HashSet<>();
        wtcCalTaskDetailEntities.forEach(detail -> {
            attPersonIdSet.add(detail.getEmployeeId());
            detail.setExInfo(errMsg);
            detail.setTaskDetailState(WTCTaskDetailStatus.FAIL);
        });
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(wtcCalTaskDetailEntities, "wtte_tie");
        WTCCalSubTaskEntity subTask = WTCTaskServiceHelper.loadSubTaskById(taskParam.getTaskCategory(), taskParam.getTaskId());
        subTask.setFailedAttFile(subTask.getFailedAttFile() + wtcCalTaskDetailEntities.size());
        subTask.setFailedAttPerson(subTask.getFailedAttPerson() + attPersonIdSet.size());
        // Order matters: failed counts are raised first, so run totals include them; succeeded 5,
        // failed 0, with 2 failed details for 1 person gives failed files 2 and run files 7.
        subTask.setRunAttFile(subTask.getSucceedAttFile() + subTask.getFailedAttFile());
        subTask.setRunAttPerson(subTask.getSucceedAttPerson() + subTask.getFailedAttPerson());
        subTask.setSubTaskStatus(WTCSubTaskStatus.ERROR);
        WTCTaskServiceHelper.updateTaskSub(taskParam.getTaskCategory(), subTask);
        //任务并发控制
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(taskParam.getTaskCategory(), Collections.singletonList(taskParam.getTaskId()));
        return true;
    }

    @Override
    protected boolean onSubTaskTerminatedBeforeExecute(WTCTaskParam taskParam) {
        subTaskTerminated(taskParam, WTCSubTaskStatus.TERMINATED);
        return false;
    }
}
