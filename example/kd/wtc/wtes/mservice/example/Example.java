/*
 * The host's part, once: puts the rows each job reads into the host stand-ins, runs both task
 * consumers through the task framework's entry, calls the three services and prints what came back.
 */
package kd.wtc.wtes.mservice.example;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask.WTCShardingTaskHelper;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.deduction.BillApply;
import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.quota.init.TieInitAttFileForQuota;
import kd.wtc.wtes.business.quota.init.TieInitAttPersonForQuota;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.QtTieServiceImpl;
import kd.wtc.wtes.mservice.ShiftSplitServiceImpl;
import kd.wtc.wtes.mservice.api.IQtTieService;
import kd.wtc.wtes.mservice.taskconsumer.QtTieTaskConsumer;
import kd.wtc.wtes.mservice.taskconsumer.TieTaskConsumer;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

/**
 * Each step writes rows into singletons and static stores that later steps read, so the steps only
 * work in the order main runs them. The printed results come from engines that keep the last
 * request they were given.
 */
public class Example {

    public static void main(String[] args) {
        // Attendance shard: a bill-calculation main task, its sub-task and two details.
        WTCTaskRequestStd mainRequest = new WTCTaskRequestStd();
        // This BillApply under "BILL_CALC_EXT_PARAM" is what makes the tie request come out with
        // billCal true. TaskJobsTest shows that a main task without it gives false.
        mainRequest.getExtParams().put("BILL_CALC_EXT_PARAM", new BillApply());
        // The consumer finds this main task by the param's main task id, 1, and reads its request
        // from the Base64 text stored here.
        TaskRepositoryImpl.getInstance().saveMT(new MainTask(1L, "wtte_tie", WTCSerializationUtils.serializeToBase64(mainRequest)));
        // Sub-task 11 has to exist under the same category before runShard. Its status decides
        // whether the shard runs (TaskJobsTest ends a TERMINATING one as TERMINATED), and
        // getProgress(11L) reports on it.
        WTCTaskServiceHelper.updateTaskSub("wtte_tie", new WTCCalSubTaskEntity(11L));
        // Both details start in ACCOUNTING. If the shard fails, TaskJobsTest shows that only
        // ACCOUNTING details are turned to FAIL.
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(Arrays.asList(
                new WTCCalTaskDetailEntity(1L, 11L, 101L, 201L, WTCTaskDetailStatus.ACCOUNTING),
                new WTCCalTaskDetailEntity(1L, 11L, 102L, 202L, WTCTaskDetailStatus.ACCOUNTING)), "wtte_tie");
        // The shard covers employee 201 with file 101 and employee 202 with file 102, from
        // 2026-12-01 to 2026-12-31, under plan "7".
        WTCTaskParam tieParam = taskParam("wtte_tie", 1L, 11L);
        // With the bill mark present, TaskJobsTest shows the request still comes out with
        // checkAuth false, so this run prints false.
        tieParam.setParam("checkAuth", true);
        new TieTaskConsumer().runShard(tieParam);
        // The engine keeps only its latest request, in static state, so this must be read before
        // any other tie shard runs.
        TieRequestStd tieRequest = TieEngineServiceImpl.getLastRequest();
        System.out.println("tie request: " + tieRequest.getStartDate() + ".." + tieRequest.getEndDate() + " plan " + tieRequest.getPlanId()
                + " billCal " + tieRequest.isBillCal() + " checkAuth " + tieRequest.isCheckAuth() + " files " + tieRequest.getAttFileBoIds()
                + "; progress " + WTCShardingTaskHelper.getProgress(11L));

        // Quota shard and resignation trial.
        WTCTaskServiceHelper.updateTaskSub("wtte_qttie", new WTCCalSubTaskEntity(12L));
        WTCTaskParam qtParam = taskParam("wtte_qttie", 2L, 12L);
        // "8" and "9" are parsed to the longs 8 and 9. A value that is not a number makes the
        // shard fail.
        qtParam.setParam("tiePlanId", "8");
        // "qttype" fills the regular quota type ids and "dyqttype" fills the dynamic ones.
        qtParam.setParam("qttype", Arrays.asList(51L, 52L));
        qtParam.setParam("dyqttype", Collections.singletonList(61L));
        qtParam.setParam("accountmode", "C");
        qtParam.setParam("computingBillId", "9");
        qtParam.setParam("checkAuth", false);
        // Unlike the tie start date, this becomes a Date that keeps its time of day.
        qtParam.setParam("departDate", "2026-12-20 00:00:00");
        // "saveStep" becomes the request's saveEvaluationDetail flag.
        qtParam.setParam("saveStep", false);
        new QtTieTaskConsumer().runShard(qtParam);
        QuotaRequestStd qtRequest = QuotaEngineServiceImpl.getLastRequest();
        System.out.println("quota request: tiePlan " + qtRequest.getTiePlanId() + " types " + qtRequest.getRegQtTypeIds() + "/" + qtRequest.getDyQtTypeIds()
                + " bill " + qtRequest.getComputingBillId() + " depart " + qtRequest.getDepartDate() + "; progress " + WTCShardingTaskHelper.getProgress(12L));
        IQtTieService qtTieService = new QtTieServiceImpl();
        // The trial builds its own quota request from qtParam with distributeTask false. It
        // answers with the shard's file ids, 101 and 102, and the depart date.
        QTResignTrialResp trial = qtTieService.resignTrialTask(qtParam);
        // getLastRequest now returns the trial's request, not the shard's, which is why
        // distributeTask prints false here.
        System.out.println("resign trial: files " + trial.getAttFileBoIds() + " depart " + trial.getDepartDate()
                + " distributed " + QuotaEngineServiceImpl.getLastRequest().isDistributeTask());

        // Quota line periods: one file, two quota types; the second has a use config.
        QuotaCycInfo halfYears = new QuotaCycInfo(2001L, 51L);
        // Each CircleRestVo gives a cycle id, a period number, the period's start and end, and an
        // assign date. The component starting 2026-08-15 falls in period 2.
        halfYears.setRestVos(Arrays.asList(new CircleRestVo(71L, 1, date("2026-01-01"), date("2026-06-30"), date("2026-01-01")),
                new CircleRestVo(71L, 2, date("2026-07-01"), date("2026-12-31"), date("2026-07-01"))));
        QuotaCycInfo year = new QuotaCycInfo(2001L, 52L);
        year.setRestVos(Collections.singletonList(new CircleRestVo(72L, 1, date("2026-01-01"), date("2026-12-31"), date("2026-01-01"))));
        QTUseConfig useConfig = new QTUseConfig();
        // QuotaInitParamTest shows a one-natural-month start delay moving a start of 2026-03-31 to
        // 2026-04-30.
        useConfig.setStartDelay(true);
        useConfig.setsDelay(1);
        useConfig.setStartFloatUnit(QTFloatUnitEnum.NATURAL_MONTH);
        // 9 is a key into the person's reference dates, here 2026-10-31 (set below). In the test,
        // a reference date inside the period pulls the use end in, and one after the period leaves
        // the period end.
        useConfig.setEndLimit(9L);
        year.setQtUseConfig(useConfig);
        // getQuotaInitParam reads these static rows, so they must be in place before it is called.
        TieInitCycleSetForQuota.addCycInfo(halfYears);
        TieInitCycleSetForQuota.addCycInfo(year);
        TieInitAttFileForQuota.addAttFile(new AttFileModel(3001L, LocalDate.of(2020, 1, 1), LocalDate.of(2099, 12, 31)));
        // The person row is keyed by 3001, the same id as the file row and the components' person
        // id.
        TieInitAttPersonForQuota.addAttendPerson(new AttendPersonModel(3001L, Collections.singletonMap(9L, date("2026-10-31"))));
        List<QTLineDetailComponent> components = Arrays.asList(component(51L, "2026-08-15"), component(52L, "2026-03-01"));
        // The components are filled in place and the same list is returned. A component that could
        // not be resolved gets an error message instead of dates.
        for (QTLineDetailComponent component : qtTieService.getQuotaInitParam(components)) {
            System.out.println("quota type " + component.getQtTypeId() + ": period " + component.getPeriodNum() + " use "
                    + WTCDateUtils.toLocalDate(component.getUseStartDate()) + ".." + WTCDateUtils.toLocalDate(component.getUseEndDate()) + " error " + component.getErrMsg());
        }

        // Shift split of a two-period shift.
        for (TimeIntervalResult row : new ShiftSplitServiceImpl().shiftSplitSimple(new TimeInterval(date("2026-12-16"), "09:00-12:00,13:00-18:00", "workday"))) {
            // Going by ShiftSplitServiceImplTest, this prints three rows: 09:00-12:00 work head,
            // 12:00-13:00 rest middle, and 13:00-18:00 work tail.
            System.out.println("shift bucket " + row.getIntervalStartDate() + " - " + row.getIntervalEndDate() + " "
                    + row.getShiftTimeBucketProperty() + " " + row.getTimeBucketPosition());
        }
    }

