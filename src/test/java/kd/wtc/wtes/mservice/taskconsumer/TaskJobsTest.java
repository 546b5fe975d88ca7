/*
 * Runs the tie and quota task consumers through runShard against task rows kept in static stores.
 * Each engine keeps only its last request, so each test reads that request straight after its own
 * run. The tests check how shard params map onto the request, what the resignation trial returns,
 * how a failing shard updates its details and counters, and that a shard asked to stop never
 * reaches its engine. Every test uses its own main task and sub-task ids, so rows left by one test
 * do not change another.
 */
package kd.wtc.wtes.mservice.taskconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask.WTCShardingTaskHelper;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.deduction.BillApply;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.QtTieServiceImpl;
import kd.wtc.wtes.mservice.api.IQtTieService;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

public class TaskJobsTest {

    @Test
    public void tieShardHandsItsRequestToTheEngineAndReportsProgress() {
        WTCTaskRequestStd mainRequest = new WTCTaskRequestStd();
        mainRequest.getExtParams().put("BILL_CALC_EXT_PARAM", new BillApply());
        TaskRepositoryImpl.getInstance().saveMT(new MainTask(100L, "wtte_tie", WTCSerializationUtils.serializeToBase64(mainRequest)));
        WTCTaskParam param = shard("wtte_tie", 100L, 110L);
        param.setParam("checkAuth", true);
        new TieTaskConsumer().runShard(param);

        TieRequestStd request = TieEngineServiceImpl.getLastRequest();
        assertEquals(110L, request.getSubTaskId());
        // The time of day (23:30) is dropped, and only 2026-12-01 is kept.
        assertEquals(LocalDate.of(2026, 12, 1), request.getStartDate());
        assertEquals(7L, request.getPlanId());
        assertTrue(request.isBillCal());
        // The param asked for checkAuth true, but a bill calculation makes it false.
        assertFalse(request.isCheckAuth());
        // Employee 201 appears in two details but is counted once. The file set keeps all three
        // files.
        assertEquals(set(201L, 202L), new HashSet<>(request.getEmployeeBoIds()));
        assertEquals(set(101L, 102L, 103L), new HashSet<>(request.getAttFileBoIds()));
        // There is one subject per shard detail.
        assertEquals(3, request.getAttPlainSubject().size());
        assertEquals(Integer.valueOf(100), WTCShardingTaskHelper.getProgress(110L));
    }

    @Test
    public void tieRequestWithoutDatesPlanOrBillMarkKeepsWhatIsGiven() {
        TaskRepositoryImpl.getInstance().saveMT(new MainTask(120L, "wtte_tie", WTCSerializationUtils.serializeToBase64(new WTCTaskRequestStd())));
        // Main task 120 has a request with no bill mark, and main task 121 has no stored row at
        // all. Both must give the same request.
        for (long mainTaskId : new long[] {120L, 121L}) {
            WTCTaskParam param = shard("wtte_tie", mainTaskId, mainTaskId + 10);
            param.setParam("startDate", null);
            param.setParam("endDate", null);
            param.setParam("planId", null);
            param.setParam("checkAuth", true);
            new TieTaskConsumer().runShard(param);

            TieRequestStd request = TieEngineServiceImpl.getLastRequest();
            assertEquals(mainTaskId + 10, request.getSubTaskId());
            assertNull(request.getStartDate());
            assertNull(request.getEndDate());
            // A null plan leaves the request's own value, 0.
            assertEquals(0L, request.getPlanId());
            assertFalse(request.isBillCal());
            // With no bill mark, the param's checkAuth value is kept.
            assertTrue(request.isCheckAuth());
        }
    }

