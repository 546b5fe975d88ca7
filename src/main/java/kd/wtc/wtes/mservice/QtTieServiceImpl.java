/*
 * Turns quota-engine work into engine requests and, for the line-detail path, works out cycle and
 * usage dates for quota line components. The task entry points turn a WTCTaskParam into a
 * QuotaRequestStd holding dates, plan ids, quota types and sharding subjects. They hand it to a
 * new QuotaEngineServiceImpl, either for a synchronous run or for a resignation trial.
 * getQuotaInitParam instead builds a request from the components, runs the configured initializers
 * into one shared map, and reads the cycle data they leave there to fill each component in place.
 */
package kd.wtc.wtes.mservice;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.KDDateUtils;
import kd.bos.util.StringUtils;
import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtbs.business.subject.AttPlainSubject;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.util.WTCAssert;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.third.collect.Maps;
import kd.wtc.wtes.business.core.TieEngineErrorCodes;
import kd.wtc.wtes.business.model.AttFileCabinet;
import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attcaltask.AttFileInfo;
import kd.wtc.wtes.business.model.attcaltask.AttPersonRange;
import kd.wtc.wtes.business.model.attendperson.AttendPersonData;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;
import kd.wtc.wtes.business.model.rlqt.AttRecordDetailHolder;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTDateConfigTypeEnum;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;
import kd.wtc.wtes.business.quota.engine.QuotaEngineService;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.quota.engine.QuotaEngineSimpleConfig;
import kd.wtc.wtes.business.quota.init.QuotaInitParamRequest;
import kd.wtc.wtes.business.quota.init.QuotaInitParamResult;
import kd.wtc.wtes.business.quota.init.QuotaParamInitException;
import kd.wtc.wtes.business.quota.init.QuotaParamInitializer;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;
import kd.wtc.wtes.business.quota.service.QuotaRequest;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtes.business.quota.util.RefDateUtils;
import kd.wtc.wtes.common.util.CollectionUtils;
import kd.wtc.wtes.common.util.LogUtils;
import kd.wtc.wtes.mservice.api.IQtTieService;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

public class QtTieServiceImpl implements IQtTieService {

    private static final Log LOG = LogFactory.getLog(QtTieServiceImpl.class);

    /**
     * Builds the request from the task parameters and submits it synchronously to a new engine
     * instance; nothing is kept between calls.
     */
    @Override
    public void syncSubmitTieEngine(WTCTaskParam taskParams) {

        QuotaRequestStd quotaRequestStd = getQtTieRequestByTask(taskParams);
        QuotaEngineService quotaEngineService =new QuotaEngineServiceImpl();
        quotaEngineService.submitSyncQuotaRequest(quotaRequestStd);
    }