    /**
     * Both shards share the same employees, files, dates and plan, and differ only in category,
     * main task and sub-task.
     */
    private static WTCTaskParam taskParam(String category, long mainTaskId, long subTaskId) {
        WTCTaskParam param = new WTCTaskParam();
        param.setTaskCategory(category);
        param.setMainTaskId(mainTaskId);
        param.setTaskId(subTaskId);
        // Each detail pairs an employee id with a file id, in that order.
        param.setTaskShardingDetails(Arrays.asList(new WTCTaskCalShardingDetail(201L, 101L), new WTCTaskCalShardingDetail(202L, 102L)));
        // Dates are "yyyy-MM-dd HH:mm:ss" text. The tie consumer keeps only the day.
        param.setParam("startDate", "2026-12-01 00:00:00");
        param.setParam("endDate", "2026-12-31 00:00:00");
        param.setParam("planId", "7");
        return param;
    }

    /**
     * File 2001 matches the cycle rows and person 3001 matches the file and person rows; without
     * these matches the components would not be resolved.
     */
    private static QTLineDetailComponent component(long qtTypeId, String genStartDate) {
        QTLineDetailComponent component = new QTLineDetailComponent();
        component.setAttFileBoId(2001L);
        component.setAttPersonId(3001L);
        component.setQtTypeId(qtTypeId);
        component.setGenStartDate(date(genStartDate));
        return component;
    }

    /**
     * Parses to midnight, which is how the cycle and expected dates compare equal.
     */
    private static Date date(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd");
    }
}