    @Test
    public void quotaShardHandsItsRequestToTheQuotaEngineAndReportsProgress() {
        // No main task row is stored for 300; the quota shard runs without one.
        WTCTaskParam param = shard("wtte_qttie", 300L, 310L);
        param.setParam("tiePlanId", "8");
        param.setParam("qttype", Collections.singletonList(51L));
        param.setParam("dyqttype", Collections.singletonList(61L));
        param.setParam("accountmode", "C");
        param.setParam("computingBillId", "9");
        param.setParam("checkAuth", false);
        param.setParam("departDate", "2026-12-20 10:00:00");
        param.setParam("saveStep", true);
        new QtTieTaskConsumer().runShard(param);

        QuotaRequestStd request = QuotaEngineServiceImpl.getLastRequest();
        assertEquals(310L, request.getSubTaskId());
        assertEquals(8L, request.getTiePlanId());
        assertEquals(Collections.singletonList(51L), request.getRegQtTypeIds());
        assertEquals(Collections.singletonList(61L), request.getDyQtTypeIds());
        assertEquals("C", request.getAccountMode());
        assertEquals(9L, request.getComputingBillId());
        assertFalse(request.isCheckAuth());
        // The depart date keeps its 10:00 time.
        assertEquals(WTCDateUtils.str2Date("2026-12-20 10:00:00", "yyyy-MM-dd HH:mm:ss"), request.getDepartDate());
        assertTrue(request.getSaveEvaluationDetail());
        assertEquals(Integer.valueOf(100), WTCShardingTaskHelper.getProgress(310L));
    }

    @Test
    public void resignTrialAnswersFromARequestWithDistributionOff() {
        IQtTieService service = new QtTieServiceImpl();
        WTCTaskParam param = shard("wtte_qttie", 400L, 410L);
        param.setParam("departDate", "2026-12-20 00:00:00");
        QTResignTrialResp trial = service.resignTrialTask(param);

        // The depart date comes back at midnight, just as it was given.
        assertEquals(WTCDateUtils.str2Date("2026-12-20", "yyyy-MM-dd"), trial.getDepartDate());
        assertEquals(set(101L, 102L, 103L), new HashSet<>(trial.getAttFileBoIds()));
        QuotaRequestStd request = QuotaEngineServiceImpl.getLastRequest();
        assertEquals(410L, request.getSubTaskId());
        // The trial builds its request with task distribution off.
        assertFalse(request.isDistributeTask());
        // Absent params keep the request's own values.
        assertEquals(0L, request.getTiePlanId());
        assertEquals(0L, request.getComputingBillId());
        assertTrue(request.isCheckAuth());
        // Without a "departDate" param, the trial's depart date is null.
        assertNull(service.resignTrialTask(shard("wtte_qttie", 400L, 420L)).getDepartDate());
    }

    @Test
    public void failedShardMarksOnlyAccountingDetailsFailedAndCountsThem() {
        // Both consumers must record failure the same way. The separate sub-task ids keep their
        // rows apart.
        assertFailureRecorded(new TieTaskConsumer(), "wtte_tie", 510L);
        assertFailureRecorded(new QtTieTaskConsumer(), "wtte_qttie", 610L);
    }

    private void assertFailureRecorded(WTCShardingAbleTask consumer, String entity, long subTaskId) {
        WTCCalSubTaskEntity subTask = subTask(entity, subTaskId, null);
        // These are the counts before the run, so the assertions below check what is added to
        // them.
        subTask.setSucceedAttFile(5);
        subTask.setSucceedAttPerson(4);
        subTask.setFailedAttFile(1);
        subTask.setFailedAttPerson(1);
        // The three ACCOUNTING details cover files 101, 102 and 103 over employees 201 and 202.
        // The SUCCESS detail, file 104, must stay untouched.
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(Arrays.asList(
                new WTCCalTaskDetailEntity(1L, subTaskId, 101L, 201L, WTCTaskDetailStatus.ACCOUNTING),
                new WTCCalTaskDetailEntity(1L, subTaskId, 102L, 201L, WTCTaskDetailStatus.ACCOUNTING),
                new WTCCalTaskDetailEntity(1L, subTaskId, 103L, 202L, WTCTaskDetailStatus.ACCOUNTING),
                new WTCCalTaskDetailEntity(1L, subTaskId, 104L, 203L, WTCTaskDetailStatus.SUCCESS)), entity);
        WTCTaskParam param = shard(entity, 1L, subTaskId);
        // A plan that is not a number makes the shard fail.
        param.setParam("planId", "not a number");
        consumer.runShard(param);

        for (WTCCalTaskDetailEntity detail : WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId(entity, 1L, subTaskId)) {
            boolean failed = detail.getAttFileBoId() != 104L;
            assertEquals(failed ? WTCTaskDetailStatus.FAIL : WTCTaskDetailStatus.SUCCESS, detail.getTaskDetailState());
            // Each failed detail's message ends with this thread's trace id, which RequestContext
            // makes once per thread.
            assertEquals(failed, detail.getExInfo() != null && detail.getExInfo().endsWith("traceId：" + RequestContext.get().getTraceId()));
        }
        // Three failed files are added: 1 + 3 = 4.
        assertEquals(4, subTask.getFailedAttFile());
        // Two failed people are added, 201 and 202: 1 + 2 = 3.
        assertEquals(3, subTask.getFailedAttPerson());
        // Run files are the succeeded count plus the new failed count: 5 + 4 = 9.
        assertEquals(9, subTask.getRunAttFile());
        // Run people: 4 + 3 = 7.
        assertEquals(7, subTask.getRunAttPerson());
        assertEquals(WTCSubTaskStatus.ERROR, subTask.getSubTaskStatus());
        // The sub-task no longer holds its place in the concurrency control after the run.
        assertFalse(TaskConcurrencyCtrlHelper.getInstance().contains(entity, subTaskId));
    }

