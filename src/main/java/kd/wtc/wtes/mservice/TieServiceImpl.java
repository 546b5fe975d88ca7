/*
 * Builds a TieRequestStd from a sharded task's parameters and runs the tie engine on it
 * synchronously. The request is filled from WTCTaskParam getters, the string-keyed params, the
 * stored main task and the shard's detail rows, then handed to a new TieEngineServiceImpl. No
 * state is kept between calls.
 */
package kd.wtc.wtes.mservice;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.KDDateUtils;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.subject.AttPlainSubject;
import kd.wtc.wtbs.business.task.base.MainTask;
import kd.wtc.wtbs.business.task.base.TaskRepositoryImpl;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.deduction.BillApply;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.WTCSerializationUtils;
import kd.wtc.wtes.business.engine.TieEngineService;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.api.ITieService;

public class TieServiceImpl implements ITieService {

    private static final Log LOG = LogFactory.getLog(TieServiceImpl.class);

    @Override
    public void syncSubmitTieEngine(WTCTaskParam taskParams) {
        TieRequestStd tieRequestByTask = getTieRequestByTask(taskParams);
        TieEngineService tieEngineService = new TieEngineServiceImpl();
        tieEngineService.submitSyncTieRequest(tieRequestByTask);
    }

    private TieRequestStd getTieRequestByTask(WTCTaskParam taskParams) {
        TieRequestStd tieRequestStd = new TieRequestStd();
        tieRequestStd.setVersion(taskParams.getTaskVersion());
        tieRequestStd.setTest(taskParams.isTrialTask());
        tieRequestStd.setTaskId(taskParams.getMainTaskId());
        tieRequestStd.setSubTaskId(taskParams.getTaskId());
        tieRequestStd.setShardingIndex(taskParams.getShardingIndex());
        // Dates arrive as objects in the params map and are turned to text before parsing with the
        // pattern yyyy-MM-dd HH:mm:ss.
        Date startDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("startDate")), "yyyy-MM-dd HH:mm:ss");
        Date endDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("endDate")), "yyyy-MM-dd HH:mm:ss");
        // A null parse result leaves the request date null; otherwise the instant is read in the
        // system time zone and the time of day is dropped, keeping only the local calendar day.
        tieRequestStd.setStartDate(startDate == null ? null : startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        tieRequestStd.setEndDate(endDate == null ? null : endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        // An absent planId becomes 0; a present one is parsed from its text form.
        tieRequestStd.setPlanId(taskParams.getParam("planId")==null?0L:Long.parseLong((taskParams.getParam("planId")).toString()));
        tieRequestStd.setSaveEvaluationDetail(taskParams.getParam("saveStep"));
        // checkAuth is written only when the param exists, so the request's own default stays
        // otherwise; it can still be forced off below.
        Object checkAuth = taskParams.getParam("checkAuth");
        if (null!=checkAuth) {
            tieRequestStd.setCheckAuth((Boolean) checkAuth);
        }
        tieRequestStd.setCreateTime(LocalDateTime.now());
        tieRequestStd.setCreateUserId(taskParams.getCreatorId());
        tieRequestStd.setBacktrack(null == taskParams.getParam("backtrack") ? Boolean.FALSE : (Boolean) taskParams.getParam("backtrack"));
        buildTaskSharding(tieRequestStd, taskParams.getTaskShardingDetails());
        // Must come after the checkAuth step, because a bill calculation overrides whatever
        // checkAuth was set to.
        tieRequestStd.setBillCal(getIsBillCal(taskParams));
        // 核算单核算 检查权限逻辑
        if (tieRequestStd.isBillCal()) {
            tieRequestStd.setCheckAuth(false);
        }
        return tieRequestStd;
    }

    /**
     * 判断是否为核算单核算
     */
    private boolean getIsBillCal(WTCTaskParam taskParams) {
        // The result is true only when the main task loads, its Base64 request deserializes to a
        // non-null WTCTaskRequestStd, and its ext params hold a BillApply under
        // BILL_CALC_EXT_PARAM; instanceof is false for a missing entry.
        MainTask mainTask = TaskRepositoryImpl.getInstance().loadMT(taskParams.getMainTaskId(), taskParams.getTaskCategory());
        if (null == mainTask) {
            return false;
        } else {
            WTCTaskRequestStd taskReq = (WTCTaskRequestStd) WTCSerializationUtils.deSerializeFromBase64(mainTask.getTaskReqStr());
            if (null == taskReq) {
                return false;
            }
            Map<String, Object> extParams = taskReq.getExtParams();
            if (WTCCollections.isNotEmpty(extParams) && extParams.get("BILL_CALC_EXT_PARAM") instanceof BillApply) {
                return true;
            } else {
                return false;
            }
        }
    }


    // 构建TaskSharding部分到 TieRequest 中
    private void buildTaskSharding(TieRequestStd tieRequestStd, List taskShardingDetails) {
        // Employee and attendance-file ids go into sets so each appears once, while subjects keep
        // one entry per row; rows (emp 1, file 10), (emp 1, file 11), (emp 2, file 12) give
        // employees {1, 2}, files {10, 11, 12} and three subjects.
        List<WTCTaskCalShardingDetail> shareDetails = taskShardingDetails;
        // 处理人员集合。以便于区分时效中，重复的去掉。
        Set<Long> personIds = shareDetails.stream().map(WTCTaskCalShardingDetail::getEmployeeId).collect(Collectors.toSet());
        Set<Long> boIds= shareDetails.stream().map(WTCTaskCalShardingDetail::getAttFileBoId).collect(Collectors.toSet());
        tieRequestStd.setAttPlainSubject(shareDetails.stream().map(this::buildAttSubject).collect(Collectors.toList()));
        tieRequestStd.setEmployeeBoIds(new ArrayList<>(personIds));
        tieRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
    }


    private AttPlainSubject buildAttSubject(WTCTaskCalShardingDetail shardingDetail) {
        AttPlainSubject subject = new AttPlainSubject();
        subject.setEmployeeBoId(shardingDetail.getEmployeeId());
        subject.setAttFileBoid(shardingDetail.getAttFileBoId());
        return subject;
    }
}