    /**
     * Copies task identity and parameters into a request. Start and end dates arrive as
     * "yyyy-MM-dd HH:mm:ss" strings and are reduced to LocalDate in the system time zone, so the
     * time part is dropped. planId and tiePlanId fall back to 0 when absent. computingBillId,
     * checkAuth and departDate are set only when present and otherwise keep the request's own
     * defaults.
     */
    private QuotaRequestStd getQtTieRequestByTask(WTCTaskParam taskParams){
        QuotaRequestStd quotaRequestStd = new QuotaRequestStd();
        quotaRequestStd.setTest(taskParams.isTrialTask());
        quotaRequestStd.setSubTaskId(taskParams.getTaskId());
        quotaRequestStd.setTaskId(taskParams.getMainTaskId());
        quotaRequestStd.setShardingIndex(taskParams.getShardingIndex());
        quotaRequestStd.setVersion(taskParams.getTaskVersion());
        Date startDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("startDate")), "yyyy-MM-dd HH:mm:ss");
        quotaRequestStd.setStartDate(startDate == null ? null : startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        Date endDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("endDate")), "yyyy-MM-dd HH:mm:ss");
        quotaRequestStd.setEndDate(endDate == null ? null : endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        // A missing saveStep is passed on as null.
        quotaRequestStd.setSaveEvaluationDetail(taskParams.getParam("saveStep"));
        quotaRequestStd.setPlanId((taskParams.getParam("planId") == null) ? 0 : Long.parseLong(taskParams.getParam("planId").toString()));
        quotaRequestStd.setTiePlanId((taskParams.getParam("tiePlanId") == null) ? 0 : Long.parseLong(taskParams.getParam("tiePlanId").toString()));
        quotaRequestStd.setCreateTime(LocalDateTime.now());
        quotaRequestStd.setCreateUserId(taskParams.getCreatorId());
        // qttype and dyqttype are expected to already hold lists of ids; their element type is not
        // checked, so a wrong one only shows when the list is read.
        quotaRequestStd.setRegQtTypeIds(taskParams.getParam("qttype"));
        quotaRequestStd.setDyQtTypeIds(taskParams.getParam("dyqttype"));
        quotaRequestStd.setAccountMode(taskParams.getParam("accountmode"));

        Object computingBillId=taskParams.getParam("computingBillId");
        if (computingBillId!=null){
            quotaRequestStd.setComputingBillId(Long.parseLong(computingBillId.toString()));
        }


        Object checkAuth =taskParams.getParam("checkAuth");
        if(null!=checkAuth){
            quotaRequestStd.setCheckAuth((Boolean)checkAuth);
        }


        Object departDate = taskParams.getParam("departDate");
        if(null!= departDate){
            quotaRequestStd.setDepartDate(WTCDateUtils.str2Date(String.valueOf(departDate),"yyyy-MM-dd HH:mm:ss"));
        }

        // 分片信息
        buildTaskSharding(quotaRequestStd, taskParams.getTaskShardingDetails());
        return quotaRequestStd;
    }

    /**
     * Fills the employee and file id lists from the sharding details. Sets remove duplicates, so
     * the order of those lists is not defined. The subject list keeps one entry per detail in
     * input order, duplicates included. The raw list is assumed to hold WTCTaskCalShardingDetail
     * elements.
     */
    private void buildTaskSharding(QuotaRequestStd quotaRequestStd, List taskShardingDetails) {
        List<WTCTaskCalShardingDetail> shareDetails = taskShardingDetails;
        Set<Long> personIds = shareDetails.stream().map(shardingDetail -> shardingDetail.getEmployeeId()).collect(Collectors.toSet());
        quotaRequestStd.setEmployeeBoIds(new ArrayList<>(personIds));
        Set<Long> boIds = shareDetails.stream().map(shardingDetail -> shardingDetail.getAttFileBoId()).collect(Collectors.toSet());
        quotaRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
        quotaRequestStd.setAttPlainSubject(shareDetails.stream().map(this::buildAttSubject).collect(Collectors.toList()));
    }

    /**
     * 构建简单考勤档案基础数据对象
     * @param shardingDetail 分片信息
     * @return 简单考勤档案基础数据对象
     */
    private AttPlainSubject buildAttSubject(WTCTaskCalShardingDetail shardingDetail) {
        AttPlainSubject subject = new AttPlainSubject();
        subject.setEmployeeBoId(shardingDetail.getEmployeeId());
        subject.setAttFileBoid(shardingDetail.getAttFileBoId());
        return subject;
    }


    /**
     * Works out period data for quota line components without running a task. The steps must run
     * in this order: derive the request and person ranges, let the initializers fill initParams,
     * then read the cycle holder from that map. A null list gives a new empty list. Otherwise each
     * component gets either its period fields or an error message, and the same list is returned.
     */
    public List<QTLineDetailComponent> getQuotaInitParam(List<QTLineDetailComponent> componentList){
        long starttime =System.currentTimeMillis();

        if(componentList==null){
            return new ArrayList<>();
        }

        if (LOG.isDebugEnabled()){
            LOG.debug("invoke componentList is {}",componentList.size());
        }


        Map<String, Object> initParams = new HashMap<>();

        QuotaRequestStd quotaRequestStd = getQtTieRequestByComponent(componentList);

        // Marks the request as coming from this insert-detail path; the init request built later
        // carries the same marker.
        quotaRequestStd.setExtAttribute("KEY_CALL_BY", "CALL_BY_MS_FOR_INSERT_QT_DETAIL");

        // These person ranges are passed to the initializers and also widen the date span the
        // initializers load.
        List<AttPersonRange> attSubjects =  dealAttPersonRangeByList(componentList);

        // Bill loading is switched off on the cycle-set initializer before any initializer runs,
        // because the flag is read from the initializer object returned by the config.
        List<QuotaParamInitializer> list  = QuotaEngineSimpleConfig.getInitialises();
        for (QuotaParamInitializer entry : list) {
            if (entry instanceof TieInitCycleSetForQuota) {
                TieInitCycleSetForQuota iniExe = (TieInitCycleSetForQuota)entry;
                iniExe.setLoadBill(false);
            }
        }

        loadInitParams(list, quotaRequestStd, attSubjects,initParams);
        // 周期信息
        AttRecordDetailHolder holder = (AttRecordDetailHolder) initParams.get("QT_ATT_RECORD_DETAIL");
        QuotaCycInfo quotaCycInfo;
        for(QTLineDetailComponent component : componentList){
            if(null!=holder && null!=holder.getCycSetMap()){
                // An entry keyed by the file id alone carries a file-wide error. If it has a
                // message, that message is used and the component is skipped before the per-type
                // lookup.
                quotaCycInfo= holder.getCycSetMap().get(Long.toString(component.getAttFileBoId()));
                if(quotaCycInfo!=null && StringUtils.isNotEmpty(quotaCycInfo.getErrorMsg())){
                    component.setErrMsg(quotaCycInfo.getErrorMsg());
                    continue;
                }

                // Per-type cycle data is keyed by file id and quota type id joined with an
                // underscore; file 1001 with type 5 gives "1001_5". A missing entry and an empty
                // rest list both give the err_qttype code with the missing-period message.
                quotaCycInfo= holder.getCycSetMap().get(component.getAttFileBoId()+"_"+component.getQtTypeId());
				if(null==quotaCycInfo){
                    component.setErrorCode("err_qttype");
                    component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。","QtTieServiceImpl_1",
                            "wtc-wtes-mservice"));
                    continue;
                }
				if(StringUtils.isNotEmpty(quotaCycInfo.getErrorMsg())){
                    component.setErrMsg(quotaCycInfo.getErrorMsg());
                    continue;
                }
                List<CircleRestVo> voList= quotaCycInfo.getRestVos();
                if (null==voList || voList.isEmpty()){
                    component.setErrorCode("err_qttype");
                    component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。","QtTieServiceImpl_1",
                            "wtc-wtes-mservice"));
                    continue;
                }
                // The rest list is known to be non-empty here, so get() on the min and max always
                // has a value. These bounds span all periods, not only the one matched below.
                component.setMinCycStartDate(voList.stream().map(CircleRestVo::getStartDate).min(Date::compareTo).get());
                component.setMaxCycEndDate(voList.stream().map(CircleRestVo::getEndDate).max(Date::compareTo).get());

                for(CircleRestVo vo : voList){
                    // Picks the first period that encloses the generation start date, inclusive at
                    // both ends. If none encloses it, the component keeps the bounds set above but
                    // gets no cycle id, period number or error.
                    if(component.getGenStartDate().compareTo(vo.getStartDate())>=0 && component.getGenStartDate().compareTo(vo.getEndDate())<=0){
                        component.setpCycleId(vo.getCycSetId());
                        component.setPeriodNum(vo.getIndex());
                        // The generation end must be set to the period end before
                        // dealUseDateWithRule runs, because the usage rule may use it as the
                        // basis for either end.
                        component.setGenEndDate(vo.getEndDate());
                        dealUseDateWithRule(component,vo,quotaCycInfo,initParams);
                        // A usage start after the usage end records the config error and stops.
                        // The assign date and value item ids are then left unset.
                        if(component.getUseStartDate().after(component.getUseEndDate())){
                            component.setErrMsg(ResManager.loadKDString("配置的使用结束时间早于使用时间，请检查【考勤档案】下【定额方案】内的【定额使用配置】的配置项。", "QtTieServiceImpl_2",
                                    "wtc-wtes-mservice"));
                            break;
                        }
                        component.setAssignDate(vo.getAssignDate());
                        component.setOwnValueItemId(quotaCycInfo.getEnjoyAttItem());
                        component.setUsableValueItemId(quotaCycInfo.getUsableAttItem());
                        break;
                    }
                }


            }else{
                component.setErrorCode("err_qttype");
                component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。","QtTieServiceImpl_1",
                        "wtc-wtes-mservice"));
            }
        }
        if (LOG.isDebugEnabled()){
            LOG.debug("invoke componentList end ,cost time is {}",System.currentTimeMillis()-starttime);
        }
        return componentList;
    }

    /**
     * Builds the request from the task as the synchronous path does, but switches distribution off
     * before asking the engine for a resignation trial result.
     */
    public QTResignTrialResp resignTrialTask(WTCTaskParam taskParams) {
        QuotaRequestStd quotaRequestStd = getQtTieRequestByTask(taskParams);
        quotaRequestStd.setDistributeTask(false);
        QuotaEngineService quotaEngineService =new QuotaEngineServiceImpl();

        return quotaEngineService.resignTrial(quotaRequestStd);
    }

    /**
     * Derives the usage window of one component. Without a use config, the window is the whole
     * matched period. With one, each end is first taken from the generation start or end as
     * configured, then shifted by its delay, then clamped by reference dates. A start reference
     * date can only move the start later, and an end reference date can only move the end earlier.
     * For example, an end based on the generation end, a delay of -1 natural day and no end
     * reference give the day before the period end.
     */
    private void dealUseDateWithRule(QTLineDetailComponent component,CircleRestVo componentVo,QuotaCycInfo  quotaCycInfo,Map<String, Object> initParams) {

        Date useStartDate;
        Date useEndDate;
        if(null !=quotaCycInfo.getQtUseConfig()){
            QTUseConfig qtUseConfig = quotaCycInfo.getQtUseConfig();
            QTDateConfigTypeEnum qtDateConfigTypeEnum = qtUseConfig.getUseStartDate();
            useStartDate = (QTDateConfigTypeEnum.QT_DATE_START==qtDateConfigTypeEnum)?component.getGenStartDate():component.getGenEndDate();
            qtDateConfigTypeEnum = qtUseConfig.getUseEndDate();
            useEndDate = (QTDateConfigTypeEnum.QT_DATE_START==qtDateConfigTypeEnum)?component.getGenStartDate():component.getGenEndDate();

            //设置偏移
            if (qtUseConfig.getStartDelay() && qtUseConfig.getsDelay() != 0) {
                // A delay applies only when it is enabled and non-zero; a negative delay moves the
                // date backwards.
                useStartDate = dealDelayDate(useStartDate, qtUseConfig.getStartFloatUnit(), qtUseConfig.getsDelay());
            }
            if (qtUseConfig.getEndDelay() && qtUseConfig.geteDelay() != 0) {
                useEndDate = dealDelayDate(useEndDate, qtUseConfig.getEndFloatUnit(), qtUseConfig.geteDelay());
            }

            //涉及到指定日期
            List<Long> expectRefDateIdList = Stream.of(qtUseConfig.getStartLimit(), qtUseConfig.getEndLimit())
                    .filter(ele -> ele != 0)
                    .collect(Collectors.toList());
            // The file cabinet and person data come from initParams under the ATT_FILE and
            // ATT_PERINFO categories, so they depend on those initializers having returned
            // parameters. Both lookups use the generation start date.
            AttFileCabinet attFileCabinet = (AttFileCabinet)initParams.get("ATT_FILE");
            AttFileModel attFileModel = attFileCabinet.getByAttPersonIdAndDate(component.getAttPersonId(), WTCDateUtils.toLocalDate(component.getGenStartDate()));
            AttendPersonData attendPersonData = (AttendPersonData) initParams.get("ATT_PERINFO");
            AttendPersonModel attendPersonModel = attendPersonData.getByBidAndDate(attFileModel, WTCDateUtils.toLocalDate(component.getGenStartDate()));
            // Only limit ids other than 0 are requested, and the reference dates are resolved
            // against the matched period's end date.
            Map<Long, Date> refDateMap = RefDateUtils.getRefDateMap(attendPersonModel, attFileModel, component.getAttPersonId(), expectRefDateIdList, WTCDateUtils.toLocalDate(componentVo.getEndDate()), initParams);

            Date startSpeDate = refDateMap.get(qtUseConfig.getStartLimit());
            // Keeps the later of the shifted start and the start reference date.
            useStartDate = (startSpeDate != null && startSpeDate.after(useStartDate)) ? startSpeDate : useStartDate;
            Date endSpeDate = refDateMap.get(qtUseConfig.getEndLimit());
            // Keeps the earlier of the shifted end and the end reference date.
            useEndDate = (endSpeDate != null && endSpeDate.before(useEndDate)) ? endSpeDate : useEndDate;

            component.setUseStartDate(useStartDate);
            component.setUseEndDate(useEndDate);

        }else{
            component.setUseStartDate(componentVo.getStartDate());
            component.setUseEndDate(componentVo.getEndDate());
        }

    }

    /**
     * Shifts a date by whole units using the default Calendar: natural days when the unit is
     * NATURAL_DAY, calendar months for any other unit. Month steps follow Calendar rules, so
     * adding one month to the 31st lands on the last day of a 30-day month.
     */
    private Date dealDelayDate(Date useDate, QTFloatUnitEnum qtFloatUnitEnum, int delay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(useDate);
        int dateUnit = QTFloatUnitEnum.NATURAL_DAY == qtFloatUnitEnum ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
        calendar.add(dateUnit, delay);
        return calendar.getTime();
    }

    /**
     * Runs the initializers in list order. Each result is stored under its category, and the map
     * is put back on the request after every store so later initializers can read earlier outputs.
     * An initializer that throws QuotaParamInitException is logged and skipped; any other
     * exception propagates and ends the loop. Results without parameters are not stored.
     */
    private void loadInitParams(List<QuotaParamInitializer> initialises, QuotaInitParamRequest initParamRequest, Map<String, Object> initParams) {
        for (QuotaParamInitializer initializer: initialises) {
            QuotaInitParamResult initResult = null;
            try{
                initResult = initializer.init(initParamRequest);
            }catch (QuotaParamInitException exception) {
                LOG.warn("{}初始化数据异常{}", initializer.category(), exception);
            }
            if (null != initResult && initResult.hasParams()) {
                initParams.put(initializer.category(), initResult.getInitData());
                initParamRequest.putInitParams(initParams);
            }
        }
    }

    /**
     * Returns with a warning when no initializers are configured. Otherwise the request dates are
     * widened to cover every person range and padded by two days on each side. A request starting
     * on day 10 with a range starting on day 8 gives an init start of day 6.
     */
    private void loadInitParams(List<QuotaParamInitializer> initialises, QuotaRequest request, List<AttPersonRange> attSubjects, Map<String, Object> initParams) {
        if (CollectionUtils.isEmpty(initialises)) {
            LogUtils.warning(LOG, TieEngineErrorCodes.getNonParamInitializer());
            return;
        }

        // 初始化日期范围需覆盖所有考勤人员的日期范围
        LocalDate initStartDate = request.getStartDate();
        LocalDate initEndDate = request.getEndDate();
        // A null request date is replaced by the first range's date, so the ranges alone can
        // supply the bounds.
        for (AttPersonRange attSubject : attSubjects) {
            if (null == initStartDate ||
                    initStartDate.isAfter(WTCDateUtils.toLocalDate(attSubject.getStartDate()))) {
                initStartDate = WTCDateUtils.toLocalDate(attSubject.getStartDate());
            }
            if (null == initEndDate ||
                    initEndDate.isBefore(WTCDateUtils.toLocalDate(attSubject.getEndDate()))) {
                initEndDate = WTCDateUtils.toLocalDate(attSubject.getEndDate());
            }
        }
        // Both bounds must exist by this point; they are null only when the request has no dates
        // and there are no ranges.
        WTCAssert.nonNull(initStartDate, "initStartDate");
        WTCAssert.nonNull(initEndDate, "initEndDate");

        QuotaInitParamRequest initParamRequest = new QuotaInitParamRequest(request.getEmployeeBoIds(), initStartDate.plusDays(-2), initEndDate.plusDays(2), request, attSubjects);
        initParamRequest.setExtAttribute("KEY_CALL_BY", "CALL_BY_MS_FOR_INSERT_QT_DETAIL"); // 非正常计算入口
        loadInitParams(initialises, initParamRequest, initParams);
    }


    /**
     * Builds a request from the components alone, with zero task ids, no distribution, a fixed
     * version string and account mode "C". Regular quota types, persons and files are the distinct
     * values over the components. Dynamic types are empty and auth checks are off.
     */
    private QuotaRequestStd getQtTieRequestByComponent(List<QTLineDetailComponent>  componentList){
        QuotaRequestStd quotaRequestStd = new QuotaRequestStd();
        quotaRequestStd.setTest(false);
        quotaRequestStd.setSubTaskId(0);
        quotaRequestStd.setTaskId(0);
        quotaRequestStd.setDistributeTask(false);
        quotaRequestStd.setShardingIndex(0);
        quotaRequestStd.setVersion("TEMP_VERSION");
        quotaRequestStd.setAccountMode("C");
        Date startDate = null;
        Date endDate = null;
        Set<Long> qtTypeSet = new HashSet<>(16);
        Set<Long> personIds = new HashSet<>(16);
        Set<Long> boIds = new HashSet<>(16);
        // Both the start and end bounds come from generation start dates, the earliest and the
        // latest respectively.
        for(QTLineDetailComponent component:componentList){
            if(startDate==null || startDate.after(component.getGenStartDate())){
               startDate = component.getGenStartDate();
            }
            if(endDate==null || endDate.before(component.getGenStartDate())){
                endDate= component.getGenStartDate();
            }
            qtTypeSet.add(component.getQtTypeId());
            // The attendance person id is collected here and used as the employee id list.
            personIds.add(component.getAttPersonId());
            boIds.add(component.getAttFileBoId());
        }
        // An empty component list leaves both dates null.
        quotaRequestStd.setStartDate(startDate == null ? null : startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        quotaRequestStd.setEndDate(endDate == null ? null : endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        quotaRequestStd.setSaveEvaluationDetail(false);
        quotaRequestStd.setPlanId(0L);
        quotaRequestStd.setCreateTime(LocalDateTime.now());
        quotaRequestStd.setCreateUserId(0);
        quotaRequestStd.setRegQtTypeIds(new ArrayList<>(qtTypeSet));
        quotaRequestStd.setDyQtTypeIds(Collections.emptyList());
        quotaRequestStd.setCheckAuth(false);
        quotaRequestStd.setEmployeeBoIds( new ArrayList<>(personIds));
        quotaRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
        return quotaRequestStd;
    }

    /**
     * 构建考勤范围 个人范围
     *
     * @param componentList 考勤范围
     * @return 考勤范围实体信息集合
     */
    private List<AttPersonRange> dealAttPersonRangeByList(List<QTLineDetailComponent>  componentList){
        // Groups components by attendance person id into one range each, skipping components with
        // no generation start date. Each range spans the earliest to the latest generation start
        // of its components and holds their distinct file ids. It has one file info per component,
        // covering only that component's generation start date. The result follows HashMap
        // iteration order.
        List<AttPersonRange> rangeList = new ArrayList<>(16);
        Map<Long, AttPersonRange> rangeMap = Maps.newHashMapWithExpectedSize(16);
        AttPersonRange attPersonRange;
        AttFileInfo attFileInfo;
        for(QTLineDetailComponent component : componentList){
            if(component.getGenStartDate() == null){
                continue;
            }
            attPersonRange = rangeMap.get(component.getAttPersonId());
            if(null==attPersonRange){
                attPersonRange = new AttPersonRange();

                attPersonRange.setStartDate(component.getGenStartDate());
                attPersonRange.setEndDate(component.getGenStartDate());
                attPersonRange.setEmployeeId(component.getAttPersonId());
                attPersonRange.setAttFileBaseBoId(component.getAttFileBoId());
                Set<Long> attFileSet = new HashSet<>();
                attFileSet.add(component.getAttFileBoId());
                List<AttFileInfo> attFileInfos = new ArrayList<>();
                attFileInfo = new AttFileInfo();
                attFileInfo.setEmployeeId(component.getAttPersonId());
                attFileInfo.setAttFileBaseBoId(component.getAttFileBoId());
                attFileInfo.setStartDate(component.getGenStartDate());
                attFileInfo.setEndDate(component.getGenStartDate());
                attFileInfos.add(attFileInfo);
                attPersonRange.setAttFileBoIdList(attFileSet);
                attPersonRange.setAttFileInfoList(attFileInfos);

            }else{
                // When the component is not earlier than the current start, the range's base file
                // id is replaced by this component's file id.
                if(attPersonRange.getStartDate().after(component.getGenStartDate())){
                    attPersonRange.setStartDate(component.getGenStartDate());
                }else{
                    attPersonRange.setAttFileBaseBoId(component.getAttFileBoId());
                }
                if(attPersonRange.getEndDate().before(component.getGenStartDate())){
                    attPersonRange.setEndDate(component.getGenStartDate());
                }
                attFileInfo = new AttFileInfo();
                attFileInfo.setEmployeeId(component.getAttPersonId());
                attFileInfo.setAttFileBaseBoId(component.getAttFileBoId());
                attFileInfo.setStartDate(component.getGenStartDate());
                attFileInfo.setEndDate(component.getGenStartDate());

                attPersonRange.getAttFileBoIdList().add(component.getAttFileBoId());
                attPersonRange.getAttFileInfoList().add(attFileInfo);
            }
            // Putting the range back matters only for new ranges; existing ones are already in the
            // map and were changed in place.
            rangeMap.put(attPersonRange.getEmployeeId(),attPersonRange);
        }
        for (Map.Entry<Long, AttPersonRange> entry : rangeMap.entrySet()) {
            rangeList.add(entry.getValue());
        }
        return rangeList;
    }


}