    @Test
    public void shardAskedToStopEndsTerminatedWithoutRunning() {
        // The TERMINATING status is set before runShard, so the consumer sees the stop request
        // first.
        WTCCalSubTaskEntity tieSubTask = subTask("wtte_tie", 710L, WTCSubTaskStatus.TERMINATING);
        new TieTaskConsumer().runShard(shard("wtte_tie", 700L, 710L));
        WTCCalSubTaskEntity quotaSubTask = subTask("wtte_qttie", 720L, WTCSubTaskStatus.TERMINATING);
        new QtTieTaskConsumer().runShard(shard("wtte_qttie", 700L, 720L));

        assertEquals(WTCSubTaskStatus.TERMINATED, tieSubTask.getSubTaskStatus());
        assertEquals(WTCSubTaskStatus.TERMINATED, quotaSubTask.getSubTaskStatus());
        // The last request may come from an earlier test, so the check is only that it is not for
        // this sub-task.
        assertTrue(TieEngineServiceImpl.getLastRequest() == null || TieEngineServiceImpl.getLastRequest().getSubTaskId() != 710L);
        assertTrue(QuotaEngineServiceImpl.getLastRequest() == null || QuotaEngineServiceImpl.getLastRequest().getSubTaskId() != 720L);
    }

    private static Set<Long> set(Long... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    /**
     * The returned row is the one the tests read after the run, expecting status and counters set
     * on it.
     */
    private static WTCCalSubTaskEntity subTask(String category, long subTaskId, WTCSubTaskStatus status) {
        WTCCalSubTaskEntity subTask = new WTCCalSubTaskEntity(subTaskId);
        subTask.setSubTaskStatus(status);
        WTCTaskServiceHelper.updateTaskSub(category, subTask);
        return subTask;
    }

    /** A shard of employees 201 (files 101, 102) and 202 (file 103), with dates and plan 7. */
    private static WTCTaskParam shard(String category, long mainTaskId, long subTaskId) {
        // A sub-task that already exists is kept, so a status set beforehand is not replaced.
        if (WTCTaskServiceHelper.loadSubTaskById(category, subTaskId) == null) {
            subTask(category, subTaskId, null);
        }
        WTCTaskParam param = new WTCTaskParam();
        param.setTaskCategory(category);
        param.setMainTaskId(mainTaskId);
        param.setTaskId(subTaskId);
        // There are two employees over three files, so deduplicated sets show whether the ids were
        // kept apart.
        param.setTaskShardingDetails(Arrays.asList(new WTCTaskCalShardingDetail(201L, 101L),
                new WTCTaskCalShardingDetail(201L, 102L), new WTCTaskCalShardingDetail(202L, 103L)));
        // The 23:30 time checks that the tie consumer keeps only the day.
        param.setParam("startDate", "2026-12-01 23:30:00");
        param.setParam("endDate", "2026-12-31 00:00:00");
        param.setParam("planId", "7");
        return param;
    }
}
