/*
 * Task consumer that runs one shard through QtTieServiceImpl and records failures against the
 * wtte_qttie task detail and sub-task rows. execute calls the service synchronously and reports
 * 100 progress only after it returns normally. onBizCodeError marks details still in accounting
 * state as failed, adds them to the sub-task's failure counts, sets the sub-task to ERROR and
 * removes its concurrency-control entry. A sub-task found terminated before execution is marked
 * TERMINATED.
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
import kd.wtc.wtes.mservice.QtTieServiceImpl;
import kd.wtc.wtes.mservice.api.IQtTieService;

/**
 * 多排次任务消费者类
 */
public class QtTieTaskConsumer extends WTCShardingAbleTask
{
    @Override
    public void execute(RequestContext requestContext, WTCTaskParam taskParams) {
        IQtTieService qtTieService=new QtTieServiceImpl();
        qtTieService.syncSubmitTieEngine(taskParams);
        WTCShardingAbleTask.WTCShardingTaskHelper.reportProgress(taskParams.getTaskId(),100);
    }

    @Override
    protected boolean onBizCodeError(WTCTaskParam taskParam, Throwable throwable) {
        String errMsg = ResManager.loadKDString("考勤核算异常，请进入monitor系统查看日志，traceId：{0}", "AbstractTieRunner_6", "wtc-wtes-business", RequestContext.get().getTraceId());
        LOG.warn(errMsg, throwable);
        // Only details still in ACCOUNTING state are loaded and changed, so rows the service
        // already finished keep their own status.
        QFilter countingStatus = new QFilter("taskdetailstate", "=", WTCTaskDetailStatus.ACCOUNTING.code);
        List<WTCCalTaskDetailEntity> wtcCalTaskDetailEntities = WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId("wtte_qttie", taskParam.getMainTaskId(), taskParam.getTaskId(), countingStatus);
        // Failed files are counted per detail row, failed persons per distinct employee id; three
        // details for two employees add 3 to failed files and 2 to failed persons.
        HashSet<Long> attPersonIdSet = new HashSet<>();
        wtcCalTaskDetailEntities.forEach(detail -> {
            attPersonIdSet.add(detail.getEmployeeId());
            detail.setExInfo(errMsg);
            detail.setTaskDetailState(WTCTaskDetailStatus.FAIL);
        });
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(wtcCalTaskDetailEntities, "wtte_qttie");
        WTCCalSubTaskEntity subTask = WTCTaskServiceHelper.loadSubTaskById(taskParam.getTaskCategory(), taskParam.getTaskId());
        subTask.setFailedAttFile(subTask.getFailedAttFile() + wtcCalTaskDetailEntities.size());
        subTask.setFailedAttPerson(subTask.getFailedAttPerson() + attPersonIdSet.size());
        // Run totals are computed after the failed counts are raised, so they include this
        // failure: succeeded 8 and failed 1 before, plus 3 failed details, gives failed 4 and run
        // 12.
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
